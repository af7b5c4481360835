/*
 * Renders a parcelled AppPage as a vertical list. onCreateView reads the fragment arguments, sends
 * the page title to the activity-scoped TabBarViewModel and inflates the data-bound layout. It
 * then gives the page's elements to an AppPageAdapter and, when a background URL is set, loads
 * that image through AppPageCacheManager. Taps on elements reach the subclass through
 * handleAppPageClicked with the element's URL. handleArguments must run first because every later
 * step reads appPage and showProfile.
 */
package com.daldalor.fan_engine.fragments.app_pages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldalor.fan_engine.AppPageCacheManager
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.adapters.AppPageAdapter
import com.daldalor.fan_engine.api.models.apppage.AppPage
import com.daldalor.fan_engine.api.models.apppage.AppPageElement
import com.daldalor.fan_engine.databinding.FragmentAppPagesBinding
import com.daldalor.fan_engine.fragments.BaseFragment
import com.daldalor.fan_engine.viewmodels.TabBarViewModel

abstract class AppPageFragment: BaseFragment() {

    lateinit var layout: FragmentAppPagesBinding
    private var appPage: AppPage? = null
    private lateinit var viewModel: TabBarViewModel
    private var adapter: AppPageAdapter? = null
    private var showProfile = false
    /**
     * Argument keys that handleArguments looks up in the fragment's arguments Bundle.
     */
    val EXTRA_SHOW_PROFILE = "EXTRA_SHOW_PROFILE"
    val EXTRA_APP_PAGE = "EXTRA_APP_PAGE"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        handleArguments()
        // Scoped to the host activity, so the title set below is shared with other users of that
        // activity's TabBarViewModel; with no activity this throws.
        viewModel = activity?.let { ViewModelProviders.of(it).get(TabBarViewModel::class.java) }
            ?: throw Exception("Invalid Activity")
        appPage?.title?.let { viewModel.setToolbarTitle(it) }
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_app_pages, container, false)

        val linearLayoutManager = LinearLayoutManager(context)
        layout.recyclerView.layoutManager = linearLayoutManager

        adapter = AppPageAdapter(context!!)
        layout.recyclerView.adapter = adapter
        if (appPage != null) {
            adapter!!.setAppPages(appPage!!.appPageElements, showProfile)

            // Null, empty or whitespace-only URLs skip the image request entirely.
            if (!appPage!!.backgroundImageUrl.isNullOrBlank()) {
                AppPageCacheManager.getInstance().loadImage(
                    context,
                    appPage!!.id,
                    appPage!!.backgroundImageUrl,
                    layout.appPageImage,
                    R.drawable.nav_background
                )
            }
        }

        adapter?.clickHandler = object : AppPageAdapter.AppPageClickHandler {
            override fun onAppPageClicked(appPageElement: AppPageElement?) {
                // The element is force-unwrapped, so a null element from the adapter throws here.
                handleAppPageClicked(appPageElement!!.url)
            }
        }
        return layout.root
    }

    private fun handleArguments() {
        // Missing arguments or a missing key both give false.
        showProfile = arguments?.getBoolean(EXTRA_SHOW_PROFILE, false) ?: false
        arguments?.let { bundle ->
            bundle.getParcelable<AppPage>(EXTRA_APP_PAGE)?.let {
                try {
                    appPage = it
                } catch (e: Exception) {
                    Log.e("handleArguments: ", e.toString())
                }
            }
        }
    }

    /**
     * Subclasses act on the tapped element's URL, which may be null.
     */
    abstract fun handleAppPageClicked(url: String?)
}
