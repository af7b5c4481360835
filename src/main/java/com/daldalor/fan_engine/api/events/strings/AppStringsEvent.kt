/*
 * Event carrying localization string entries, where the list starts as null and is assigned after
 * the event is created.
 */
package com.daldalor.fan_engine.api.events.strings

import com.daldalor.fan_engine.api.events.BaseEvent
import com.daldalor.fan_engine.api.models.strings.AppLocalizationStringResponse

abstract class AppStringsEvent : BaseEvent() {
    class AppStrings : AppStringsEvent() {
        var strings: List<AppLocalizationStringResponse>? = null
    }
}
