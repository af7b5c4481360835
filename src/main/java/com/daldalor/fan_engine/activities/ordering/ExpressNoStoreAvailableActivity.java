/*
 * Shows a screen saying that no express store is available, with every visible text taken from
 * AppStringManager keys. Its one button opens NowEnteringActivity and closes this screen. The
 * canShowPopups override returns false, which turns off BaseActivity's popups here.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.activities.NowEnteringActivity;
import com.daldalor.fan_engine.databinding.ActivityNoStoreAvailableBinding;
import com.daldalor.fan_engine.managers.AppStringManager;

public class ExpressNoStoreAvailableActivity extends BaseActivity
{
    private ActivityNoStoreAvailableBinding binding;

    /**
     * The intent carries no extras, so the screen always shows the same content.
     */
    public static Intent getIntent(Context packageContext)
    {
        return new Intent(packageContext, ExpressNoStoreAvailableActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The binding has to be set up before the listener and texts below, because they all go
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_store_available);

        binding.fanStreamButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handleFanStreamClicked();
            }
        });

        binding.header.setText(AppStringManager.INSTANCE.getString("inseat.no.store.title"));
        binding.description.setText(AppStringManager.INSTANCE.getString("express.no.store.description"));
        binding.explaination.setText(AppStringManager.INSTANCE.getString("inseat.no.store.suggestion"));
        binding.subHeader.setText(AppStringManager.INSTANCE.getString("inseat.no.store.fanstream.promo"));
        binding.subExplaination.setText(AppStringManager.INSTANCE.getString("inseat.no.store.fanstream.promo.detail"));
        binding.fanStreamButton.setText(AppStringManager.INSTANCE.getString("inseat.no.store.fanstream.button"));
    }

    @Override
    protected boolean canShowPopups()
    {
        // Returning false opts this screen out of whatever popups BaseActivity would otherwise
        // show.
        return false;
    }

    private void handleFanStreamClicked()
    {
        startActivity(NowEnteringActivity.getIntent(this));
        // Finishing removes this screen from the back stack, so Back from NowEnteringActivity does
        // not return here.
        finish();
    }
}
