/*
 * A settings row that pairs a push notification tag's name with an on/off switch. setTag fills the
 * header text, and getTag is overridden to return that tag instead of View's tag. toggleSwitch
 * makes the switch clickable, turns it on when subscribed and records the state in isSubscribed.
 * toggleSwitchOff flips a subscribed switch, greys the header and locks the switch.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.PushNotificationTag;
import com.daldalor.fan_engine.databinding.CellPushNotificationSettingBinding;
import com.daldalor.fan_engine.utilities.UiUtils;

public class PushNotificationSettingsCell extends LinearLayout {
    private CellPushNotificationSettingBinding binding;
    private Context context;

    /**
     * Kept by the two toggle methods. toggleSwitchOff reads it, not the switch's checked state.
     */
    public boolean isSubscribed;
    public PushNotificationTag tag = new PushNotificationTag();

    public PushNotificationSettingsCell(Context context) {
        super(context);
        init(context);
    }

    public PushNotificationSettingsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PushNotificationSettingsCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cell_push_notification_setting, this, true);
        this.context = context;
    }

    /**
     * This overloads View.setTag(Object), so passing any other object type reaches View's version
     * while getTag keeps returning this field.
     */
    public void setTag(PushNotificationTag tag) {
        this.tag = tag;
        binding.headerText.setText(tag.name);
    }

    @Override
    public PushNotificationTag getTag() {
        return tag;
    }

    public void toggleSwitch(boolean subscribed) {

        if (!binding.onOffToggle.isClickable()) {
            binding.onOffToggle.setClickable(true);
        }

        // This only ever turns the switch on. Passing false records it and restores the header
        // color but leaves an already checked switch checked.
        if (!binding.onOffToggle.isChecked() && subscribed) {
            binding.onOffToggle.toggle();
        }
        isSubscribed = subscribed;
        binding.headerText.setTextColor(Color.BLACK);

    }

    public void toggleSwitchOff() {
        // The switch is flipped only when isSubscribed is true, then made unclickable until the
        // next toggleSwitch call makes it clickable again.
        if (isSubscribed) binding.onOffToggle.toggle();
        binding.headerText.setTextColor(UiUtils.getResourceColor(getContext(), R.color.gray_B5B5B5));
        binding.onOffToggle.setClickable(false);
    }

    /**
     * Hands out the switch itself, so callers can read it or attach listeners.
     */
    public SwitchCompat getSwitch() {
        return binding.onOffToggle;
    }
}
