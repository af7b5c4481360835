/*
 * Holds one tutorial entry: two integer resource values and a title, set by the constructor and
 * kept in public mutable fields.
 */
package com.daldalor.views.models;

public class TutorialData {
    public int imageResource;
    public int iconImageResource;
    public String title;

    public TutorialData(int imageResource, int iconImageResource, String title) {
        this.imageResource = imageResource;
        this.iconImageResource = iconImageResource;
        this.title = title;
    }
}
