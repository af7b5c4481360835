/*
 * Shows the store-closed message. onCreate binds the in-seat closed layout and fills its header
 * and description from AppStringManager keys; the screen has no other actions.
 * ExpressStoreActivity opens it when the store is available but not open, both from its getIntent
 * and from refreshUi.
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

public class ExpressStoreClosedActivity extends BaseActivity {

	public static Intent getIntent(Context context) {
		return new Intent(context, ExpressStoreClosedActivity.class);
	}

	private ActivityInSeatStoreClosedBinding binding;

	@Override
	protected boolean canShowPopups() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_in_seat_store_closed);

		binding.headerLabel.setText(AppStringManager.INSTANCE.getString("inseat.store.closed.label"));
		binding.descriptionLabel.setText(AppStringManager.INSTANCE.getString("inseat.store.closed.description"));
	}

	@Override
	protected String getAnalyticsKey() {
		return "In seat closed";
	}
}
