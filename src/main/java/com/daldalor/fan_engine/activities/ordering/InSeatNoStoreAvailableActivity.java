/*
 * Shows the in-seat no-store message. onCreate binds the layout, fills six labels from
 * AppStringManager keys and wires the only button. That button is the screen's one way forward and
 * leads to NowEnteringActivity.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InSeatNoStoreAvailableActivity extends BaseActivity {

	private static final Logger log = LoggerFactory.getLogger(InSeatNoStoreAvailableActivity.class);

	public static Intent getIntent(Context context) {
		return new Intent(context, InSeatNoStoreAvailableActivity.class);
	}

	private ActivityNoStoreAvailableBinding binding;

	@Override
	protected boolean canShowPopups() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_no_store_available);

		binding.fanStreamButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) { handleFanStreamClicked(); }
		});

		binding.header.setText(AppStringManager.INSTANCE.getString("inseat.no.store.title"));
		binding.description.setText(AppStringManager.INSTANCE.getString("inseat.no.store.description"));
		binding.explaination.setText(AppStringManager.INSTANCE.getString("inseat.no.store.suggestion"));
		binding.subHeader.setText(AppStringManager.INSTANCE.getString("inseat.no.store.fanstream.promo"));
		binding.subExplaination.setText(AppStringManager.INSTANCE.getString("inseat.no.store.fanstream.promo.detail"));
		binding.fanStreamButton.setText(AppStringManager.INSTANCE.getString("inseat.no.store.fanstream.button"));
	}

	/**
	 * Opens NowEnteringActivity and finishes this screen, so going back from there skips the
	 * no-store message.
	 */
	private void handleFanStreamClicked() {
		Intent intent = NowEnteringActivity.getIntent(this);
		startActivity(intent);
		finish();
	}
}
