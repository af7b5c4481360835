/*
 * Shows a RecyclerView list of header and detail text pairs. Each row inflates the rewards detail
 * cell, and setupDetailCell writes the pair's first value into the header text view and its second
 * value into the detail text view. Rows follow detailCells in order.
 */
package com.daldalor.fan_engine.adapters

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldalor.fan_engine.R

class RewardsDetailAdapter(val detailCells: ArrayList<Pair<String, String>>):
    RecyclerView.Adapter<RewardsDetailAdapter.RewardsDetailItemViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RewardsDetailItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_rewards_detail_item, parent, false)

        return RewardsDetailItemViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: RewardsDetailItemViewHolder, position: Int) {
        // The position indexes detailCells directly, with no header or offset rows.
        setupDetailCell(holder.layout, detailCells[position])
    }

    override fun getItemCount(): Int {
        return detailCells.size
    }

    class RewardsDetailItemViewHolder(val layout: View): RecyclerView.ViewHolder(layout) {

    }

    fun setupDetailCell(view: View?, cell: Pair<String, String>){
        // A null view is rejected at once with NullPointerException.
        if(view == null) { throw NullPointerException()}

        // Both text views are looked up by ID on every bind rather than held in the view holder.
        val headerTextView = view.findViewById<TextView>(R.id.headerTextView)
        val detailTextView = view.findViewById<TextView>(R.id.detailTextView)

        headerTextView.text = cell.first
        detailTextView.text = cell.second
    }
}
