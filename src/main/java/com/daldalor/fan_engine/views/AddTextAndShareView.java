/*
 * A text box with Twitter and Facebook share buttons, where each button is hidden unless its
 * service is usable. The selected state of each button lives in the button's own view flag;
 * callers flip it with the toggle methods and read it back with the is...Selected methods. Button
 * clicks go only to the listener given to setTextAndShareViewListener. The typed text is read with
 * getEditText and cleared with resetEditTextUI.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.databinding.LayoutTextBoxShareViewBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.TwitterHelper;
import com.facebook.FacebookSdk;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddTextAndShareView extends RelativeLayout {
    private static final Logger log = LoggerFactory.getLogger(AddTextAndShareView.class);

    /**
     * Receives clicks on the two share buttons; the view does not change selection itself, so the
     * listener decides whether to call the toggle methods.
     */
    public interface AddTextAndShareViewListener {
        void onTwitterClick();
        void onFacebookClick();
    }

    /**
     * Binding for the inflated layout; every constructor calls init, so it is set before any other
     * method runs.
     */
    private LayoutTextBoxShareViewBinding layout;

    public AddTextAndShareView(Context context) {
        super(context);
        init(context);
    }

    public AddTextAndShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddTextAndShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes this view's child.
        layout = DataBindingUtil.inflate(inflater, R.layout.layout_text_box_share_view, this, true);

        // Turning off horizontal scrolling lets long text wrap, and setLines(10) fixes the box
        // height at ten lines.
        layout.editTextBox.setHorizontallyScrolling(false);
        layout.editTextBox.setLines(10);
        layout.editTextBox.setImeActionLabel(
                AppStringManager.INSTANCE.getString("rewards.store.quantity.picker.done"),
                EditorInfo.IME_ACTION_DONE);

        // Twitter is shown only when its helper reports it enabled.
        boolean twitterEnabled = TwitterHelper.getInstance().isEnabled();
        layout.socialShareButtons.twitterButton.setVisibility(twitterEnabled ? VISIBLE : GONE);


        // Facebook needs both the SDK to be initialized and the app config to allow Facebook
        // sharing; if either is false, the button is gone.
        boolean facebookInitialized = FacebookSdk.isInitialized();
        boolean facebookEnabled = FanEngine.getInstance().getConfig().isShareFacebookEnabled();
        layout.socialShareButtons.facebookButton.setVisibility(facebookInitialized && facebookEnabled ? VISIBLE : GONE);
    }

    /**
     * Until this is called the buttons have no click handlers, so clicks do nothing.
     */
    public void setTextAndShareViewListener(final AddTextAndShareViewListener listener) {
        layout.socialShareButtons.twitterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTwitterClick();
            }
        });

        layout.socialShareButtons.facebookButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFacebookClick();
            }
        });
    }

    /**
     * Flips the button's selected flag, which is also the state isFacebookSelected reports.
     */
    public void toggleFacebookSelection(){
        setFacebookSelected(!isFacebookSelected());
    }

    public void setFacebookSelected(boolean selected){
        layout.socialShareButtons.facebookButton.setSelected(selected);
    }

    public boolean isFacebookSelected() {
        return layout.socialShareButtons.facebookButton.isSelected();
    }

    /**
     * Flips the button's selected flag, which is also the state isTwitterSelected reports.
     */
    public void toggleTwitterSelection(){
        setTwitterSelected(!isTwitterSelected());
    }

    public void setTwitterSelected(boolean selected){
        layout.socialShareButtons.twitterButton.setSelected(selected);
    }

    public boolean isTwitterSelected() {
        return layout.socialShareButtons.twitterButton.isSelected();
    }

    public void setFocusedEditTextUI() {
        layout.editTextBox.requestFocus();
    }

    public void resetEditTextUI() {
        layout.editTextBox.setText("");
    }

    public String getEditText() {
        return layout.editTextBox.getText().toString();
    }
}
