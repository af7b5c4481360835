/*
 * Shows a fixed screen telling the user the in-seat store is closed; it takes no extras and loads
 * no data, only inflating the layout and filling the header and description from the
 * "inseat.store.closed" string keys.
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

public class TableServiceNoStoreActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(TableServiceNoStoreActivity.class);

    private ActivityInSeatStoreClosedBinding binding;

    /**
     * Builds a plain explicit intent with no extras, since this screen needs no input.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, TableServiceNoStoreActivity.class);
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
        // Returning false keeps the base activity from showing its popups over this screen.
        return false;
    }

    @Override
    protected String getAnalyticsKey() {
        // Name under which this screen is reported to analytics.
        return "In seat closed";
    }
}
