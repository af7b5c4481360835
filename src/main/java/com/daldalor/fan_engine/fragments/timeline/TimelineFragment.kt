/*
 * Shows the timeline screen by inflating its layout and, once the hosting activity exists,
 * obtaining a TimelineViewModel that nothing reads yet.
 */
package com.daldalor.fan_engine.fragments.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.daldalor.fan_engine.R

class TimelineFragment : Fragment() {

    companion object {
        fun newInstance() = TimelineFragment()
    }

    private lateinit var viewModel: TimelineViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.timeline_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment rather than the activity, so the same instance returns across
        // configuration changes but is not shared with other fragments.
        viewModel = ViewModelProviders.of(this).get(TimelineViewModel::class.java)
        // TODO: Use the ViewModel
    }

}
