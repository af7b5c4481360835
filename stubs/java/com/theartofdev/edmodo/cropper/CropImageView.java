// Stand-in for Android-Image-Cropper (not served by Maven Central): only the members this app
// calls. There is no crop view; only its option types are kept.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /**
     * When the crop window shows its guidelines.
     */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
