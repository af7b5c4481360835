/*
 * Abstract base for fragments that show the data-bound fragment_tabs_view_pager layout.
 * onCreateView inflates the binding and gets the TabBarViewModel scoped to the host activity, so
 * the activity and its other fragments share the same instance. It then pushes the subclass title
 * to the toolbar. onViewCreated afterwards calls handleArguments, so subclasses see layout and
 * viewModel already set.
 */
package com.daldalor.fan_engine.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.databinding.FragmentTabsViewPagerBinding
import com.daldalor.fan_engine.viewmodels.TabBarViewModel

abstract class TabViewPagerFragment : BaseFragment() {
    lateinit var layout: FragmentTabsViewPagerBinding

    lateinit var viewModel: TabBarViewModel

    val EXTRA_TAB: String = "EXTRA_TAB"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_tabs_view_pager, container, false)
        // With no attached activity there is no view model to share, and the method throws instead
        // of returning a view.
        activity?.let {
            ViewModelProviders.of(it).get(TabBarViewModel::class.java)?.let {
                viewModel = it
                // A null title leaves the toolbar title as it was.
                getTitleStringId()?.let { viewModel.setToolbarTitle(it) }
                return layout.root
            }
        }
        throw Exception("Invalid Activity")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so subclasses can rely on layout and viewModel being
        // initialized here.
        handleArguments()

    }

    abstract fun getTitleStringId(): String?

    abstract fun handleArguments()

}
