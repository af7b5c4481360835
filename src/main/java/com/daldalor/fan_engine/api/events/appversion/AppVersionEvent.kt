/*
 * Event type whose one subclass, AppVersionFetched, carries a fetched AppVersion.
 */
package com.daldalor.fan_engine.api.events.appversion

import com.daldalor.fan_engine.api.events.BaseEvent
import com.daldalor.fan_engine.api.models.appversion.AppVersion

abstract class AppVersionEvent : BaseEvent() {
    class AppVersionFetched(val appVersion: AppVersion) : AppVersionEvent()
}
