/*
 * Builds the ticketing screen: it inflates the layout, attaches a lazily created page adapter to
 * the tab pager, links the tab strip to it, then opens the tab named in the fragment arguments and
 * sets the toolbar title on an activity-scoped view model. getInstance stores the chosen tab's
 * enum name in the arguments, and handleArguments turns that name back into a page index. The
 * steps in onCreateView must stay in order: layout is assigned first, because handleArguments
 * writes layout.tabPager.currentItem, and the adapter must be on the pager before that.
 */
package com.daldalor.tennis_app.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.daldalor.R
import com.daldalor.fan_engine.adapters.ticketing.TicketingPageAdapter
import com.daldalor.fan_engine.adapters.ticketing.UpgradesPageAdapter
import com.daldalor.fan_engine.api.models.ticketing.TicketType
import com.daldalor.fan_engine.databinding.FragmentTicketingBinding
import com.daldalor.fan_engine.fragments.BaseFragment
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fan_engine.viewmodels.TabBarViewModel

class BaseballTicketingFragment: BaseFragment() {
    private lateinit var viewModel: TabBarViewModel
    private var ticketType: TicketType? = null
    /**
     * Looked up once when the fragment is constructed; it is nullable, and when null the toolbar
     * title is left unchanged.
     */
    private val titleStringId = AppStringManager.getString("tabbar.ticketing")
    private lateinit var layout: FragmentTicketingBinding

    /**
     * Lazy so childFragmentManager and context are read on first use in onCreateView, once the
     * fragment is attached; either throws if it is detached.
     */
    private val ticketingPageAdapter : TicketingPageAdapter by lazy {
        TicketingPageAdapter(childFragmentManager, context!!)
    }


    companion object {
        /**
         * Key under which getInstance writes the tab's enum name and handleArguments reads it
         * back.
         */
        const val EXTRA_SELECTED_TAB = "EXTRA_SELECTED_TAB"

        @JvmStatic
        fun getInstance(tab: TicketingPageAdapter.TicketPageEnum): BaseballTicketingFragment {
            val fragment = BaseballTicketingFragment()
            val bundle = Bundle()
            // The enum is stored by name, so TicketPageEnum.valueOf can rebuild it.
            bundle.putString(EXTRA_SELECTED_TAB, tab.name)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_ticketing, container, false)

        layout.tabPager.adapter = ticketingPageAdapter
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set on the line above first.
        layout.ticketingBrowseTabLayout.tabLayout.setupWithViewPager(layout.tabPager)

        ticketingPageAdapter.setupViewPager(layout.tabPager)

        handleArguments()

        // A fragment that is not attached has no activity, and in that case onCreateView throws
        // instead of returning a view.
        val ticketingViewModelStoreOwner = activity
        if (ticketingViewModelStoreOwner != null) {
            // Because the view model is scoped to the activity, every fragment that asks the same
            // activity for TabBarViewModel shares this instance.
            viewModel = ViewModelProviders.of(ticketingViewModelStoreOwner).get(TabBarViewModel::class.java)
            if (viewModel != null) {
                titleStringId?.let { viewModel.setToolbarTitle(it) }
            }else{
                throw Exception("Invalid Activity")
            }
        }else{
            throw Exception("Invalid Activity")
        }

        return layout.root
    }

    // Opens the tab named in the fragment arguments, if it is a valid page
    private fun handleArguments(){
        arguments?.let {
            val tabName = it.getString(EXTRA_SELECTED_TAB)
            if (tabName != null){
                try {
                    // valueOf throws for an unknown name; the catch below logs it and the pager
                    // stays on its default page.
                    val ticketPageEnum = TicketingPageAdapter.TicketPageEnum.valueOf(tabName)
                    val tabIndex = ticketingPageAdapter.getPageForTab(ticketPageEnum)
                    val numberOfTabs = UpgradesPageAdapter.TicketingPage.values().size
                    // The bounds check ignores out-of-range indexes: with 3 pages, index 3 or -1
                    // leaves currentItem unchanged.
                    if (tabIndex >= 0 && numberOfTabs > tabIndex){
                        layout.tabPager.currentItem = tabIndex
                    }
                }catch (ex: Exception){
                    Log.e("handleArguments: $tabName", ex.toString())
                }
            }
        }
    }
}
