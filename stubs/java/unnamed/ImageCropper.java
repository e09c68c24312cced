// Stand-in for the image-cropper library's entry point (its activity() builder and
// getActivityResult). It starts the stand-in crop screen,
// com.theartofdev.edmodo.cropper.CropImageActivity, and reads that screen's result.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Starts the crop screen with request code 203. The screen answers RESULT_OK with the cropped
 * file's Uri, 204 with the exception that stopped it, or RESULT_CANCELED.
 */
public class ImageCropper {

    public static final int CROP_REQUEST_CODE = 203;
    public static final int CROP_ERROR_RESULT_CODE = 204;

    /** int extras of the crop screen's intent: the aspect ratio; 0 keeps the whole picture. */
    public static final String EXTRA_ASPECT_X = "unnamed.ImageCropper.ASPECT_X";
    public static final String EXTRA_ASPECT_Y = "unnamed.ImageCropper.ASPECT_Y";
    /** Extras of the result intent: the cropped file's Uri, or the exception on failure. */
    public static final String EXTRA_RESULT_URI = "unnamed.ImageCropper.RESULT_URI";
    public static final String EXTRA_RESULT_ERROR = "unnamed.ImageCropper.RESULT_ERROR";

    private ImageCropper() {
    }

    public static Builder activity() {
        return new Builder();
    }

    /**
     * Reads the crop screen's result intent; null for a null intent.
     */
    public static Result getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new Result((Uri) data.getParcelableExtra(EXTRA_RESULT_URI),
                (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR));
    }

    public static class Builder {

        private int aspectX;
        private int aspectY;

        private Builder() {
        }

        /** Accepted; the crop screen shows no crop box, so it draws no guidelines. */
        public Builder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public Builder setAspectRatio(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(EXTRA_ASPECT_X, aspectX);
            intent.putExtra(EXTRA_ASPECT_Y, aspectY);
            activity.startActivityForResult(intent, CROP_REQUEST_CODE);
        }
    }

    public static class Result {

        private final Uri uri;
        private final Exception error;

        private Result(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
