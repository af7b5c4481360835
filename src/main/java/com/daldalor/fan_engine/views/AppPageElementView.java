/*
 * Shows one app page element as a card. The background image is as wide as the screen and as tall
 * as the element's aspect ratio allows, with optional title, header and footer text. Nothing is
 * shown until setupAppPageElement is called. That method fills in a default aspect on the element
 * itself, sizes the image, sets the texts that are present, and either loads the image through
 * AppPageCacheManager or makes the card transparent.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.AppPageCacheManager;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.apppage.AppPageElement;
import com.daldalor.fan_engine.databinding.CellAppPageElementBinding;
import com.daldalor.fan_engine.enums.AppPageElementAspectRatio;

public class AppPageElementView extends LinearLayout {

    /**
     * Binding for the inflated cell layout, set by init from every constructor.
     */
    private CellAppPageElementBinding layout = null;
    /**
     * The element last passed to setupAppPageElement; null until then.
     */
    private AppPageElement appPageElement = null;

    public AppPageElementView(Context context) {
        super(context);
        init(context);
    }

    public AppPageElementView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppPageElementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        layout = DataBindingUtil.inflate(inflater, R.layout.cell_app_page_element, this, true);
    }

    public void setupAppPageElement(AppPageElement appPageElement) {

        // A null element leaves the view exactly as it was.
        if (appPageElement == null) {
            return;
        }

        this.appPageElement = appPageElement;

        // A missing aspect is written back into the caller's element as FIVE_OF_ONE, so later
        // readers of that element see the default too.
        if(this.appPageElement.getAspect() == null){
            this.appPageElement.setAspect(AppPageElementAspectRatio.FIVE_OF_ONE.getAspect());
        }


        // The width is the full screen width from the app context, and the height is that width
        // times the ratio's numerical value, truncated by the int cast; for example a width of
        // 1080 px and a value of 0.5 give 540 px.
        DisplayMetrics displayMetrics = FanEngine.getContext().getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                displayMetrics.widthPixels,
                (int)(displayMetrics.widthPixels * AppPageElementAspectRatio.getNumericalValue(this.appPageElement.getAspect())));

        layout.backgroundImageView.setLayoutParams(params);

        String title = this.appPageElement.getTitle();
        // Each text is set only when it is non-empty. The header and footer views are also made
        // visible, but the title view's visibility is left as it is.
        if (title != null && !title.isEmpty()) {
            layout.titleTextView.setText(appPageElement.getTitle());
        }

        String footer = this.appPageElement.getFooter();
        if (footer != null && !footer.isEmpty()) {
            layout.footerTextView.setText(appPageElement.getFooter());
            layout.footerTextView.setVisibility(View.VISIBLE);
        }

        String header = this.appPageElement.getHeader();
        if (header != null && !header.isEmpty()) {
            layout.headerTextView.setText(appPageElement.getHeader());
            layout.headerTextView.setVisibility(View.VISIBLE);
        }

        String imageUrl = this.appPageElement.getImage_url();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // Any exception or error from loading is caught and printed, so a failed load leaves
            // the card without its image instead of crashing the screen.
            try {
                AppPageCacheManager.getInstance().loadImage(
                        getContext(),
                        this.appPageElement.getUrl(),
                        imageUrl,
                        layout.backgroundImageView,
                        -1);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        } else {
            // no image: make the card transparent
            layout.mainLayout.setCardBackgroundColor(Color.TRANSPARENT);
        }
    }

}
