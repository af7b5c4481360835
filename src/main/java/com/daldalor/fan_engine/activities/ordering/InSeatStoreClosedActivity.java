/*
 * Displays a fixed notice that the in-seat store is closed, filling its header and description
 * from AppStringManager string keys when it is created and answering false to the base class's
 * popup query.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.databinding.ActivityInSeatStoreClosedBinding;
import com.daldalor.fan_engine.managers.AppStringManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InSeatStoreClosedActivity extends BaseActivity {

    private static final Logger log = LoggerFactory.getLogger(InSeatStoreClosedActivity.class);

    private ActivityInSeatStoreClosedBinding binding;

    /**
     * Builds a launch intent with no extras, since the screen reads no input data.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, InSeatStoreClosedActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_in_seat_store_closed);
        binding.headerLabel.setText(AppStringManager.INSTANCE.getString("inseat.store.closed.label"));
        binding.descriptionLabel.setText(AppStringManager.INSTANCE.getString("inseat.store.closed.description"));
    }

    @Override
    protected boolean canShowPopups() {
        // Always false for this screen, whatever the base class would otherwise decide.
        return false;
    }

    @Override
    protected String getAnalyticsKey() {
        // Fixed key handed to the base class to identify this screen.
        return "In seat closed";
    }
}
