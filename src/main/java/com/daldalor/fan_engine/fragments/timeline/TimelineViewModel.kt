package com.daldalor.fan_engine.fragments.timeline

import androidx.lifecycle.ViewModel

/**
 * Holds no state; each TimelineFragment gets its own instance.
 */
class TimelineViewModel : ViewModel() {
    // TODO: Implement the ViewModel
}
