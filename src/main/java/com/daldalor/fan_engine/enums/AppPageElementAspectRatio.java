/*
 * Lists fixed aspect-ratio labels for page elements and converts a label into height divided by
 * width as a float.
 */
package com.daldalor.fan_engine.enums;

public enum AppPageElementAspectRatio {

    FIVE_OF_ONE("5:1"),
    FOUR_OF_ONE("4:1"),
    THREE_OF_ONE("3:1"),

    SIXTEEN_OF_TEN("16:10"),
    SIXTEEN_OF_NINE("16:9"),
    FOUR_OF_THREE("4:3");

    private String aspect;

    AppPageElementAspectRatio(String aspect) {
        setAspect(aspect);
    }

    public String getAspect() {
        return aspect;
    }

    public void setAspect(String aspect) {
        this.aspect = aspect;
    }

    public static float getNumericalValue(String aspect) {
        String[] split = aspect.split(":");
        float bottom;
        float top;
        try {
            top = Float.valueOf(split[1]);
            bottom = Float.valueOf(split[0]);
        } catch (Exception | Error ignored) {
            return 0f;
        }
        // Returns the second number over the first, so "16:9" gives 9 / 16 = 0.5625 and "4:1"
        // gives 0.25. A label without a colon or with a non-numeric part returns 0.
        return top / bottom;
    }
}
