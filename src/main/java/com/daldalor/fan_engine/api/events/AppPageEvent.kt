/*
 * Event carrying the list of app pages once they are fetched.
 */
package com.daldalor.fan_engine.api.events

import com.daldalor.fan_engine.api.models.apppage.AppPage

abstract class AppPageEvent : BaseEvent() {
    class AppPagesFetched(val pages: List<AppPage>) : AppPageEvent()
}
