// Stand-in for the image-cropper library's crop screen (com.theartofdev.edmodo.cropper.CropImageActivity).
// It has no layout: it lets the user pick an image, centre-crops it to the requested ratio and
// returns the cropped JPEG in the cache folder.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ImageCropper;

/**
 * Started by ImageCropper.Builder.start. Opens the system picker (ACTION_GET_CONTENT, image/*),
 * and on a pick finishes with RESULT_OK and the cropped file's Uri, with 204 and the exception
 * when the image cannot be read or written, or with RESULT_CANCELED when nothing was picked.
 */
public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen is still waiting for the picker it opened before.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        try {
            File file = cropToCache(data.getData(),
                    getIntent().getIntExtra(ImageCropper.EXTRA_ASPECT_X, 0),
                    getIntent().getIntExtra(ImageCropper.EXTRA_ASPECT_Y, 0));
            result.putExtra(ImageCropper.EXTRA_RESULT_URI, Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(ImageCropper.EXTRA_RESULT_ERROR, e);
            setResult(ImageCropper.CROP_ERROR_RESULT_CODE, result);
        }
        finish();
    }

    /**
     * Decodes the picked image, cuts the largest centred part with the ratio aspectX:aspectY (the
     * whole image when either is 0 or less) and writes it as a JPEG into the cache folder.
     */
    private File cropToCache(Uri source, int aspectX, int aspectY) throws IOException {
        Bitmap picked;
        InputStream in = getContentResolver().openInputStream(source);
        try {
            picked = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (picked == null) {
            throw new IOException("Not a readable image: " + source);
        }

        int width = picked.getWidth();
        int height = picked.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = Math.max(1, (int) ((long) height * aspectX / aspectY));
            } else {
                cropHeight = Math.max(1, (int) ((long) width * aspectY / aspectX));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(picked, (width - cropWidth) / 2,
                (height - cropHeight) / 2, cropWidth, cropHeight);

        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Could not write " + file);
            }
        } finally {
            out.close();
        }
        return file;
    }
}
