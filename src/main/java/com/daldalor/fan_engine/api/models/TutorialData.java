package com.daldalor.fan_engine.api.models;

import com.daldalor.fan_engine.R;

import lombok.Getter;
import lombok.ToString;

/**
 * One tutorial slide. It travels as JSON in the fragment arguments, so every field is plain data.
 * message is a string resource id; title and buttonText are already resolved text.
 */
@Getter
@ToString
public class TutorialData {
    private int imageResource;
    private String title;
    private int message;
    private String buttonText;
    /**
     * Color resource for the title. There is no constructor argument for it, so every slide uses
     * the primary color.
     */
    private int titleColorId = R.color.colorPrimary;

    public TutorialData(int imageResource, String title, int messageResId, String buttonText) {
        this.imageResource = imageResource;
        this.title = title;
        this.message = messageResId;
        this.buttonText = buttonText;
    }
}
