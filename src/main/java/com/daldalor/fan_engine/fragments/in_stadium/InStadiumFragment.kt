/*
 * Hosts the in-stadium screen as a tabbed pager and keeps it in step with the user's current
 * event. The tab requested through newInstance travels in the fragment arguments. onCreateView
 * shares the activity's TabBarViewModel to set the toolbar title, builds the adapter and then
 * selects that tab. Each onResume may launch the entering splash or event selection, records
 * displayEvent, starts the handler's challenge polling and rebuilds the pager; onPause stops the
 * polling. Otto subscriptions react to geofence entry and exit and to fetched stores.
 */
package com.daldalor.fan_engine.fragments.in_stadium

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.daldalor.fan_engine.Constants
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.activities.EventEnteringActivity
import com.daldalor.fan_engine.activities.SelectEventActivity
import com.daldalor.fan_engine.activities.ThanksForComingActivity
import com.daldalor.fan_engine.adapters.inStadium.InStadiumFragPagerAdapter
import com.daldalor.fan_engine.api.events.EventsEvent
import com.daldalor.fan_engine.api.events.StoresEvent
import com.daldalor.fan_engine.api.models.event.Event
import com.daldalor.fan_engine.api.models.instadium.StadiumTabEnum
import com.daldalor.fan_engine.databinding.FragmentInTheStadiumBinding
import com.daldalor.fan_engine.fragments.BaseFragment
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fan_engine.managers.EventManager
import com.daldalor.fan_engine.services.NetworkManager
import com.daldalor.fan_engine.utilities.FacebookHelper
import com.daldalor.fan_engine.utilities.Utils
import com.daldalor.fan_engine.viewmodels.TabBarViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.otto.Subscribe

import org.apache.commons.lang3.ObjectUtils

class InStadiumFragment : BaseFragment() {

    private lateinit var layout: FragmentInTheStadiumBinding
    private lateinit var viewModel: TabBarViewModel
    private var inStadiumPagerAdapter: InStadiumFragPagerAdapter? = null
    /**
     * Request codes let onActivityResult tell which launched screen returned; both lead to the
     * same refresh.
     */
    private val REQUEST_NOW_ENTERING = 1000
    private val REQUEST_THANK_FOR_COMING = 1001
    private val titleStringId = AppStringManager.getString("tabbar.fanstream")

    /**
     * Key for the tab's enum constant name, written by newInstance and read back by
     * handleArguments.
     */
    private val EXTRA_TAB = "EXTRA_TAB"

    // The trivia tab is only offered when Facebook is initialized
    private val tabs: Array<StadiumTabEnum> by lazy {
        // Computed once, on first access in setupAdapter, so rebuilds in refreshAdapter reuse the
        // same array even if Facebook initializes later.
        if (FacebookHelper.isInitialized()) {
            arrayOf(StadiumTabEnum.TAB_FAN_STREAM, StadiumTabEnum.TAB_CHALLENGES, StadiumTabEnum.TAB_TRIVIA, StadiumTabEnum.TAB_RANKINGS)
        } else {
            arrayOf(StadiumTabEnum.TAB_FAN_STREAM, StadiumTabEnum.TAB_CHALLENGES, StadiumTabEnum.TAB_RANKINGS)
        }
    }

    /**
     * Created in onCreateView; the runnable, onResume and onPause all need it, and touching it
     * earlier throws because it is lateinit.
     */
    private lateinit var handler: Handler

    // Refreshes the current event's challenges every 15 seconds while posted
    private val refreshFanChallengeRunnable = object : Runnable {
        override fun run() {
            val currentEvent = EventManager.getInstance().currentEvent
            if (currentEvent != null) {
                NetworkManager.getEntryService().getChallenges(currentEvent.id)
            }
            // Reposting itself keeps the loop going until onPause removes it; it reposts even
            // without an event, so polling starts once one appears.
            handler.postDelayed(this, Constants.REFRESH_FAN_CHALLENGE_INTERVAL.toLong())
        }
    }

    companion object {
        fun newInstance(stadiumTab: StadiumTabEnum): InStadiumFragment {
            val fragment = InStadiumFragment()
            val args = Bundle()
            // Stores the name, not the enum, so handleArguments must convert it back with valueOf.
            args.putString(fragment.EXTRA_TAB, stadiumTab.name)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The no-argument Handler binds to the calling thread's Looper, here the thread running
        // onCreateView.
        handler = Handler()
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_in_the_stadium, container, false)
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            // Scoped to the activity, so the toolbar title goes to the model the activity and its
            // other fragments share.
            val model = ViewModelProviders.of(fragmentActivity).get(TabBarViewModel::class.java)
            if (model != null) {
                viewModel = model
                viewModel.apply {
                    titleStringId?.let { setToolbarTitle(it) }
                }
            } else throw Exception("Invalid Activity")
        } else throw Exception("Invalid Activity")

        // Must run before handleArguments, which dereferences inStadiumPagerAdapter with !!.
        setupAdapter()

        handleArguments()

        return layout.root
    }

    private fun refreshAdapter() {
        // Detaching the old adapter before building a new one makes the pager and tab strip
        // rebuild their pages from scratch; the chosen tab stays chosen.
        val position = layout.tabViewPager.currentItem
        layout.tabViewPager.adapter = null
        inStadiumPagerAdapter = null
        setupAdapter()
        layout.tabViewPager.currentItem = position
    }


    private fun setupAdapter() {
        inStadiumPagerAdapter = InStadiumFragPagerAdapter(tabs, childFragmentManager)
        // With at most four tabs, keeping three pages on each side alive means every tab page
        // stays created; from tab 0, pages 1 to 3 are all within the limit.
        layout.tabViewPager.offscreenPageLimit = 3
        layout.tabViewPager.adapter = inStadiumPagerAdapter
        layout.tabLayout.tabLayout.setupWithViewPager(layout.tabViewPager)
        inStadiumPagerAdapter!!.setupViewPager(layout.tabViewPager)
    }

    private fun handleArguments() {
        val args = this.arguments
        if (args != null) {
            val tab = args.getString(EXTRA_TAB)
            if (tab != null) {
                try {
                    // An unknown name makes valueOf throw; the catch below logs it and the pager
                    // stays on its current page.
                    val stadiumTab = StadiumTabEnum.valueOf(tab)
                    val position: Int = inStadiumPagerAdapter!!.getTabPosition(stadiumTab)
                    // A negative position leaves the page unchanged.
                    if (position >= 0) {
                        layout.tabViewPager.currentItem = position
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("handleArguments: $tab", e.toString())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The splash check runs before displayEvent is recorded, so the event seen at resume
        // becomes the baseline for geofence exits.
        checkShowSplashForFanStream()
        // The event shown from here on; leaving it (a geofence exit) opens the thanks screen.
        displayEvent = EventManager.getInstance().currentEvent
        // A zero delay runs on the next pass of the looper, not inside onResume; onPause removes
        // every pending post, so pause and resume do not stack loops.
        handler.postDelayed(refreshFanChallengeRunnable, 0)
        // Runs on every resume, including the first one right after onCreateView built the
        // adapter.
        refreshAdapter()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(refreshFanChallengeRunnable)
    }

    fun setTab(tab: StadiumTabEnum) {
        val position: Int = inStadiumPagerAdapter!!.getTabPosition(tab)
        if (position >= 0) {
            // Selecting the tab, not setting the pager item, relies on the setupWithViewPager link
            // to move the pager.
            layout.tabLayout.tabLayout.getTabAt(position)?.select()
        }
    }

    fun getAddPostFab(): FloatingActionButton {
        return layout.addPostFab
    }

    fun getEnterChallengeFab(): FloatingActionButton {
        return layout.enterChallengeFab
    }


    private var displayEvent: Event? = null

    private fun updateDisplayEvent() {
        val currentEvent = EventManager.getInstance().currentEvent

        if (Utils.isLocationEnabled(context, true)) {
            // A null-safe comparison: with A recorded and no current event the screen opens; A to
            // B only logs, and null to null does nothing.
            if (!ObjectUtils.equals(displayEvent, currentEvent)) {
                Log.d("CHANGED TO:{}", "$currentEvent")
                if (currentEvent == null) {
                    startActivityForResult(Intent(context, ThanksForComingActivity::class.java), REQUEST_THANK_FOR_COMING)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, or an unknown request code, leaves the pager untouched.
        if (requestCode == REQUEST_NOW_ENTERING) {
            if (resultCode == Activity.RESULT_OK) refreshAdapter()
        } else if (requestCode == REQUEST_THANK_FOR_COMING) {
            if (resultCode == Activity.RESULT_OK) refreshAdapter()
        }
    }

    private fun checkShowSplashForFanStream() {
        val currentEvent = EventManager.getInstance().currentEvent
        // The splash opens only when there is an event and the flag is false; with an event whose
        // splash was already shown, nothing happens.
        if (currentEvent != null && !EventManager.getInstance().isNowEnteringDisplayed) {
            startActivityForResult(Intent(context, EventEnteringActivity::class.java), REQUEST_NOW_ENTERING)
        } else if (currentEvent == null) {
            if (EventManager.getInstance().isUserNearMultipleEvents) {
                // Started without a result, so returning from selection triggers no refreshAdapter
                // here.
                startActivity(SelectEventActivity.getIntent(context, false, SelectEventActivity.SelectEventDestination.DESTINATION_IN_STADIUM))
            }
        }
    }


    /**
     * Otto only delivers these while this fragment is registered on the bus.
     */
    @Subscribe
    fun onGeofenceEnteredEvent(event: EventsEvent.GeofenceEnteredEvent) {
        Log.d("onGeofenceEntered: {}", "${event.event}")
        checkShowSplashForFanStream()
    }

    @Subscribe
    fun onGeofenceExitedEvent(event: EventsEvent.GeofenceExitedEvent) {
        Log.d("onGeofenceExited: {}", "${event.event}")
        // Exits take a different path from entries: they compare against displayEvent rather than
        // re-checking the splash.
        updateDisplayEvent()
    }

    @Subscribe
    fun onStoresFetched(event: StoresEvent.StoresFetched) {
        // Every stores fetch calls the inherited refreshUi, whatever the event's content.
        refreshUi()
    }
}
