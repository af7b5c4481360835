/*
 * A tab bar that styles each tab's label from layout attributes and can choose between fixed and
 * scrollable mode by itself. Each added tab gets the base typeface, size, letter spacing, caps
 * setting and a single line. When selected tabs have their own typeface or size, a selection
 * listener swaps the style as the selection changes. With auto sizing on, the first layout after
 * construction, or after attaching a ViewPager, measures the labels. If every label fits an equal
 * share of the width the mode becomes fixed; otherwise it becomes scrollable, and narrower tabs
 * are widened to fill spare space.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.R;
import com.google.android.material.tabs.TabLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomTabLayout extends TabLayout {

    private static final Logger log = LoggerFactory.getLogger(CustomTabLayout.class);

    private static final boolean DEBUG_LOGGING = false;

    private Typeface typeface;
    /**
     * In pixels, from a dimension attribute; 0 means the label keeps its own size.
     * selectedTextSize follows the same rule.
     */
    private float textSize;
    private float letterSpacing;
    private Typeface selectedTypeface;
    private float selectedTextSize;
    private boolean isTextAllCaps;
    private boolean isAutoSize;
    /**
     * False while the base constructor runs, so setTabMode calls made during construction do not
     * switch auto sizing off.
     */
    private boolean isInitialized;

    /**
     * Set by the constructors and setupWithViewPager and cleared after one auto-size pass in
     * onLayout, so the mode is chosen once per setup rather than on every layout.
     */
    private boolean needsMeasuring;

    public CustomTabLayout(Context context) {
        super(context);
        needsMeasuring = true;
        init(null, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        needsMeasuring = true;
        init(attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        needsMeasuring = true;
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
            try {
                isAutoSize = typedArray.getBoolean(R.styleable.CustomTabLayout_autoSize, false);
                isTextAllCaps = typedArray.getBoolean(R.styleable.CustomTabLayout_android_textAllCaps, false);
                textSize = typedArray.getDimension(R.styleable.CustomTabLayout_textSize, 0);
                int typefaceEnum = typedArray.getInt(R.styleable.CustomTabLayout_typeface, -1);
                typeface = CustomFont.getOrCreateTypeface(getContext(), typefaceEnum);
                letterSpacing = typedArray.getFloat(R.styleable.CustomTabLayout_letterSpacing, 0);

                int selectedTypefaceEnum = typedArray.getInt(R.styleable.CustomTabLayout_selectedTypeface, -1);
                selectedTypeface = CustomFont.getOrCreateTypeface(getContext(), selectedTypefaceEnum);

                selectedTextSize = typedArray.getDimension(R.styleable.CustomTabLayout_selectedTextSize, 0);
            } finally {
                typedArray.recycle();
            }
        }

        // A selection listener is only needed when selected tabs look different
        if (selectedTypeface == null || selectedTypeface.equals(typeface)) {
            // A selected size of 0, or one equal to the base size, needs no swap; so a layout with
            // neither a distinct selected typeface nor a distinct selected size never adds the
            // listener.
            if (!(selectedTextSize > 0) || selectedTextSize == textSize)
            {
                isInitialized = true;
                return;
            }
        }

        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull Tab tab) {
                handleTabSelected(tab, true);
            }

            @Override
            public void onTabUnselected(@NonNull Tab tab) {
                handleTabSelected(tab, false);
            }

            @Override
            public void onTabReselected(@NonNull Tab tab) {

            }
        });

        isInitialized = true;
    }

    @Override
    public void setTabMode(int mode) {
        super.setTabMode(mode);

        if (isInitialized) {
            // Choosing a mode explicitly after construction turns auto sizing off for good.
            isAutoSize = false;
        }
    }

    @Override
    public void addTab(@NonNull Tab tab, int position) {
        super.addTab(tab, position);
        // Styled after the base call, so the tab's view already exists at its position when the
        // label is looked up.
        setTypeface(tab);
    }

    @Override
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        setTypeface(tab);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        setTypeface(tab);
    }

    @Override
    public void addTab(@NonNull Tab tab) {
        super.addTab(tab);
        setTypeface(tab);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);

        needsMeasuring = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs after the base layout, so the labels already have widths to compare.
        if (isAutoSize && needsMeasuring && getTabCount() > 0) {

            int width = r - l - getPaddingLeft() - getPaddingRight();
            // Each tab's equal share: 1080 px across 4 tabs with no padding gives 270 px, and any
            // label wider than 270 px including its tab padding forces scrollable mode.
            int allWidth = width/getTabCount();

            final boolean fits = doTabsFit(allWidth);

            if (fits) {
                // The base setter is used so the override does not switch auto sizing off.
                super.setTabMode(MODE_FIXED);
            } else {
                super.setTabMode(MODE_SCROLLABLE);

                ensureTabsFilled(width);
            }

            needsMeasuring = false;

        }
    }

    private void handleTabSelected(Tab tab, boolean isSelected) {
        TextView textView = getTextViewFromTab(tab);

        if (textView != null) {
            textView.setSelected(isSelected);
            // Falls back to the base style when no selected typeface is set or the selected size
            // is 0; the same fallback restores an unselected tab.
            Typeface typeface = isSelected && selectedTypeface != null ? selectedTypeface : CustomTabLayout.this.typeface;
            float textSize = isSelected && selectedTextSize != 0 ? selectedTextSize : CustomTabLayout.this.textSize;

            textView.setTypeface(typeface);
            // A size of 0 leaves the label's current size.
            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    private void setTypeface(@NonNull Tab tab) {
        final TextView textView = getTextViewFromTab(tab);
        if (textView == null) {
            return;
        }

        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // TextView letter spacing is only available from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (letterSpacing != 0) {
                textView.setLetterSpacing(letterSpacing);
            }
        }

        // Keeps the label on one line, so the widths that doTabsFit reads are single-line widths.
        textView.setMaxLines(1);
        textView.setLines(1);
        textView.setSingleLine();

        textView.setAllCaps(isTextAllCaps);
    }

    private TextView getTextViewAtIndex(int index) {
        Tab tab = getTabAt(index);
        TextView textView = getTextViewFromTab(tab);

        return textView;
    }

    // The first child holds one view group per tab; the tab's label is its TextView child
    private TextView getTextViewFromTab(Tab tab) {
        // Relies on the base layout keeping its tab strip as child 0, with one view per tab in
        // position order. The label is the first TextView inside the tab view, and a tab with none
        // gives null.
        ViewGroup segmentedGroup = (ViewGroup) getChildAt(0);
        ViewGroup tabGroup = (ViewGroup) segmentedGroup.getChildAt(tab.getPosition());

        final int count = tabGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = tabGroup.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
        }

        return null;
    }

    private boolean doTabsFit(int maxWidth) {
        for (int i = 0; i < getTabCount(); ++i) {
            int tabWidth = getTabWidth(i);

            if (tabWidth > maxWidth) {
                return false;
            }
        }

        return true;
    }

    /**
     * Label width plus the tab view's left and right padding, the space the tab takes in the
     * strip; 0 when the tab has no label.
     */
    private int getTabWidth(int tabIndex) {
        TextView textView = getTextViewAtIndex(tabIndex);
        if (textView == null) {
            return 0;
        }

        int width = textView.getWidth();
        ViewParent parent = textView.getParent();
        if (parent != null && parent instanceof View) {
            View parentView = (View) parent;
            width += parentView.getPaddingLeft() + parentView.getPaddingRight();
        }

        return width;
    }

    // Spreads the leftover width over every tab narrower than the widest one
    private void ensureTabsFilled(int width) {
        int[] currentWidths = new int[getTabCount()];
        int totalWidth = 0;
        int maxTabWidth = 0;
        for (int i = 0; i < getTabCount(); ++i) {
            currentWidths[i] = getTabWidth(i);
            totalWidth += currentWidths[i];
            if (currentWidths[i] > maxTabWidth) {
                maxTabWidth = currentWidths[i];
            }
        }

        // Only spare space is shared out. This runs only after some tab exceeded its equal share,
        // so a sum below the width means at least two tabs exist and the divisor is at least 1.
        // For widths 300, 200 and 150 in 1000 px, the 350 left over divided by 2 gives 175, so the
        // minimum widths become 375 and 325 while the 300 px tab stays.
        if (totalWidth < width) {
            int leftOver = width - totalWidth;
            int addedWidth = leftOver/(getTabCount() - 1);

            for (int i = 0; i < currentWidths.length; ++i) {
                int currentWidth = currentWidths[i];

                // Every tab equal to the widest width is skipped, so with ties more than one tab
                // keeps its size.
                if (maxTabWidth != currentWidth) {
                    TextView textView = getTextViewAtIndex(i);

                    if (textView != null) {
                        ViewParent parent = textView.getParent();
                        if (parent != null && parent instanceof View) {
                            int newWidth = currentWidth + addedWidth;

                            ((View) parent).setMinimumWidth(newWidth);
                        }
                    }
                }
            }
        }
    }
}
