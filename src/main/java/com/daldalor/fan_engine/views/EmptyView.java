/*
 * Shows either an empty-state panel or a loading panel, built from layout_empty_view inflated into
 * this LinearLayout. The empty panel has a background image, a status image and top, status and
 * detail texts. The loading panel has its own text. A new view always starts on the empty panel,
 * because init ends with setLoading(false). Text setters hide their view on null and show it
 * otherwise. Apart from the last background image id, the getters read state back from the bound
 * views, not from fields.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.databinding.LayoutEmptyViewBinding;
import com.daldalor.fan_engine.utilities.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmptyView extends LinearLayout {
    //region Fields
    private static final Logger log = LoggerFactory.getLogger(EmptyView.class);

    /**
     * Created in init, which every constructor calls; every accessor and setter below dereferences
     * it.
     */
    private LayoutEmptyViewBinding layout;

    private int emptyBackgroundImage;
    //endregion

    //region Properties
    public LayoutEmptyViewBinding getLayout() {
        return layout;
    }

    /**
     * The resource id last passed to setEmptyBackgroundImage, 0 if none.
     */
    public int getEmptyBackgroundImage() {
        return emptyBackgroundImage;
    }

    /**
     * Null while the status text is hidden.
     */
    public String getStatusText() {
        // Visibility is checked because setStatusText(null) only hides the view and leaves its old
        // text in place, so reading the text alone could return a stale value.
        if (layout.emptyStatusText.getVisibility() != View.VISIBLE) {
            return null;
        }
        return layout.emptyStatusText.getText().toString();
    }

    public String getLoadingText() {
        return layout.loadingText.getText().toString();
    }

    public boolean isLoading() {
        return layout.loadingLayout.getVisibility() == View.VISIBLE;
    }
    //endregion

    //region Constructors
    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    //endregion

    //region Initialization
    private void init(Context context) {
        // Attaching to this with true makes the inflated views children of this layout, and the
        // binding keeps references to them.
        layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_empty_view, this, true);
        setLoading(false);
    }
    //endregion

    //region Public Methods
    public void setEmptyBackgroundImage(int resourceId) {
        // Stored before the image is loaded, so the getter returns the id even if decoding fails
        // below.
        emptyBackgroundImage = resourceId;
        layout.backgroundImageView.setVisibility(View.VISIBLE);
        // OutOfMemoryError is caught as well as exceptions, so a bitmap too large to decode only
        // prints a stack trace, and the image view still stays visible.
        try {
            layout.backgroundImageView.setImageResource(resourceId);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        // The status text turns white whenever a background image is set; nothing in this class
        // sets it back.
        layout.emptyStatusText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
    }

    public void setStatusImage(int resourceId) {
        // A resource id of 0 hides the status image and skips loading.
        layout.emptyStatusImage.setVisibility(resourceId != 0 ? View.VISIBLE : View.GONE);
        if (resourceId != 0) {
            try {
                layout.emptyStatusImage.setImageResource(resourceId);
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setStatusImage(int resourceId, float heightInDp) {
        layout.emptyStatusImage.setVisibility(resourceId != 0 ? View.VISIBLE : View.GONE);
        if (resourceId != 0) {
            // The height is written into the existing layout params in pixels, converted from dp
            // by Utils.dpToPx; requestLayout below is needed because changing the params object in
            // place does not trigger a new layout.
            layout.emptyStatusImage.getLayoutParams().height = Utils.dpToPx(getContext(), heightInDp);
            try {
                layout.emptyStatusImage.setImageResource(resourceId);
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
            layout.emptyStatusImage.requestLayout();
        }
    }

    public void setTopText(int textId) {
        String text = null;
        // Only positive ids are resolved; 0 or a negative id leaves text null, and the String
        // overload then hides the top text.
        if(textId > 0)
            text = getContext().getString(textId);

        setTopText(text);
    }

    public void setTopText(String text) {
        layout.emptyStatusTopText.setVisibility(text != null ? View.VISIBLE : View.GONE);
        if(text != null)
            layout.emptyStatusTopText.setText(text);
    }

    public void setStatusText(int textId) {
        String text = null;
        // Same rule as the top text: an id of 0 or less becomes null and hides the status text.
        if(textId > 0)
            text = getContext().getString(textId);

        setStatusText(text);
    }

    public void setStatusText(String text) {
        layout.emptyStatusText.setVisibility(text != null ? View.VISIBLE : View.GONE);
        if(text != null)
            layout.emptyStatusText.setText(text);
    }

    public void setStatusDetailText(int textId) {
        // Unlike the two overloads above, this one shows the view and calls setText for any
        // non-zero id.
        layout.emptyStatusDetailText.setVisibility(textId != 0 ? View.VISIBLE : View.GONE);
        if (textId != 0)
            layout.emptyStatusDetailText.setText(textId);
    }

    public void setStatusDetailText(String text) {
        layout.emptyStatusDetailText.setVisibility(text != null ? View.VISIBLE : View.GONE);
        if(text != null)
            layout.emptyStatusDetailText.setText(text);
    }

    public void setLoadingText(int textId) {
        // The loading-text setters never change visibility; only setLoading shows or hides the
        // loading panel.
        layout.loadingText.setText(textId);
    }

    public void setLoadingText(String text, int textColor) {
        layout.loadingText.setText(text);
        layout.loadingText.setTextColor(textColor);
    }

    public void setLoadingText(String text) {
        layout.loadingText.setText(text);
    }

    public void setLoading(boolean loading) {
        // The two panels are always set to opposite visibility, so exactly one of them is shown.
        layout.emptyLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        layout.loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
    //endregion
}
