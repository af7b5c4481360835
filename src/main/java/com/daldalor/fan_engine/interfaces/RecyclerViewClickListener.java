package com.daldalor.fan_engine.interfaces;

/**
 * Reports a tap on a RecyclerView row by its adapter position.
 */
public interface RecyclerViewClickListener {
    void onItemClicked(int adapterPosition);
}
