/*
 * Tests the user-creation form under Robolectric. Each test builds the activity through the
 * private open helper, which idles the main looper, and then drives views by id. Results are
 * checked through database().getInstaDao(), the message list screen, toasts or the preference
 * counters. The database starts with one user, so a newly saved user sits at index 1 and the user
 * count goes from 1 to 2. The search test answers from a local HTTP stub and polls the main looper
 * with short sleeps, because its responses arrive off the main thread.
 */
package com.garlenia.fakeinsta.messagelist.create;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.garlenia.fakeinsta.AppTestBase;
import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.messagelist.list.MessageListActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import searchstub.UserSearchServer;
import unnamed.AppPreferences;
import unnamed.ImageCropper;
import unnamed.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Robolectric decode and draw real bitmaps, which the avatar
 * pixel-colour checks rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCreateActivityTest extends AppTestBase {

    @Test
    public void composeCreatesUserShownOnReturn() {
        ActivityController<MessageListActivity> list = Robolectric.buildActivity(MessageListActivity.class).setup();
        list.get().findViewById(R.id.compose_button).performClick();
        // The form is built from the intent the list screen recorded as started, so it gets
        // exactly the extras the compose button set.
        UserCreateActivity form = open(shadowOf(list.get()).getNextStartedActivity());

        // Saving with an empty name must toast, keep the form open and leave only the one existing
        // user in the database.
        form.findViewById(R.id.save_button).performClick();
        assertEquals("İsim alanı zorunludur", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(1, database().getInstaDao().getUsers().size());

        type(form, R.id.name_input, "Ada");
        ((Switch) form.findViewById(R.id.primary_switch)).setChecked(true);
        // Captured before saving so the stored timestamp can be bounded; the 1000 ms slack below
        // tolerates clock granularity.
        long before = System.currentTimeMillis();
        form.findViewById(R.id.save_button).performClick();
        assertTrue(form.isFinishing());
        List<UserModel> users = database().getInstaDao().getUsers();
        assertEquals(2, users.size());
        UserModel user = users.get(1);
        assertEquals("Ada", user.getTitle());
        // With no avatar picked, the image URL is stored as an empty string. The primary switch
        // becomes the verified flag, and unread is stored as false.
        assertEquals("", user.getImageUrl());
        assertEquals(Boolean.TRUE, user.getVerified());
        assertEquals(Boolean.FALSE, user.getUnread());
        assertTrue(user.getTimestamp().getTime() >= before - 1000
                && user.getTimestamp().getTime() <= System.currentTimeMillis());

        // Pausing and resuming makes the list reload. Idling then runs the posted work before the
        // adapter is counted, and the new user appears at row 1 after the existing one.
        list.pause().resume();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = list.get().findViewById(R.id.list_message);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Ada", text(rows.getLayoutManager().findViewByPosition(1), R.id.titleText));
    }

    @Test
    public void avatarNeedsPermissionsAndComesFromCropper() throws Exception {
        UserCreateActivity form = open(new Intent(RuntimeEnvironment.getApplication(), UserCreateActivity.class));
        // Without granted permissions, the avatar tap only toasts and no cropper intent is
        // started.
        form.findViewById(R.id.pick_avatar).performClick();
        assertEquals("Denied", ShadowToast.getTextOfLatestToast());
        assertNull(cropperStarted(form));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.pick_avatar).performClick();
        Intent crop = cropperStarted(form);
        // The avatar cropper is asked for a square crop: aspect 1 by 1.
        assertEquals(1, crop.getIntExtra(ImageCropper.EXTRA_ASPECT_X, 0));
        assertEquals(1, crop.getIntExtra(ImageCropper.EXTRA_ASPECT_Y, 0));
        Uri picture = Uri.fromFile(picture(Color.BLUE, 8, 8));
        // Feeding RESULT_OK with the result URI back to the form stands in for the cropper
        // finishing. The form must then show the blue 8 by 8 picture and later store the URI
        // string as the image URL.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(ImageCropper.EXTRA_RESULT_URI, picture));
        assertShows((ImageView) form.findViewById(R.id.create_avatar_image), Color.BLUE);

        type(form, R.id.name_input, "Ada");
        form.findViewById(R.id.save_button).performClick();
        assertEquals(picture.toString(), database().getInstaDao().getUsers().get(1).getImageUrl());
    }

    @Test
    public void searchPickFillsNameAvatarAndVerified() throws Exception {
        // Port 0 lets the stub bind any free port, which is read back from server.getAddress()
        // when building searchUrl.
        HttpServer server = UserSearchServer.start(0, new File("stubs/search-users.json"));
        final CountDownLatch asked = new CountDownLatch(1);
        // The latch is handed to serveLoginPage, and the test later waits on it after searching
        // under /page/, so its release shows that the request reached the stub.
        serveLoginPage(server, asked);
        try {
            UserCreateActivity form = open(new Intent(RuntimeEnvironment.getApplication(), UserCreateActivity.class));
            // searchUrl is a field the test overwrites, pointing the form at the stub on the port
            // it actually bound.
            form.searchUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/page/?query=";
            form.findViewById(R.id.search_button).performClick();
            assertEquals(View.VISIBLE, form.findViewById(R.id.search_input).getVisibility());
            assertEquals(View.GONE, form.findViewById(R.id.header_text).getVisibility());

            type(form, R.id.search_input, "ein");
            // Waits up to 5 s for the server to see the request; the form's fetch runs off the
            // main thread.
            assertTrue(asked.await(5, TimeUnit.SECONDS));
            long deadline = System.currentTimeMillis() + 5000;
            View progress = form.findViewById(R.id.progress_view);
            // The do-while idles at least once even if progress is already hidden, then keeps
            // idling until it is GONE or 5 s pass. The adapter must still be empty afterwards.
            do {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            } while (progress.getVisibility() != View.GONE && System.currentTimeMillis() < deadline);
            assertEquals(0, form.userAdapter.getItemCount());

            // Switching to the topsearch path makes the stub answer with its JSON user list, so
            // this query should produce one result.
            form.searchUrl = "http://127.0.0.1:" + server.getAddress().getPort()
                    + "/web/search/topsearch/?context=blended&query=";
            type(form, R.id.search_input, "einst");
            deadline = System.currentTimeMillis() + 5000;
            // Polls until the adapter has rows; the extra idle after the loop lets the
            // RecyclerView lay out row 0 before it is read.
            while (form.userAdapter.getItemCount() == 0 && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            ShadowLooper.idleMainLooper();
            RecyclerView results = form.findViewById(R.id.search_results);
            assertEquals(1, results.getAdapter().getItemCount());
            View row = results.getLayoutManager().findViewByPosition(0);
            assertEquals("Albert Einstein", text(row, R.id.fullNameTextView));
            assertEquals("einstein", text(row, R.id.usernameTextView));
            assertEquals(View.VISIBLE, row.findViewById(R.id.userVerifiedIcon).getVisibility());

            // Tapping a result closes the search UI. It fills the name with the username rather
            // than the full name and sets the verified switch.
            row.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, form.findViewById(R.id.search_input).getVisibility());
            assertEquals(View.VISIBLE, form.findViewById(R.id.header_text).getVisibility());
            assertEquals("einstein", text(form.findViewById(android.R.id.content), R.id.name_input));
            assertTrue(((Switch) form.findViewById(R.id.primary_switch)).isChecked());

            form.findViewById(R.id.save_button).performClick();
            UserModel user = database().getInstaDao().getUsers().get(1);
            assertEquals("einstein", user.getTitle());
            // The stored image URL is the app's drawable resource URI, not a picture from the
            // search result.
            assertEquals("android.resource://com.garlenia.fakeinsta/drawable/avatar", user.getImageUrl());
            assertEquals(Boolean.TRUE, user.getVerified());
        } finally {
            // Runs in finally so the stub's port is released even when an assertion fails; 0 means
            // no delay.
            server.stop(0);
        }
    }

    @Test
    public void firstRunDialogAndInterstitialCounter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCreateActivity.class);
        // On first launch the dialog is non-cancelable, shows only its left button, and the
        // full-post counter becomes 1.
        open(intent);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertFalse(shadowOf(first).isCancelable());
        assertEquals(View.GONE, first.findViewById(R.id.alert_right_button).getVisibility());
        assertEquals(1, AppPreferences.get().getInt("adsCounterFullPost", -1));

        // A second launch shows a fresh dialog because the first was never dismissed; tapping its
        // left button sets the userCreate flag.
        ActivityController<UserCreateActivity> controller = Robolectric.buildActivity(UserCreateActivity.class, intent).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        second.findViewById(R.id.alert_left_button).performClick();
        assertFalse(second.isShowing());
        assertTrue(AppPreferences.get().getBoolean("userCreate", false));
        assertEquals(2, AppPreferences.get().getInt("adsCounterFullPost", -1));

        open(intent);
        // Once the flag is set, a third launch shows no new dialog, so the latest dialog is still
        // the second one.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertEquals(3, AppPreferences.get().getInt("adsCounterFullPost", -1));
        // Each resume advances the counter, and it wraps after 4: 3, then 4, then 0, then 1.
        int[] counters = {4, 0, 1};
        for (int counter : counters) {
            controller.pause().resume();
            assertEquals(counter, AppPreferences.get().getInt("adsCounterFullPost", -1));
        }
    }

    /**
     * setup() runs create, start and resume; idling afterwards runs posted main-thread work so
     * dialogs and toasts exist before assertions.
     */
    private static UserCreateActivity open(Intent intent) {
        UserCreateActivity form = Robolectric.buildActivity(UserCreateActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return form;
    }
}
