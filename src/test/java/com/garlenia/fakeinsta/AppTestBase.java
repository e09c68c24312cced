package com.garlenia.fakeinsta;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlenia.fakeinsta.db.InstaDatabase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import unnamed.ImageCropper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on a fresh App under Robolectric. Robolectric keeps loaded classes between tests, so the
 * database and Glide singletons of one test are dropped after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetSingletons() throws Exception {
        Field instance = InstaDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        InstaDatabase database = (InstaDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
        Glide.tearDown();
    }

    protected static InstaDatabase database() {
        return InstaDatabase.getInstance(App.getAppContext());
    }

    /** The crop screen that the activity started for a result, or null when it started none. */
    protected static Intent cropperStarted(Activity activity) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() != null
                    && CropImageActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                assertEquals(ImageCropper.CROP_REQUEST_CODE, started.requestCode);
                return started.intent;
            }
        }
        return null;
    }

    /** Waits up to 5 s for the view to show a picture whose centre has the given colour. */
    protected static void assertShows(ImageView view, int color) {
        long deadline = System.currentTimeMillis() + 5000;
        int seen = 0;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                seen = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                if (seen == color) {
                    return;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(Integer.toHexString(color), Integer.toHexString(seen));
    }

    /** Answers under /page/ with status 200 and a login page instead of JSON, then counts asked down. */
    protected static void serveLoginPage(HttpServer server, final CountDownLatch asked) {
        server.createContext("/page/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] page = "<html><body>Login</body></html>".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
                exchange.close();
                asked.countDown();
            }
        });
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A PNG of one colour in the cache folder, as a picker would hand it over. */
    protected static File picture(int color, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
