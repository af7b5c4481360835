/*
 * Base screen that starts a panning background image when it resumes, unless the device is in
 * power save mode, and shows no popups.
 */
package com.daldalor.fan_engine.activities;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.views.PanningImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BasePanningActivity extends BaseActivity {

    private static final Logger log = LoggerFactory.getLogger(BasePanningActivity.class);

    private boolean isPanningStarted;

    PanningImageView movingImageView;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        // Looked up after each setContentView; the layout must contain this id before onResume
        // runs.
        movingImageView = findViewById(R.id.movingImageView);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // check power save mode
        if (Utils.isPowerSaveMode(this)) {
            return;
        }

        startPanningView();
    }

    protected void startPanningView() {
        // The flag is never reset here, so panning starts at most once per instance; a hidden view
        // is skipped and tried again on the next resume.
        if (!isPanningStarted && movingImageView.getVisibility() == View.VISIBLE) {
            movingImageView.startPanning();
            isPanningStarted = true;
        }
    }

    @Override
    protected boolean canShowPopups() {
        return false;
    }
}
