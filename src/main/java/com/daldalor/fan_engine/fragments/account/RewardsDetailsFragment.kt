/*
 * Shows a scrolling list of header and description pairs for the rewards details screen.
 * onCreateView builds the list once through getDetailStrings, wraps it in a RewardsDetailAdapter
 * and attaches that to the layout's RecyclerView with a linear layout manager. Pairs come from
 * numbered app-string keys first, and the FanEngine custom array is read only when that pass finds
 * nothing.
 */
package com.daldalor.fan_engine.fragments.account

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldalor.fan_engine.FanEngine
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.adapters.RewardsDetailAdapter
import com.daldalor.fan_engine.fragments.BaseFragment
import com.daldalor.fan_engine.managers.AppStringManager

class RewardsDetailsFragment : BaseFragment() {

    override fun getAnalyticsKey(): String = "Rewards store"

    private var layout: View? = null
    private var adapter: RewardsDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val detailStrings = getDetailStrings()
        layout = inflater.inflate(R.layout.fragment_bucks_details, container, false)
        // The cast assumes the layout holds a RecyclerView with this id; a missing view or one of
        // another type throws here.
        val recyclerView = layout!!.findViewById<View>(R.id.detailsRecyclerView) as RecyclerView
        adapter = RewardsDetailAdapter(detailStrings)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        return layout
    }

    private fun getDetailStrings(): ArrayList<Pair<String, String>> {
        val stringArray = ArrayList<Pair<String, String>>()

        // Keys are built by replacing ".*" with the index, so index 0 reads
        // rewards.details.header.0 and rewards.details.description.0.
        val headerKey = "rewards.details.header.*"
        val descriptionKey = "rewards.details.description.*"

        // Try AppStrings first
        var i = 0
        var header: String? = AppStringManager.getString(headerKey.replace(".*", ".$i"))
        var description: String? = AppStringManager.getString(descriptionKey.replace(".*", ".$i"))
        // Reading stops at the first index where either string is null or empty, so a gap ends the
        // list: with pairs 0, 1 and 3 defined, only 0 and 1 are shown.
        while (!header.isNullOrEmpty() && !description.isNullOrEmpty()) {
            stringArray.add(Pair(header!!, description!!))
            // ++i advances the counter while building the header key, and the description line
            // reuses that same i, so both keys stay on one index.
            header = AppStringManager.getString(headerKey.replace(".*", ".${++i}"))
            description = AppStringManager.getString(descriptionKey.replace(".*", ".$i"))
        }

        // The fallback is all or nothing: a single valid app-string pair suppresses every custom
        // entry.
        if (stringArray.size < 1) { // nothing in the AppStrings
            // Try the custom strings
            val fanEngineStrings = FanEngine.getFanEngineStrings()
            for (pair in fanEngineStrings.rewardsDetailTextArray) {
                val title = pair.first
                val description = pair.second
                // Custom pairs with an empty title or description are skipped one by one instead
                // of ending the loop, unlike the app-string pass.
                if (title.isEmpty() || description.isEmpty()) {
                    continue
                }
                stringArray.add(pair)
            }
        }


        return stringArray
    }
}
