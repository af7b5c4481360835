// Stand-in for PhotoView (not served by Maven Central): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /**
     * @param x where the tap hit the photo, from 0 (left edge) to 1 (right edge)
     * @param y where the tap hit the photo, from 0 (top edge) to 1 (bottom edge)
     */
    void onPhotoTap(ImageView view, float x, float y);
}
