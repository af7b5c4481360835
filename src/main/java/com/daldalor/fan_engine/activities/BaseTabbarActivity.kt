/*
 * Base for tabbed screens. It inflates a data-bound layout with a toolbar and bottom navigation
 * and swaps fragments into a single holder, leaving tab selection, app-page events and URL routing
 * to subclasses. The toolbar's order and reward buttons route through handleNavigationUrl to fixed
 * deep links. While the activity is alive, one bus listener refreshes the UI on geofence,
 * open-order and sponsor events; it is created once, registered on every resume and unregistered
 * in onDestroy. layout is assigned in onCreate, and everything that reads it, including
 * bottomNavigationView and the menu setup, depends on that having run.
 */
package com.daldalor.fan_engine.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.daldalor.fan_engine.FanEngineConstants
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.activities.ordering.InSeatOrderActivity
import com.daldalor.fan_engine.api.events.AccountEvent
import com.daldalor.fan_engine.api.events.AppPageEvent
import com.daldalor.fan_engine.api.events.EventsEvent
import com.daldalor.fan_engine.api.events.OrdersEvent
import com.daldalor.fan_engine.databinding.ActivityTabBarBinding
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fan_engine.utilities.UiUtils
import com.daldalor.fan_engine.viewmodels.TabBarViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.otto.Subscribe

abstract class BaseTabbarActivity : BaseActivity() {

    /**
     * Reading an uninitialized lateinit throws, so callers can check here first; nothing in this
     * class assigns viewModel, so it stays unset until a subclass does.
     */
    fun viewModelIsInitialized(): Boolean {
        return ::viewModel.isInitialized
    }

    lateinit var layout: ActivityTabBarBinding
    /**
     * Lazy so the binding is read on first access; touching this before onCreate sets layout
     * throws.
     */
    val bottomNavigationView: BottomNavigationView by lazy { layout.bottomNavView }
    lateinit var viewModel: TabBarViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupBottomNav, which looks the navigation view up with findViewById
        // and needs the content view in place.
        layout = DataBindingUtil.setContentView(this, R.layout.activity_tab_bar)
        // The !! throws if the theme gives the activity no support action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        setupBottomNav()
    }

    fun addFragment(fragment: Fragment, addToBackStack: Boolean) {

        // Both branches replace whatever is in fragment_holder and tag the fragment by its simple
        // class name; only this branch lets Back return to the previous fragment.
        if (addToBackStack) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.design_bottom_sheet_slide_in, R.anim.design_bottom_sheet_slide_out)
                .replace(R.id.fragment_holder, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.tag)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.design_bottom_sheet_slide_in, R.anim.design_bottom_sheet_slide_out)
                .replace(R.id.fragment_holder, fragment, fragment.javaClass.simpleName)
                .commit()
        }
    }

    /**
     * Besides checking, this also selects the item when it exists, which switches the bottom tab;
     * on false the selection is left unchanged.
     */
    fun isTabInBottomNavigation(itemId: Int): Boolean {
        if (bottomNavigationView.menu.findItem(itemId) != null) {
            bottomNavigationView.selectedItemId = itemId
            return true
        }

        return false

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Back is always consumed here: one back-stack entry is popped if there is any, and with
        // an empty stack nothing happens, yet true is still returned.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {

            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            }

            return true

        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        setupMenu(menu)
        return true
    }

    private fun setupMenu(menu: Menu) {
        // The order button opens the food-and-beverage app page link through the subclass's URL
        // handling.
        layout.toolbar.actionOrder.setOnClickListener(View.OnClickListener {
            handleNavigationUrl(FanEngineConstants.URL_FOOD_AND_BAVERAGE)
        })

        layout.toolbar.actionReward.setOnClickListener {
            handleNavigationUrl(FanEngineConstants.URL_REWARDS)
        }

        refreshMenuItems()
    }

    abstract fun selectTabOnBottomNav(fragment: Fragment): Boolean

    override fun onResume() {
        super.onResume()
        refreshMenuItems()
        // Runs on every resume, so the menu state and bus subscriptions are re-established each
        // time the screen returns.
        registerBusNotifications()
    }

    override fun onDestroy() {
        try {
            // Otto throws IllegalArgumentException for an object it doesn't have registered; that
            // is swallowed so destroy still completes.
            bus.unregister(busObject)
        } catch (ex: IllegalArgumentException) {
        }
        super.onDestroy()
    }

    override fun refreshUi() {
        super.refreshUi()
        refreshMenuItems()
    }

    /**
     * Shows the in-seat order action in the toolbar and makes it clickable
     */
    private fun refreshMenuItems() {

        // The order action below is made visible and clickable regardless of what this call
        // returns.
        UiUtils.canShowInSeatOrderIcon(this)

        layout.toolbar.actionOrder.visibility = View.VISIBLE
        layout.toolbar.actionOrder.isClickable = true
    }

    /**
     * Removes the padding of the selected item label and localizes the menu titles
     */
    private fun setupBottomNav() {

        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // findViewById returns the first matching label in the navigation view's hierarchy, so
        // only that label's padding is cleared.
        val largeLabel: View = bottomNav.findViewById(com.google.android.material.R.id.largeLabel)
        if (largeLabel is TextView) {
            largeLabel.setPadding(0, 0, 0, 0)
        }

        val menu = bottomNav.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Each title set in the menu resource is used as a lookup key and replaced by the
            // string AppStringManager returns for it.
            item.title = AppStringManager.getString(item.title.toString())
        }
    }

    abstract fun onAppPagesEventReceived(appPagesFetched: AppPageEvent.AppPagesFetched)

    abstract fun handleNavigationUrl(url: String)

    private fun showOrderScreen() {
        val intent = InSeatOrderActivity.getIntent(this, false)
        startActivity(intent)
    }

    private fun registerBusNotifications() {
        // Built only once, so every resume registers the same object that onDestroy later
        // unregisters.
        if (busObject == null) {
            busObject = object : Any() {
                @Subscribe
                fun onGeofenceEnteredEvent(event: EventsEvent.GeofenceEnteredEvent) {
                    // refreshUi is overridden above, so each of these events also re-runs
                    // refreshMenuItems.
                    refreshUi()
                }

                @Subscribe
                fun onGeofenceExitedEvent(event: EventsEvent.GeofenceExitedEvent) {
                    refreshUi()
                }

                @Subscribe
                fun onOpenOrdersFetched(event: OrdersEvent.OpenOrdersFetched) {
                    refreshUi()
                }

                @Subscribe
                fun onSponsorsFetched(event: AccountEvent.SponsorsFetched) {
                    refreshUi()
                }
            }
        }

        bus.register(busObject)
    }
}
