/*
 * Shows a horizontal strip of six frame choices over the same bitmap: slot 0 is the plain no-frame
 * choice and slots 1 to 5 show overlay images taken from a list. setContent fills each slot and
 * shows or hides it, attaches click handlers, and then picks a default. handleFrameSelected dims
 * every slot except the chosen one and reports the choice to the listener. The listener must be
 * set before setContent, or the default pick is neither dimmed nor reported.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.entry.EntryOverlay;
import com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding;
import com.daldalor.fan_engine.databinding.LayoutScrollableFramesBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.ImageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScrollableFanFrameLayout extends HorizontalScrollView {
    private static final Logger log = LoggerFactory.getLogger(ScrollableFanFrameLayout.class);
    private LayoutScrollableFramesBinding layoutBinding;
    /**
     * Six slot bindings in display order: index 0 is the no-frame slot, and index i shows
     * overlayList entry i - 1.
     */
    private List<IncludeOverlayFrameBinding> frameList;
    private Context context;
    private ScrollableFrameLayoutListener scrollableFrameListener;

    public interface ScrollableFrameLayoutListener {
        void onNoFilterPicked();
        void onFramePicked(EntryOverlay entryOverlay);
    }

    public void setScrollableFrameListener(ScrollableFrameLayoutListener scrollableFrameListener) {
        this.scrollableFrameListener = scrollableFrameListener;
    }

    public ScrollableFanFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public ScrollableFanFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollableFanFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_scrollable_frames, this, true);

        IncludeOverlayFrameBinding[] frameBindingArray = {
                layoutBinding.frame0View,
                layoutBinding.frame1View,
                layoutBinding.frame2View,
                layoutBinding.frame3View,
                layoutBinding.frame4View,
                layoutBinding.frame5View
        };

        frameList = new ArrayList<>();
        frameList.addAll(Arrays.asList(frameBindingArray));

        this.context = context;
    }

    public void setContent(Bitmap bitmap, boolean hideNoFilterView, List<EntryOverlay> overlayList) {
        // A null list counts as empty, which hides every overlay slot.
        int overlayCount = overlayList != null ? overlayList.size() : 0;

        for (int i = 0 ; i < frameList.size(); i++) {
            final IncludeOverlayFrameBinding overlayFrame = frameList.get(i);
            EntryOverlay entryOverlay = null;

            if (i == 0) {
                overlayFrame.getRoot().setVisibility(hideNoFilterView ? View.GONE : View.VISIBLE);
                if (! hideNoFilterView) {
                    overlayFrame.frameOverlayImage.setVisibility(View.GONE);
                    overlayFrame.frameText.setText(AppStringManager.INSTANCE.getString("challenge.submission.frames.none"));
                    overlayFrame.frameBackgroundImage.setImageBitmap(bitmap);
                }
            } else {
                // Slot i maps to overlay i - 1, so overlays after the fifth have no slot and are
                // never shown.
                int overlayIndex = i - 1;

                entryOverlay = overlayIndex < overlayCount ? overlayList.get(overlayIndex) : null;
                String frameUrl = entryOverlay != null ? entryOverlay.frameUrl : null;
                // A slot shows only when its overlay has a non-empty frame URL. A missing overlay,
                // or a null or empty URL, hides it.
                boolean isAvailable = StringUtils.isNotEmpty(frameUrl);
                overlayFrame.getRoot().setVisibility(isAvailable ? View.VISIBLE : View.GONE);
                if (isAvailable) {
                    overlayFrame.frameOverlayImage.setVisibility(View.VISIBLE);
                    ImageHelper.loadImage(context, frameUrl, overlayFrame.frameOverlayImage);
                    // The label number is the slot index, so the first overlay is labelled 1.
                    overlayFrame.frameText.setText(AppStringManager.INSTANCE.getString("challenge.submission.frames.number", i));
                    overlayFrame.frameBackgroundImage.setImageBitmap(bitmap);
                }
            }

            // Only slots visible after this call get a click handler here.
            if (overlayFrame.getRoot().getVisibility() == View.VISIBLE) {
                // entryOverlay is assigned more than once, so the anonymous listener needs this
                // separate final copy to capture it.
                final EntryOverlay selectedOverlay = entryOverlay;
                overlayFrame.frameBackgroundImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleFrameSelected(overlayFrame, selectedOverlay);
                    }
                });
            }
        }

        // select one value
        if (hideNoFilterView) {
            // With the no-frame slot hidden, the first overlay becomes the default, but only if
            // the list has at least one entry. With an empty list, nothing is selected.
            if (overlayCount >= 1) {
                IncludeOverlayFrameBinding firstOverlayFrame = frameList.get(1);
                handleFrameSelected(firstOverlayFrame, overlayList.get(0));
            }
        } else {
            // Otherwise slot 0 is the default. For example, two overlays with URLs and
            // hideNoFilterView false show slots 0 to 2, hide slots 3 to 5, and pick slot 0.
            IncludeOverlayFrameBinding firstOverlayFrame = frameList.get(0);
            handleFrameSelected(firstOverlayFrame, null);
        }
    }

    private void handleFrameSelected(IncludeOverlayFrameBinding selectedOverlayFrame, EntryOverlay entryOverlay) {
        // Without a listener this returns before the alpha loop, so the slots are not dimmed
        // either.
        if (scrollableFrameListener == null) {
            log.debug("handleFrameSelected: no listener! {}", selectedOverlayFrame);
            return;
        }

        // update overlay alpha
        for (int i = 0 ; i < frameList.size(); i++) {
            IncludeOverlayFrameBinding overlayFrame = frameList.get(i);

            // Slots are matched by reference to the passed binding, not by index.
            boolean selected = overlayFrame == selectedOverlayFrame;
            overlayFrame.frameBackgroundImage.setAlpha(selected ? 1.0f : 0.3f);

            if (selected) {
                // Slot 0 reports no frame. Any other slot reports the overlay passed in.
                if (i == 0) {
                    scrollableFrameListener.onNoFilterPicked();
                } else {
                    scrollableFrameListener.onFramePicked(entryOverlay);
                }
            }
        }

    }
}
