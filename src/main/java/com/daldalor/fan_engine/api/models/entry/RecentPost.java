/*
 * Describes a recent post with its media URLs, an optional overlay frame and its fan. It also
 * builds a square, face-centred Cloudinary thumbnail URL sized to a third of the screen width.
 */
package com.daldalor.fan_engine.api.models.entry;

import android.content.res.Resources;

import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.utilities.CloudinaryMediaService;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;

import lombok.ToString;

@ToString
public class RecentPost {
    public int id;
    public String photoUrl;
    public String videoUrl;
    public EntryOverlay overlayFrame;
    public Fan fan;

    public String getOverlayUrl() {
        return this.overlayFrame != null ? this.overlayFrame.frameUrl : null;
    }

    /**
     * Returns null when there is no photo. If CloudinaryMediaService yields a public id, it
     * generates a square lfill crop with face gravity and auto quality; otherwise it returns
     * photoUrl unchanged.
     */
    public String getCLCroppedURL(){
        if (this.photoUrl == null) {
            return null;
        }

        // Example: a display 1080 pixels wide gives a 360×360 crop; integer division truncates, so
        // 1000 gives 333.
        int dimension = getScreenWidth()/3;

        String publicId = CloudinaryMediaService.getInstance().getPublicIdFromUrl(this.photoUrl, false);
        if (publicId != null) {
            return MediaManager.get().url()
                    .transformation(
                            new Transformation()
                                    .width(dimension)
                                    .height(dimension)
                                    .crop("lfill")
                                    .gravity("face")
                                    .quality("auto")
                    )
                    .generate(publicId);
        } else {
            return this.photoUrl;
        }
    }

    /**
     * Reads system resources rather than a Context's, so it can be called statically.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

}
