/*
 * Hosts a bottom-navigation screen that swaps a content fragment for each tab and sends navigation
 * urls to a fragment, an app page or another activity. The item listener maps each menu id to a
 * new fragment and records selectedTab so that tapping the current tab does nothing. onCreate sets
 * up the shared TabBarViewModel, the toolbar title observer and the rewards balance and socket,
 * then shows the home fragment and any destination passed in the intent. handleNavigationUrl needs
 * viewModel, and waits on its appPages when a page is not loaded yet. onAppPagesEventReceived
 * passes fetched pages to the view model.
 */
package com.daldalor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.daldalor.R
import com.daldalor.fan_engine.FanEngine
import com.daldalor.fan_engine.RewardsBalanceHelper
import com.daldalor.fan_engine.activities.BaseActivity
import com.daldalor.fan_engine.activities.BaseTabbarActivity
import com.daldalor.fan_engine.adapters.ticketing.TicketingPageAdapter
import com.daldalor.fan_engine.api.events.AppPageEvent
import com.daldalor.fan_engine.api.models.apppage.AppPage
import com.daldalor.fan_engine.fragments.in_stadium.InStadiumFragment
import com.daldalor.fan_engine.fragments.ordering.RewardsFragment
import com.daldalor.fan_engine.fragments.web_view.WebViewFromUrlFragment
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fan_engine.managers.UserLocationManager
import com.daldalor.fan_engine.managers.UserManager
import com.daldalor.fan_engine.utilities.WebViewHelper
import com.daldalor.fan_engine.viewmodels.TabBarViewModel
import com.daldalor.fragments.BaseballAppPageFragment
import com.daldalor.fragments.BaseballHomeFragment
import com.daldalor.fragments.BaseballTeamFragment
import com.daldalor.fragments.BaseballTimelineFragment
import com.daldalor.tennis_app.fragments.BaseballTicketingFragment
import com.daldalor.tennis_app.fragments.SocialFragment
import com.daldalor.utils.BaseballUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.otto.Subscribe

class BaseballTabbarActivity : BaseTabbarActivity() {

    /**
     * Starts as tabbar_baseball to match the home fragment that onCreate adds, so a first tap on
     * that item adds nothing.
     */
    private var selectedTab: Int = R.id.tabbar_baseball

    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        if (item.itemId == selectedTab) {
            return@OnNavigationItemSelectedListener false
        }

        when (item.itemId) {
            R.id.tabbar_baseball -> {
                addFragment(BaseballHomeFragment(), false)
                selectedTab = item.itemId
                return@OnNavigationItemSelectedListener true
            }
            R.id.tabbar_fan_central -> {
                addFragment(InStadiumFragment(), false)
                selectedTab = item.itemId
                return@OnNavigationItemSelectedListener true
            }
            R.id.tabbar_foodbev -> {
                addFragment(WebViewFromUrlFragment.newInstance(AppStringManager.getString("tabbar.foodbev.url"), AppStringManager.getString("tabbar.foodbev")), false)
                selectedTab = item.itemId
                return@OnNavigationItemSelectedListener true
            }
            // This adds the same fragment type as tabbar_baseball but stores a different id, so
            // switching between the two items adds a fresh instance each time.
            R.id.tabbar_home -> {
                addFragment(BaseballHomeFragment(), false)
                selectedTab = item.itemId
                return@OnNavigationItemSelectedListener true
            }
            R.id.tabbar_more -> {
                // Uses the loaded "more" page when there is one and otherwise falls back to
                // getTempAppPageMore.
                val appPage = viewModel.getAppPageByPageName("more")
                if (appPage != null) {
                    addFragment(BaseballAppPageFragment().newInstance(appPage, true), false)
                    // Setting 0 means a later tap on More, or on any other item, never equals
                    // selectedTab, so the page is rebuilt each time.
                    selectedTab = 0
                    return@OnNavigationItemSelectedListener true
                }

                addFragment(BaseballAppPageFragment().newInstance(viewModel.getTempAppPageMore(), true), false)
                selectedTab = 0
                return@OnNavigationItemSelectedListener true
            }
            R.id.tabbar_rewards -> {
                addFragment(RewardsFragment(), false)
                selectedTab = item.itemId
                return@OnNavigationItemSelectedListener true
            }
            R.id.tabbar_social -> {
                addFragment(SocialFragment(), false)
                selectedTab = item.itemId
                return@OnNavigationItemSelectedListener true
            }
            R.id.tabbar_team -> {
                addFragment(BaseballTeamFragment(), false)
                selectedTab = item.itemId
                return@OnNavigationItemSelectedListener true
            }
            R.id.tabbar_ticketing -> {
                addFragment(BaseballTicketingFragment.getInstance(TicketingPageAdapter.TicketPageEnum.BROWSE), false)
                selectedTab = item.itemId
                return@OnNavigationItemSelectedListener true
            }
        }

        // Menu ids without a branch above are not handled, and no fragment is added.
        return@OnNavigationItemSelectedListener false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            // Each title the view model emits replaces the toolbar text, shows that text view and
            // hides the home image.
            viewModel = ViewModelProviders.of(this).get(TabBarViewModel::class.java)?.also {
                it.getToolbarTitle().observe(this, Observer{
                    layout.toolbar.toolbarTextView.text = it
                    layout.toolbar.toolbarTextView.visibility = View.VISIBLE
                    layout.toolbar.homeImageView.visibility = View.GONE
                })
            } ?: throw Exception("Invalid Activity")

            BaseActivity.animateBalanceChange(UserManager.getInstance().formattedRewardsBalance)

            // The balance socket is opened only for a logged-in user. The formatted balance above
            // is animated in either case.
            if (UserManager.getInstance().isLoggedIn) {
                RewardsBalanceHelper.getInstance().connectToSocket()
            }

            findViewById<BottomNavigationView>(R.id.bottom_nav_view).setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)

            // The home fragment is added first, so a destination from EXTRA_OPEN_FRAGMENT is added
            // on top of it.
            addFragment(BaseballHomeFragment(), false)

            val openFragment = intent.getStringExtra(EXTRA_OPEN_FRAGMENT)
            if(openFragment != null){
                handleNavigationUrl(openFragment)
            }

        } ?: throw Exception("Invalid Activity")
    }

    override fun onResume() {
        super.onResume()

        // Location services, the welcome screen and the network and location checks run only when
        // canShowPopups allows them.
        if (canShowPopups()) {
            UserLocationManager.getInstance().connectLocationServices(this)
            checkWelcomeScreen()
            checkNetworkAndLocation("onResume")
        }
    }

    /**
     * Maps a fragment type to its tab id and returns what isTabInBottomNavigation says for that
     * id. Types not listed, such as app page fragments, give false. BaseballTimelineFragment maps
     * to tabbar_home, while BaseballHomeFragment maps to tabbar_baseball.
     */
    override fun selectTabOnBottomNav(fragment: Fragment): Boolean {

        when (fragment) {
            is BaseballTimelineFragment -> {
                return isTabInBottomNavigation(R.id.tabbar_home)
            }
            is BaseballHomeFragment -> {
                return isTabInBottomNavigation(R.id.tabbar_baseball)
            }
            is BaseballTeamFragment -> {
                return isTabInBottomNavigation(R.id.tabbar_team)
            }
            is InStadiumFragment -> {
                return isTabInBottomNavigation(R.id.tabbar_fan_central)
            }
            is SocialFragment -> {
                return isTabInBottomNavigation(R.id.tabbar_social)
            }
            is BaseballTicketingFragment -> {
                return isTabInBottomNavigation(R.id.tabbar_ticketing)
            }
            is RewardsFragment -> {
                return isTabInBottomNavigation(R.id.tabbar_rewards)
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Resolves the url in this order. First it tries a fragment from BaseballUtils. If viewModel
     * is not set, it starts this activity with the url as the destination. Then it tries a loaded
     * app page. Only when no page matches does it register the retry observer and also try an
     * outside intent from the url.
     */
    override fun handleNavigationUrl(url: String) {
        Log.i("handleNavigationUrl", "Navigating to url: $url")

        BaseballUtils.getFragmentByUrl(url)?.let { fragment ->
            addFragment(fragment, !selectTabOnBottomNav(fragment))
            return
        }
        if(!viewModelIsInitialized())
        {
            //start new activity
            FanEngine.getContext().startActivity(getIntent(FanEngine.getContext(), url))
            return
        }
        // When no loaded app page matches the url, the lookup is retried on each later emission of
        // appPages until it matches, which adds a copy of the page once.
        viewModel.getAppPageByUrl(url)?.let { appPage ->
            addFragment(BaseballAppPageFragment().newInstance(appPage, false), true)
            return
        } ?: run {

            //We may not have the app pages in the viewmodel, so re-try there
            viewModel.appPages.observe(this, object : Observer<List<AppPage>> {
                // Emissions that still lack the url leave the observer in place. Because the
                // activity is the lifecycle owner, LiveData drops the observer when the activity
                // is destroyed.
                override fun onChanged(value: List<AppPage>) {
                    viewModel.getAppPageByUrl(url)?.let  {appPage ->
                        viewModel.appPages.removeObserver(this)
                        addFragment(BaseballAppPageFragment().newInstance(appPage.copy(), false), true)

                    }
                }
            })
        }


        // if it's not baseball
        BaseballUtils.getIntentFromUrl(this, url, null)?.let {intent ->
            startActivity(intent)
        }
    }

    /**
     * Only WebViewHelper handles the new intent here. EXTRA_OPEN_FRAGMENT is read only in
     * onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        WebViewHelper.handleNewsLinkClicked(this, javaClass, intent)
    }

    /**
     * Called through the Otto bus when app pages are fetched. It hands the pages to the view
     * model, whose appPages any pending lookup in handleNavigationUrl observes.
     */
    @Subscribe
    override fun onAppPagesEventReceived(event: AppPageEvent.AppPagesFetched) {
        viewModel.setAppPages(event.pages)
    }


    companion object {

        /**
         * The intent extra key whose value onCreate passes to handleNavigationUrl.
         */
        const val EXTRA_OPEN_FRAGMENT = "EXTRA_OPEN_FRAGMENT"

        /**
         * Builds an intent whose destination is opened after the home fragment when the activity
         * is created.
         */
        fun getIntent(context: Context, destination: String): Intent {
            val intent = Intent(context, BaseballTabbarActivity::class.java)
            intent.putExtra(EXTRA_OPEN_FRAGMENT, destination)
            return intent
        }

        /**
         * Builds an intent with no destination, so the activity opens on the home fragment only.
         */
        fun getIntent(context: Context,): Intent {
            val intent = Intent(context, BaseballTabbarActivity::class.java)
            return intent
        }

    }
}
