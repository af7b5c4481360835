/*
 * Renders an Entry's media as either a video or a still image, never both, with an optional
 * overlay aligned to the bottom of whichever is shown. DETAIL mode uses the full-screen image URL,
 * fit-center scaling, wrap-content height, starts the video unmuted and lets a tap open a zoomable
 * dialog. Other modes use the cropped URL, center-crop scaling and a fixed height, and start
 * muted. The mute state lives in isMuted: a tap on the video toggles it, and syncMute reapplies
 * it. showVideoView switches between the preview image and the spinner and is driven by the video
 * view holder's playback callbacks.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.databinding.DialogZoomableImageBinding;
import com.daldalor.fan_engine.databinding.LayoutMessageMediaBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.VideoProxy;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;

import im.ene.toro.exoplayer2.ExoVideoView;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageMediaView extends FanStreamCell {
    //region Fields
    private static final Logger log = LoggerFactory.getLogger(MessageMediaView.class);

    /**
     * Current mute state; reset on each setEntry, flipped by taps on the video and reapplied by
     * syncMute.
     */
    private boolean isMuted;
    private LayoutMessageMediaBinding layout;
    //endregion

    //region Constructors
    public MessageMediaView(Context context) {
        super(context);
        // The attrs argument is not read by init, so null is fine here.
        init(null);
    }

    public MessageMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MessageMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    //endregion

    //region Initialization
    private void init(AttributeSet attrs) {
        layout = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_message_media, this, true);
    }
    //endregion

    //region Overrides
    @Override
    public void setEntry(final Entry entry) {
        // Super runs first, so getEntry reflects the new entry even when the view is about to be
        // hidden for null.
        super.setEntry(entry);

        if (entry == null) {
            setVisibility(View.GONE);
            return;
        }

        // messageViewType is read here, so it must be set before setEntry for DETAIL to pick the
        // full-screen URL.
        String imageUrl = this.messageViewType == MessageViewType.DETAIL ? entry.getCLFullScreenURL() : entry.getCLCroppedURL();
        final String videoUrl = entry.videoUrl;
        String overlayUrl = entry.getOverlayUrl();

        boolean hasVideo = StringUtils.isNotEmpty(videoUrl);
        boolean hasImage = StringUtils.isNotEmpty(imageUrl);

        // Presence is tested with isNotEmpty, so null and "" URLs both count as missing, and the
        // whole view is hidden.
        if (!hasVideo && !hasImage) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            // show either the video or the content image, but not both
            layout.videoView.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
            layout.contentImageView.setVisibility(hasVideo ? View.GONE : View.VISIBLE);

            if (!hasVideo) {
                // Setting new params replaces those from the layout, so any RelativeLayout rules
                // defined there for the content image are dropped. The height is WRAP_CONTENT in
                // DETAIL and the fan_stream_image_height dimension otherwise.
                layout.contentImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getImageVideoHeight(false)));
                setImageScaleType();
            }

            // With a video, the image URL goes to the preview image laid over the video instead of
            // to the content image.
            ImageView imageView = hasVideo ? layout.videoPreviewImageView : layout.contentImageView;
            ImageHelper.loadImage(getContext(), imageUrl, imageView);

            boolean hasOverlay = StringUtils.isNotEmpty(overlayUrl);
            layout.overlayImageView.setVisibility(hasOverlay ? View.VISIBLE : View.GONE);
            if (hasOverlay) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.overlayImageView.getLayoutParams();
                // addRule changes the overlay's existing params, and each bind points the bottom
                // alignment at the view being shown.
                params.addRule(RelativeLayout.ALIGN_BOTTOM, hasVideo ? layout.videoView.getId() : layout.contentImageView.getId());
                ImageHelper.loadImage(getContext(), overlayUrl, layout.overlayImageView);
            }

            if (hasVideo) {
                // Each bind starts with the preview visible and the spinner hidden; the holder's
                // playback callbacks change them later.
                showVideoView(false, false);

                // The view plays the proxy URL from VideoProxy, not the entry's raw video URL.
                String proxyUrl = VideoProxy.getProxy().getProxyUrl(videoUrl);
                Uri videoUri = Uri.parse(proxyUrl);
                layout.videoView.setMedia(videoUri);

                // Worked case: in DETAIL this gives false, so the video starts at volume 1; in
                // FAN_STREAM, CHALLENGES or REPOST it gives true, so it starts at volume 0.
                isMuted = this.messageViewType != MessageViewType.DETAIL;
                setMuted(isMuted);

                layout.videoView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isMuted = !isMuted;
                        setMuted(isMuted);
                    }
                });
            }

            // Tap-to-zoom is wired only for still images in DETAIL mode; the captured url is the
            // full-screen URL picked above.
            if (messageViewType == MessageViewType.DETAIL && !hasVideo) {
                final String url = imageUrl;
                layout.contentImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFullScreenImage(url);
                    }
                });
            }
        }
    }
    //endregion

    //region Private Methods
    private int getImageVideoHeight(boolean isCL) {
        // true returns the video_post_height dimension. false returns WRAP_CONTENT in DETAIL and
        // the fan_stream_image_height dimension otherwise. Both dimensions are in pixels.
        if (isCL)
            return getContext().getResources().getDimensionPixelSize(R.dimen.video_post_height);
        else
            return this.messageViewType == MessageViewType.DETAIL ? ViewGroup.LayoutParams.WRAP_CONTENT : getContext().getResources().getDimensionPixelSize(R.dimen.fan_stream_image_height);
    }

    private void setImageScaleType() {
        if (messageViewType == MessageViewType.DETAIL) {
            layout.contentImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            layout.contentImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
    //endregion

    //region Public Methods
    public void syncMute() {
        setMuted(isMuted);
    }

    public void setMuted(boolean muted) {
        // Guards against a missing video view by logging and doing nothing.
        if(layout.videoView == null) {
            log.debug("setMuted: videoView is null! {}", muted);
            return;
        }

        String key;
        float volume;
        if(muted) {
            // Muting sets volume 0 and unmuting sets 1, and the label text comes from
            // AppStringManager under the key chosen here.
            volume = 0;
            key = "fanstream.video.banner.muted.false";
        } else {
            volume = 1;
            key = "fanstream.video.banner.muted.true";
        }

        layout.videoView.setVolume(volume);

        layout.muteTextView.setText(AppStringManager.INSTANCE.getString(key));
    }

    public void showVideoView(boolean videoVisible, boolean spinnerVisible) {
        // Preparing calls this with (false, true) to keep the preview and show the spinner;
        // playback start calls it with (true, false) to reveal the video.
        layout.loadingSpinner.setVisibility(spinnerVisible ? View.VISIBLE : View.GONE);
        layout.videoPreviewImageView.setVisibility(videoVisible ? View.GONE : View.VISIBLE);
    }

    public ExoVideoView getVideoView() {
        return layout.videoView;
    }

    private void showFullScreenImage(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);

        // Inflated with no parent because the dialog supplies the window; its root becomes the
        // dialog's content.
        DialogZoomableImageBinding dialogLayout = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_zoomable_image, null, false);
        builder.setView(dialogLayout.getRoot());

        ImageHelper.loadImage(getContext(), url, dialogLayout.imageView);

        final AlertDialog dialog = builder.create();
        dialogLayout.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The close button, taps outside the photo and touches outside the dialog all dismiss it.
        dialogLayout.imageView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    //endregion
}
