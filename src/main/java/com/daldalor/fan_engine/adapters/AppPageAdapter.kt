/*
 * Shows a RecyclerView list of app page elements, optionally headed by one profile row.
 * setAppPages replaces the list and the profile flag together, then refreshes the whole list.
 * getItemViewType, getItemCount and getAppPageByPosition each shift by one row while the flag is
 * set, so they must stay in step. Each bound app page row passes its element to clickHandler when
 * clicked.
 */
package com.daldalor.fan_engine.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.api.models.apppage.AppPageElement
import com.daldalor.fan_engine.databinding.LayoutAppPageElementBinding
import com.daldalor.fan_engine.databinding.LayoutRecycleProfileViewBinding

class AppPageAdapter(private var context: Context) :
     RecyclerView.Adapter<RecyclerView.ViewHolder>() {

     inner class ProfileViewHolder(val layout: LayoutRecycleProfileViewBinding): RecyclerView.ViewHolder(layout.root)

    inner class AppPageViewHolder(val layout: LayoutAppPageElementBinding): RecyclerView.ViewHolder(layout.root)

    /**
     * View type codes: getItemViewType returns one of them and onCreateViewHolder branches on it.
     */
    private val APP_PAGE = 1
    private var PROFILE = 0
    private var showProfile = false
    /**
     * Null is counted as zero pages, and any lookup into it returns null.
     */
    private var appPages: List<AppPageElement>? = null
    var clickHandler: AppPageClickHandler? = null

    /**
     * Any call turns stable IDs on, whatever the argument.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    interface AppPageClickHandler {
        fun onAppPageClicked(appPageElement: AppPageElement?)
    }

    /**
     * The flag decides whether position 0 is the profile row, so both values are set before the
     * full refresh.
     */
    fun setAppPages(appPages: List<AppPageElement>?, showProfile: Boolean) {
        this.appPages = appPages
        this.showProfile = showProfile
        this.notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the profile row, and only while showProfile is true.
        return if (showProfile && position == 0) PROFILE else APP_PAGE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        var holder: RecyclerView.ViewHolder? = null
        if(viewType == PROFILE) {
            val binding = DataBindingUtil.inflate<LayoutRecycleProfileViewBinding>(inflater, R.layout.layout_recycle_profile_view, parent, false)
            holder = ProfileViewHolder(binding)
        } else if(viewType == APP_PAGE) {
            val binding = DataBindingUtil.inflate<LayoutAppPageElementBinding>(inflater, R.layout.layout_app_page_element, parent, false)
            holder = AppPageViewHolder(binding)
        } else {
            Log.w("onCreateViewHolder:", viewType.toString())
            val binding = DataBindingUtil.inflate<LayoutAppPageElementBinding>(inflater, R.layout.layout_app_page_element, parent, false)
            holder = AppPageViewHolder(binding)
        }

        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if(viewType == PROFILE) {
            setupProfile(viewHolder as ProfileViewHolder)
            // Profile
        } else if (viewType == APP_PAGE) {
            // With the profile row shown, position 3 maps to appPages[2].
            setupAppPage(viewHolder as AppPageViewHolder, getAppPageByPosition(position))
        }
    }

    override fun getItemCount(): Int {
        // For example, 4 pages plus the profile row give 5 rows.
        return this.getRealItemCount() + if (showProfile) 1 else 0
    }

    private fun getRealItemCount(): Int {
        var count = 0
        this.appPages?.let{
            count = it.count()
        }
        return count
    }

    private fun getAppPageByPosition(position: Int): AppPageElement? {
        // Removes the profile row offset. Any index outside the list gives null rather than an
        // exception.
        val index = position - if(showProfile) 1 else 0
        if(index >= 0 && appPages != null && index < appPages!!.count()) {
            return appPages!![index]
        }
        return null
    }

    private fun setupAppPage(vh: AppPageViewHolder, appPageElement: AppPageElement?) {
        vh.layout.appPageElementView.setupAppPageElement(appPageElement)
        // The listener is set again on each bind, so it captures the element bound now and not one
        // from an earlier, recycled position.
        vh.layout.appPageElementView.setOnClickListener {
            clickHandler?.onAppPageClicked(appPageElement)
        }
    }

    private fun setupProfile(vh: ProfileViewHolder) {

    }

    /**
     * The ID is the position itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
