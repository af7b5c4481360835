/*
 * Shows the team section as a tab pager with three fixed tabs: roster, full schedule and game
 * summaries. onCreateView inflates the binding, gets the activity-scoped TabBarViewModel, sets the
 * toolbar title and wires the pager to its tab strip. After that, onViewCreated reads the optional
 * EXTRA_TAB argument to pick the first tab shown. Both steps use the lateinit layout, so inflation
 * must come before either of them.
 */
package com.daldalor.fragments

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.daldalor.R
import com.daldalor.adapters.BaseballTeamPagerAdapter
import com.daldalor.api.models.BaseballTeamEnum
import com.daldalor.databinding.FragmentBaseballTeamBinding
import com.daldalor.fan_engine.fragments.BaseFragment
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fan_engine.viewmodels.TabBarViewModel

class BaseballTeamFragment : BaseFragment() {

    /**
     * Read once, when the fragment is constructed; a null result means the toolbar title is left
     * unchanged.
     */
    private val titleStringId: String? = AppStringManager.getString("tabbar.team")
    private val tabs by lazy { arrayOf(BaseballTeamEnum.TAB_ROSTER, BaseballTeamEnum.TAB_FULL_SCHEDULE, BaseballTeamEnum.TAB_GAME_SUMMARIES) }
    /**
     * Lazy, so childFragmentManager is first touched inside setupAdapter, after the fragment is
     * attached.
     */
    private val teamPagerAdapter by lazy { BaseballTeamPagerAdapter(tabs, childFragmentManager) }

    private lateinit var layout: FragmentBaseballTeamBinding
    private lateinit var viewModel: TabBarViewModel

    private var handler: Handler? = null

    companion object {
        val EXTRA_TAB = "EXTRA_TAB"

        fun newInstance(teamEnum: BaseballTeamEnum): BaseballTeamFragment {
            val fragment = BaseballTeamFragment()
            val arguments = Bundle()
            // The enum's name is stored so handleArguments can turn it back into the constant with
            // valueOf.
            arguments.putString(EXTRA_TAB, teamEnum.name)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_baseball_team, container, false)
        // Scoping the view model to the activity shares it, and so the toolbar title, with the
        // other fragments there; a detached fragment throws here.
        viewModel = ViewModelProviders.of(activity ?: throw Exception("Invalid Activity")).get(TabBarViewModel::class.java).also { viewModel ->
            this.viewModel = viewModel
            titleStringId?.let { viewModel.setToolbarTitle(it) }
            setupAdapter()
        }
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the pager and its adapter already exist when a tab is
        // selected.
        handleArguments()
    }

    private fun setupAdapter() {
        layout.tabViewPager.apply {
            // With only three tabs, a limit of 3 keeps every tab's page alive once it has been
            // created.
            offscreenPageLimit = 3
            adapter = teamPagerAdapter
        }
        // The tab strip takes its tab titles from the pager's adapter.
        layout.tabLayout.tabLayout.setupWithViewPager(layout.tabViewPager)
        teamPagerAdapter.setupViewPager(layout.tabViewPager)
    }

    private fun handleArguments() {
        arguments?.apply {
            getString(EXTRA_TAB)?.let { name ->
                try {
                    // An unknown name makes valueOf throw; the catch below logs it and keeps the
                    // default tab.
                    val tabEnum = BaseballTeamEnum.valueOf(name)
                    val index = teamPagerAdapter.getTabPosition(tabEnum)
                    // A negative position means the adapter does not hold that tab, so the pager
                    // stays where it is.
                    if(index >= 0){
                        layout.tabViewPager.currentItem = index
                    }
                } catch (e: Exception){
                    Log.e("handleArguments: $name", e.toString())
                }
            }
        }
    }

}
