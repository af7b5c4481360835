/*
 * Shows a tabbed ticketing screen whose starting page and ticket type arrive as fragment
 * arguments. getInstance stores enum names in the arguments, and onCreateView inflates the layout,
 * attaches the pager adapter, links the tab strip, and then reads those arguments back. It also
 * sets the toolbar title through a TabBarViewModel scoped to the host activity, and throws when no
 * activity is present.
 */
package com.daldalor.tennis_app.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.adapters.ticketing.UpgradesPageAdapter
import com.daldalor.fan_engine.api.models.ticketing.TicketType
import com.daldalor.fan_engine.databinding.FragmentTicketingBinding
import com.daldalor.fan_engine.fragments.BaseFragment
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fan_engine.viewmodels.TabBarViewModel

import kotlin.jvm.JvmStatic

class TicketingFragment : BaseFragment() {

    private lateinit var layout: FragmentTicketingBinding
    private lateinit var viewModel: TabBarViewModel
    private var ticketType: TicketType? = null

    /**
     * Looked up once when the fragment is constructed; if it is null, no toolbar title is set.
     */
    private val titleStringId = AppStringManager.getString("tabbar.ticketing")

    private val upgradesPageAdapter: UpgradesPageAdapter by lazy {
        // Created lazily on first use in onCreateView, once the fragment is attached; reading
        // childFragmentManager or context throws if it is detached.
        UpgradesPageAdapter(childFragmentManager, context!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_ticketing, container, false)

        // The adapter must be on the pager before handleArguments runs, because setting
        // currentItem needs the pages to exist.
        layout.tabPager.adapter = upgradesPageAdapter
        layout.ticketingBrowseTabLayout.tabLayout.setupWithViewPager(layout.tabPager)
        upgradesPageAdapter.setupViewPager(layout.tabPager)
        handleArguments()

        activity?.let {
            viewModel = ViewModelProviders.of(it).get(TabBarViewModel::class.java)
            viewModel?.let {
                if (titleStringId != null) it.setToolbarTitle(titleStringId)
            } ?: run {
                throw Exception("Invalid Activity")
            }
        } ?: run {
            throw Exception("Invalid Activity")
        }

        return layout.root
    }

    companion object {
        const val EXTRA_SELECTED_TAB = "EXTRA_SELECTED_TAB"
        const val EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE"

        @JvmStatic
        fun getInstance(tab: UpgradesPageAdapter.TicketingPage, ticketType: TicketType): TicketingFragment {
            val fragment = TicketingFragment()
            val args = Bundle()
            // Enum names are stored here so handleArguments can rebuild the values with valueOf.
            args.putString(EXTRA_SELECTED_TAB, tab.name)
            args.putString(EXTRA_TICKET_TYPE, ticketType.name)
            fragment.arguments = args
            return fragment
        }
    }

    private fun handleArguments() {
        // A missing or unknown name throws in valueOf or at the !!. It is caught, logged, and
        // ticketType stays null.
        val type = this.arguments?.getString(EXTRA_TICKET_TYPE)
        try {
            ticketType = TicketType.valueOf(type!!)
        } catch (e: Exception) {
            Log.e("handleArguments: $type", e.toString())
        }

        // Without a tab argument, the pager keeps its default first page.
        val selectedTabName = this.arguments?.getString(EXTRA_SELECTED_TAB) ?: return
        try {
            val selectedTab = UpgradesPageAdapter.TicketingPage.valueOf(selectedTabName)
            // indexOf returns -1 when the page is not among the adapter's tabs, so the range check
            // below skips it and the pager is left unchanged.
            val index = upgradesPageAdapter.tabs.indexOf(selectedTab)
            if (0 <= index && UpgradesPageAdapter.TicketingPage.values().size > index) {
                layout.tabPager.currentItem = index
            }
        } catch (e: Exception) {
            Log.e("handleArguments: $selectedTabName", e.toString())
        }
    }
}
