/*
 * Shows a baseball player's profile. Callers build the launch intent with getIntent, which stores
 * the player as JSON, and onCreate reads it back. onResume closes the screen if no player arrived;
 * otherwise it shows the passed data at once and requests fresh details from BaseballTeamService.
 * When a PlayerFetchedEvent carrying a player reaches the Otto @Subscribe handler, it replaces the
 * held player and the screen is redrawn.
 */
package com.daldalor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.api.events.PlayerFetchedEvent;
import com.daldalor.api.models.team.BaseballPlayer;
import com.daldalor.databinding.ActivityBaseballPlayerBinding;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.services.BaseballTeamService;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseballPlayerActivity extends BaseActivity
{
    private static final String EXTRA_PLAYER = "EXTRA_PLAYER";

    private static final Logger log = LoggerFactory.getLogger(BaseballPlayerActivity.class);

    private BaseballPlayer player;

    private ActivityBaseballPlayerBinding layout;

    // ================================================================================
    // Intent
    // ================================================================================

    public static Intent getIntent(Context context, BaseballPlayer player)
    {
        // A null player leaves the extra out, and the activity then finishes itself in onResume.
        Intent intent = new Intent(context, BaseballPlayerActivity.class);
        if (player != null)
        {
            intent.putExtra(EXTRA_PLAYER, GsonFactory.getInstance().toJson(player));
        }
        return intent;
    }


    // ================================================================================
    // Lifecycle
    // ================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_baseball_player);

        Bundle extras = getIntent().getExtras();
        // Null when the extra is missing; onResume checks for this before anything reads player.
        player = Utils.getObjectFromBundle(extras, EXTRA_PLAYER, BaseballPlayer.class);

        addAppBarListener(layout.appBarLayout);
    }


    @Override
    protected void onResume()
    {
        super.onResume();

        // refreshUi dereferences player, so this check must run before it.
        if (player == null)
        {
            log.debug("onResume: no player!");
            finish();
            return;
        }

        // The request runs on every resume; until its result arrives, the screen shows the copy
        // taken from the intent.
        BaseballTeamService.getInstance().getPlayer(player.id);
        refreshUi();
    }


    // ================================================================================
    // Data
    // ================================================================================

    @Override
    protected void refreshUi()
    {
        super.refreshUi();

        String name = player.getFullName();

        toolbarTextView.setText(name);

        // The background image loads only for a non-empty URL, while the headshot is always
        // requested, with product_default passed as its default drawable.
        if (player.backgroundPhotoUrl != null && !player.backgroundPhotoUrl.isEmpty())
        {
            ImageHelper.loadImage(this, player.backgroundPhotoUrl, layout.backgroundImageView);
        }

        layout.numberTextView.setText(player.jersey);
        layout.nameTextView.setText(name);
        layout.positionTextView.setText(player.position);

        ImageHelper.loadRoundImage(this, player.headshotUrl, layout.playerImageView, R.drawable.product_default);

        layout.residesTextView.setText(player.hometown);
        layout.weightTextView.setText(player.weight);
        layout.heightTextView.setText(player.height);
        layout.birthdateTextView.setText(player.birthday);
        layout.batsTextView.setText(player.bats);
        layout.throwsTextView.setText(player.throwsHand);

        // The biography heading is hidden for a null or empty bio; the body text is still set
        // either way.
        if (player.bio == null || player.bio.isEmpty())
        {
            layout.biographyTitleTextView.setVisibility(View.GONE);
        }
        else
        {
            layout.biographyTitleTextView.setVisibility(View.VISIBLE);
        }
        layout.biographyTextView.setText(player.bio);
    }


    // ================================================================================
    // Events
    // ================================================================================

    @Subscribe
    public void onAccountFetched(PlayerFetchedEvent e)
    {
        // A null player means the fetch failed; the current player and screen are left as they
        // are.
        if (e.player == null)
        {
            log.debug("onAccountFetched: error fetching player details!");
            return;
        }
        
        player = e.player;
        
        refreshUi();
    }
}
