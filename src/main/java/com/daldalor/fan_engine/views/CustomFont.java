/*
 * Resolves and caches typefaces for a fixed set of font choices. Views pass either an integer read
 * from a layout attribute, which indexes the enum constants in declaration order, or a constant
 * directly. The first call for a constant builds its typeface and stores it in a static map shared
 * by all callers. Later calls return the stored typeface.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomFont {

    private static final Logger log = LoggerFactory.getLogger(CustomFont.class);

    public enum TypefaceEnum {
        ROBOTO_THIN,
        ROBOTO_LIGHT,
        ROBOTO_REGULAR,
        ROBOTO_MEDIUM,
        ROBOTO_BOLD,
        ROBOTO_BLACK,
        ROBOTOSLAB_REGULAR("RobotoSlab-Regular"),
        ROBOTOSLAB_THIN("RobotoSlab-Thin"),
        ROBOTOSLAB_LIGHT("RobotoSlab-Light"),
        ROBOTOSLAB_BOLD("RobotoSlab-Bold");

        /**
         * Set only for the Roboto Slab constants, where it names a .ttf file under the assets
         * fonts folder; null for the rest.
         */
        private String fontName;

        TypefaceEnum() {
        }

        TypefaceEnum(String fontName) {
            this.fontName = fontName;
        }
    }

    /**
     * Keyed by constant, and any stored entry is reused, including a fallback, so a slab font that
     * failed to load is not retried.
     */
    private static Map<TypefaceEnum, Typeface> fontMap = new HashMap<>();

    public static Typeface getOrCreateTypeface(Context context, int typefaceEnum) {
        TypefaceEnum[] values = TypefaceEnum.values();

        // For example 6 maps to ROBOTOSLAB_REGULAR, while -1 (the attribute default the views use)
        // returns null.
        if (typefaceEnum < 0 || typefaceEnum >= values.length) {
            return null;
        }

        return getOrCreateTypeface(context, values[typefaceEnum]);
    }

    public static Typeface getOrCreateTypeface(Context context, TypefaceEnum enumType) {
        Typeface font = fontMap.get(enumType);
        if (font == null) {
            // Only slab constants try the asset file; a load failure is logged and leaves font
            // null for the fallback below.
            switch (enumType) {
                case ROBOTOSLAB_REGULAR:
                case ROBOTOSLAB_THIN:
                case ROBOTOSLAB_LIGHT:
                case ROBOTOSLAB_BOLD:
                    String path = "fonts/" + enumType.fontName + ".ttf";
                    try {
                        font = Typeface.createFromAsset(context.getAssets(), path);
                    } catch (RuntimeException e) {
                        log.error("getOrCreateTypeface: not found: {}", path);
                    }
                    break;
            }

            if (font == null) {
                switch (enumType) {
                    case ROBOTO_THIN:
                        font = Typeface.create("sans-serif-thin", Typeface.NORMAL);
                        break;
                    case ROBOTO_LIGHT:
                        font = Typeface.create("sans-serif-light", Typeface.NORMAL);
                        break;
                    case ROBOTO_MEDIUM:
                        font = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                        break;
                    case ROBOTO_BOLD:
                        font = Typeface.create("sans-serif", Typeface.BOLD);
                        break;
                    case ROBOTO_BLACK:
                        font = Typeface.create("sans-serif-black", Typeface.NORMAL);
                        break;
                    // Covers ROBOTO_REGULAR and any slab font whose asset could not be loaded,
                    // giving plain sans-serif.
                    default:
                        font = Typeface.create("sans-serif", Typeface.NORMAL);
                        break;
                }
            }

            fontMap.put(enumType, font);
        }
        return font;
    }
}
