// Stand-in for PhotoView (not served by Maven Central): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Called for a tap on the view that misses the photo.
 */
public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
