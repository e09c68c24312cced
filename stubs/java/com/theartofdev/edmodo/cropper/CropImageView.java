// Stand-in for the image-cropper library's crop view (com.theartofdev.edmodo.cropper.CropImageView).
// Only its Guidelines enum is used by the app; the stand-in's crop screen draws no guidelines.
package com.theartofdev.edmodo.cropper;

/**
 * Holder of the Guidelines enum passed to ImageCropper's builder.
 */
public class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
