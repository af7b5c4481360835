/*
 * Shows a welcome splash for the current event, then closes itself after a timed delay. getIntent
 * decides whether this screen, the event picker or the in-stadium screen should open. On each
 * resume the screen checks the logged-in user into the event and arms a finish timer. onPause
 * cancels that timer by clearing the pendingFinish token, and finishing records that the splash
 * was shown, so later calls to getIntent skip it.
 */
package com.daldalor.fan_engine.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.in_stadium.InStadiumActivity;
import com.daldalor.fan_engine.api.events.EventsEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.event.EventPromo;
import com.daldalor.fan_engine.databinding.ActivityNowEnteringBinding;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NowEnteringActivity extends BasePanningActivity
{
    private static final Logger log = LoggerFactory.getLogger(NowEnteringActivity.class);
    private ActivityNowEnteringBinding binding;
    /**
     * Identity token for the armed finish timer. Only the runnable stored here may finish the
     * screen, and null means no timer is active.
     */
    private Runnable pendingFinish;

    /**
     * Chooses one of three destinations. This splash opens only when an event is set and it has
     * not been shown yet. With no event and several nearby events, the user picks one first. Every
     * other case, including an event whose splash was already shown, goes straight to
     * InStadiumActivity.
     */
    public static Intent getIntent(Context context)
    {
        Event currentEvent = EventManager.getInstance().getCurrentEvent();

        Intent intent = null;

        //if an event is set and we haven't displayed the welcome Activity
        if (currentEvent != null && !EventManager.getInstance().isNowEnteringDisplayed())
        {
            intent = new Intent(context, NowEnteringActivity.class);
        }
        else if (currentEvent == null && EventManager.getInstance().isUserNearMultipleEvents())
        {
            intent = SelectEventActivity.getIntent(context, false, SelectEventActivity.SelectEventDestination.DESTINATION_IN_STADIUM);
        }
        else
        {
            intent = InStadiumActivity.getIntent(context);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_now_entering);

        //hides the navigation bar
        View decorView = getWindow().getDecorView();
        // Only the navigation flag is set, so the status bar stays visible.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);

        Event currentEvent = EventManager.getInstance().getCurrentEvent();
        if (currentEvent != null)
        {
            // A splash-screen promo image takes priority, cropped to 500x500. Without one, the
            // light logo is shown if a URL exists.
            EventPromo promo = currentEvent.getPromoByType(Event.PromoType.SPLASH_SCREEN);
            if (promo != null && promo.img != null)
            {
                log.debug("onCreate: loading promo: {}", promo.img);

                Glide.with(FanEngine.getContext())
                        .load(promo.img)
                        .apply(new RequestOptions()
                                .centerCrop()
                                .override(500, 500))
                        .into(binding.logoImageView);
            }
            else
            {
                String logoUrl = FanEngine.getFanEngineImages().getLightLogoUrl();

                if (logoUrl != null)
                {
                    ImageHelper.loadImage(this, logoUrl, binding.logoImageView);
                }
            }

            // The panning background is loaded only when an event is set, because it sits inside
            // the currentEvent check.
            String gamedayBackgroundURL = FanEngine.getFanEngineImages().getGamedayBackground();
            if (gamedayBackgroundURL != null)
            {
                ImageHelper.loadImage(this, gamedayBackgroundURL, binding.movingImageView);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        //notifies the server that the user has checked-in!
        Event currentEvent = EventManager.getInstance().getCurrentEvent();
        boolean loggedIn = UserManager.getInstance().isLoggedIn();
        // A check-in request is sent on every resume while logged in, so returning to this screen
        // can send it again. The response arrives in onCheckedInEvent.
        if (currentEvent != null && loggedIn)
        {
            log.debug("checking into event:{}", currentEvent);
            NetworkManager.getEventService().checkInToEvent(currentEvent.id);
        }

        // The timer is armed on each resume. NOW_ENTERING_PREVIEW_DURATION later the screen marks
        // itself shown and finishes.
        pendingFinish = new Runnable()
        {
            @Override
            public void run()
            {
                // A runnable from an earlier resume no longer matches after onPause, so only the
                // timer armed by the latest resume can finish the screen.
                if (pendingFinish == this)
                {
                    finishNowEntering();
                }
            }
        };
        Utils.runOnMainThread(Constants.NOW_ENTERING_PREVIEW_DURATION, pendingFinish);
    }

    @Override
    protected void onPause()
    {
        // Clearing the token makes the already posted runnable do nothing when it fires, so
        // leaving the screen early never finishes it in the background.
        pendingFinish = null;
        super.onPause();
    }

    private void finishNowEntering()
    {
        // Setting this flag makes getIntent route to InStadiumActivity from now on instead of
        // showing the splash again.
        EventManager.getInstance().setNowEnteringDisplayed(true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getAnalyticsKey()
    {
        return "In stadium transition";
    }

    /**
     * The response is only logged, and a null response is ignored.
     */
    @Subscribe
    public void onCheckedInEvent(EventsEvent.CheckedIn checkInResponse)
    {
        if (checkInResponse.checkInResponse != null)
        {
            log.debug("onCheckedInEvent: checked-in: {}", checkInResponse.checkInResponse);
        }
    }
}
