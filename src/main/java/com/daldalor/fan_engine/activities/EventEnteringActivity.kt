/*
 * Shows a full-screen transition when the user enters an event. It loads the event's splash promo
 * image, falling back to the light logo, plus a gameday background into the moving image. On each
 * resume it checks a logged-in user into the current event and arms a delayed callback. That
 * callback records in EventManager that the screen was shown, returns RESULT_OK and finishes. The
 * check-in reply arrives as a bus event and is only logged.
 */
package com.daldalor.fan_engine.activities

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.daldalor.fan_engine.Constants
import com.daldalor.fan_engine.FanEngine
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.api.events.EventsEvent
import com.daldalor.fan_engine.api.models.event.Event
import com.daldalor.fan_engine.databinding.ActivityNowEnteringBinding
import com.daldalor.fan_engine.managers.EventManager
import com.daldalor.fan_engine.managers.UserManager
import com.daldalor.fan_engine.services.NetworkManager
import com.daldalor.fan_engine.utilities.ImageHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.squareup.otto.Subscribe

class EventEnteringActivity : BasePanningActivity() {
    override fun getAnalyticsKey(): String {
        return "In stadium transition"
    }

    private var layout: ActivityNowEnteringBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = DataBindingUtil.setContentView(this, R.layout.activity_now_entering)
        val decorView = window.decorView
        // Hide the navigation bar
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val currentEvent = EventManager.getInstance().currentEvent;


        // With no current event no image is loaded, and the views keep whatever the layout
        // defines.
        if(currentEvent != null)
        {
            val promoByType =
                currentEvent.getPromoByType(Event.PromoType.SPLASH_SCREEN)

            if (promoByType?.img != null) {
                Log.d("onCreate:loading promo:", promoByType.img)
                // Glide is given the application context, so the request is not tied to this
                // activity's lifecycle; the image is center-cropped and decoded at 500 by 500.
                Glide.with(FanEngine.getContext()).load(promoByType.img)
                    .apply(RequestOptions().centerCrop().override(500, 500))
                    .into(layout!!.logoImageView)
            }
            else
            {
                val lightLogoUrl = FanEngine.getFanEngineImages().lightLogoUrl

                if(null != lightLogoUrl)
                    ImageHelper.loadImage(this, lightLogoUrl, layout!!.logoImageView)

            }


            val gamedayBackground = FanEngine.getFanEngineImages().gamedayBackground

            if(gamedayBackground != null)
            {
                ImageHelper.loadImage(this, gamedayBackground, layout!!.movingImageView)

            }

        }

    }

    override fun onResume() {
        super.onResume()
        val currentEvent = EventManager.getInstance().currentEvent
        val userManager = UserManager.getInstance()
        val isLoggedIn = userManager.isLoggedIn

        // Check-in needs both an event and a logged-in user; otherwise only the finish timer below
        // is armed.
        if (currentEvent != null && isLoggedIn) {
            Log.d("checking into event:{}", currentEvent.toString())
            NetworkManager.getEventService().checkInToEvent(currentEvent.id)
        }


        // Posted on the activity's handler, which onPause clears, so each resume arms one finish.
        handler.postDelayed({ finishNowEntering() }, Constants.NOW_ENTERING_PREVIEW_DURATION.toLong())
    }

    private fun finishNowEntering() {
        // Set before finishing so other code can tell the screen was already shown, and the result
        // is set before finish so the caller receives RESULT_OK.
        EventManager.getInstance().isNowEnteringDisplayed = true
        setResult(Activity.RESULT_OK)
        finish()
    }

    @Subscribe
    fun onCheckedInEvent(checkedIn: EventsEvent.CheckedIn) {
        // Only logs the reply; a null response is ignored.
        if (checkedIn.checkInResponse != null) {
            Log.d("onCheckedInEvent: {}", checkedIn.checkInResponse.toString())
        }
    }

}
