package com.daldalor.fan_engine.activities

/**
 * Declares an empty class with no supertype, members or behavior.
 */
class EventSelectionActivity
