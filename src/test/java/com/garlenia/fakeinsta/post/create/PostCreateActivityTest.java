/*
 * Tests the post form. It covers creating and editing posts from the feed, validation toasts,
 * cropper-supplied pictures, user search against a local HTTP stub, the first-run dialog, and the
 * banner choice. open builds the form and idles, pick answers the cropper with a picture URI, and
 * the await and idle helpers poll the main looper with sleeps while off-thread image or search
 * work finishes. The database starts with one seed post, so a new post is read back at index 1,
 * and a refused submit leaves the count at 1. Permissions are granted through the helper before
 * any picture is picked.
 */
package com.garlenia.fakeinsta.post.create;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.garlenia.fakeinsta.AppTestBase;
import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.post.list.PostListActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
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
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import searchstub.UserSearchServer;
import unnamed.AppPreferences;
import unnamed.ImageCropper;
import unnamed.PostModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostCreateActivityTest extends AppTestBase {

    /**
     * The stub path whose answer contains the searched user list.
     */
    private static final String SEARCH_PATH = "/web/search/topsearch/?context=blended&query=";

    @Test
    public void createFromFeedStoresPostAndFeedShowsItFirst() throws Exception {
        grantPermissions();
        ActivityController<PostListActivity> feedController = Robolectric.buildActivity(PostListActivity.class).setup();
        PostListActivity feed = feedController.get();
        feed.findViewById(R.id.v_create_post).performClick();
        PostCreateActivity form = open(shadowOf(feed).getNextStartedActivity());

        // A 32 by 18 picture roughly matches the 16:9 crop the post picture asks for.
        Uri picture = Uri.fromFile(picture(Color.BLUE, 32, 18));
        pick(form, R.id.preview_image, picture);
        type(form, R.id.input_title, "ada");
        type(form, R.id.input_name, "Analytical notes");
        type(form, R.id.input_like_count, "1234");
        type(form, R.id.input_tags, "bob");
        type(form, R.id.input_follower_count, "5");
        type(form, R.id.input_commenter, "carl");
        type(form, R.id.input_comment, "Nice");
        type(form, R.id.input_location, "Paris");
        type(form, R.id.input_link, "2 hours ago");
        form.findViewById(R.id.submit_button).performClick();
        // A successful submit finishes the form. The new post is stored after the seed post but
        // shown at the top of the feed.
        assertTrue(form.isFinishing());

        List<PostModel> posts = database().getInstaDao().getAllPosts();
        assertEquals(2, posts.size());
        PostModel post = posts.get(1);
        assertEquals(picture.toString(), post.getPostPicUri());
        // No avatar was picked, so the profile picture URI is stored empty, and a new post starts
        // unliked.
        assertEquals("", post.getProfilePicUri());
        assertEquals(Boolean.FALSE, post.getLiked());

        feedController.pause().resume();
        ShadowLooper.idleMainLooper();
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("ada", text(row, R.id.postUsernameText));
        assertEquals("ada Analytical notes", text(row, R.id.fullNameText));
        // The row combines inputs: tags and the grouped like count (1234 becomes 1,234) form one
        // sentence, the follower count fills the comment count, and commenter and comment are
        // joined with a space.
        assertEquals("Liked by bob and 1,234 others", text(row, R.id.commentsCountText));
        assertEquals("View all 5 comments", text(row, R.id.likesTextView));
        assertEquals("carl Nice", text(row, R.id.dateText));
        assertEquals("Paris", text(row, R.id.location));
        assertEquals("2 hours ago", text(row, R.id.captionText));
    }

    @Test
    public void invalidFormsToastAndSaveNothing() throws Exception {
        grantPermissions();
        PostCreateActivity form = open(new Intent(context(), PostCreateActivity.class));

        // Checks run in this order: picture, title, commenter, comment, like count, follower
        // count. Each earlier error is cleared before the next one is provoked.
        assertRefused(form, R.string.enter_post_toast);
        pick(form, R.id.preview_image, Uri.fromFile(picture(Color.BLUE, 32, 18)));
        // A title of only spaces is refused like an empty one.
        type(form, R.id.input_title, "   ");
        assertRefused(form, R.string.enter_post_title_toast);
        type(form, R.id.input_title, "ada");
        type(form, R.id.input_commenter, "carl");
        assertRefused(form, R.string.enter_post_comment_toast);
        type(form, R.id.input_commenter, "");
        type(form, R.id.input_comment, "Nice");
        assertRefused(form, "Yorumu ve yorum yapan kişi beraber yazılmalı!");
        type(form, R.id.input_comment, "");
        // Counts must be whole numbers: "1.5" and "x" are both refused.
        type(form, R.id.input_like_count, "1.5");
        assertRefused(form, R.string.enter_post_like_count_error);
        type(form, R.id.input_like_count, "");
        type(form, R.id.input_follower_count, "x");
        assertRefused(form, R.string.enter_follower_count_error);

        type(form, R.id.input_follower_count, "");
        // With the optional fields empty, saving succeeds. Both counts default to 0, and the
        // location falls back to a string resource.
        form.findViewById(R.id.submit_button).performClick();
        assertTrue(form.isFinishing());
        PostModel post = database().getInstaDao().getAllPosts().get(1);
        assertEquals(Long.valueOf(0), post.getLikeCount());
        assertEquals(Long.valueOf(0), post.getCommentCount());
        assertEquals(form.getString(R.string.instagram), post.getLocationText());
    }

    @Test
    public void editFromFeedUpdatesThatPost() {
        PostListActivity feed = Robolectric.buildActivity(PostListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        // The edit button on the first feed row opens the form for the seed post.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.editPost).performClick();
        PostCreateActivity form = open(shadowOf(feed).getNextStartedActivity());

        View root = form.getWindow().getDecorView();
        assertEquals(form.getString(R.string.title_edit_post), text(root, R.id.title_text));
        assertEquals("Einstein", text(root, R.id.input_title));
        assertEquals("E=mc^2", text(root, R.id.input_name));
        assertEquals("13433483", text(root, R.id.input_follower_count));
        assertEquals("12997230123", text(root, R.id.input_like_count));
        assertEquals("Newton", text(root, R.id.input_commenter));
        assertEquals("Yeah, relation between mass and energy.", text(root, R.id.input_comment));
        assertEquals("Newton, Plank", text(root, R.id.input_tags));
        assertEquals("Zurich", text(root, R.id.input_location));
        assertEquals("1 hour ago", text(root, R.id.input_link));

        // Read before editing so untouched fields can be compared afterwards.
        PostModel before = database().getInstaDao().getPost("idKendall");
        type(form, R.id.input_title, "Bohr");
        type(form, R.id.input_like_count, "7");
        form.findViewById(R.id.submit_button).performClick();
        assertTrue(form.isFinishing());
        // Still one post, so the edit updated the existing row rather than inserting one; the
        // title input is stored as the owner name.
        assertEquals(1, database().getInstaDao().getAllPosts().size());
        PostModel after = database().getInstaDao().getPost("idKendall");
        assertEquals("Bohr", after.getOwnerName());
        assertEquals(Long.valueOf(7), after.getLikeCount());
        assertEquals(before.getCommentCount(), after.getCommentCount());
        assertEquals(before.getPostPicUri(), after.getPostPicUri());
        assertEquals(before.getProfilePicUri(), after.getProfilePicUri());
        assertEquals("Zurich", after.getLocationText());
    }

    @Test
    public void unknownPostIdToastsAndCloses() {
        // An id with no stored post makes the form toast post_edit_error and finish.
        Intent intent = new Intent(context(), PostCreateActivity.class).putExtra("postId", "missing");
        PostCreateActivity form = open(intent);
        assertEquals(form.getString(R.string.post_edit_error), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void picturesNeedPermissionsAndComeFromTheCropper() throws Exception {
        PostCreateActivity form = open(new Intent(context(), PostCreateActivity.class));
        // Without permissions, both picture views only toast, and no cropper is started.
        form.findViewById(R.id.preview_image).performClick();
        assertEquals("Denied", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.avatar_image).performClick();
        assertEquals("Denied", ShadowToast.getTextOfLatestToast());
        assertNull(cropperStarted(form));

        grantPermissions();
        Uri post = Uri.fromFile(picture(Color.BLUE, 32, 18));
        Intent crop = pick(form, R.id.preview_image, post);
        // The post picture is cropped 16:9, and the avatar 1:1.
        assertEquals(16, crop.getIntExtra(ImageCropper.EXTRA_ASPECT_X, 0));
        assertEquals(9, crop.getIntExtra(ImageCropper.EXTRA_ASPECT_Y, 0));
        Bitmap preview = ((BitmapDrawable) ((ImageView) form.findViewById(R.id.preview_image)).getDrawable()).getBitmap();
        assertEquals(Color.BLUE, preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2));

        Uri avatar = Uri.fromFile(picture(Color.RED, 20, 20));
        crop = pick(form, R.id.avatar_image, avatar);
        assertEquals(1, crop.getIntExtra(ImageCropper.EXTRA_ASPECT_X, 0));
        assertEquals(1, crop.getIntExtra(ImageCropper.EXTRA_ASPECT_Y, 0));
        // The avatar is loaded asynchronously, so the test waits for a bitmap with a red centre. A
        // transparent corner pixel shows it was drawn round.
        Bitmap round = awaitBitmap((ImageView) form.findViewById(R.id.avatar_image), Color.RED);
        assertEquals(Color.TRANSPARENT, round.getPixel(0, 0));

        type(form, R.id.input_title, "ada");
        form.findViewById(R.id.submit_button).performClick();
        PostModel stored = database().getInstaDao().getAllPosts().get(1);
        // Both picked URIs are stored as strings on the new post.
        assertEquals(post.toString(), stored.getPostPicUri());
        assertEquals(avatar.toString(), stored.getProfilePicUri());
    }

    @Test
    public void userSearchFillsTitleAndAvatar() throws Exception {
        HttpServer server = UserSearchServer.start(0, new File("stubs/search-users.json"));
        try {
            grantPermissions();
            PostCreateActivity form = open(new Intent(context(), PostCreateActivity.class));
            form.searchUrl = "http://127.0.0.1:" + server.getAddress().getPort() + SEARCH_PATH;
            form.findViewById(R.id.search_button).performClick();
            assertEquals(View.VISIBLE, form.findViewById(R.id.input_search).getVisibility());
            assertEquals(View.GONE, form.findViewById(R.id.title_text).getVisibility());

            // The typed query triggers a fetch from the stub; awaitResults polls until rows
            // arrive.
            type(form, R.id.input_search, "ein");
            awaitResults(form);
            RecyclerView list = form.findViewById(R.id.list_search);
            assertEquals(1, list.getAdapter().getItemCount());
            View row = list.getLayoutManager().findViewByPosition(0);
            assertEquals("Albert Einstein", text(row, R.id.fullNameTextView));
            assertEquals("einstein", text(row, R.id.usernameTextView));
            assertEquals(View.VISIBLE, row.findViewById(R.id.userVerifiedIcon).getVisibility());
            // The avatar in a result row loads asynchronously, so the test waits up to 5 s for a
            // drawable.
            assertNotNull(awaitDrawable((ImageView) row.findViewById(R.id.avatar)));

            // A blank query, even after waiting 1.2 s, leaves the earlier results in place.
            type(form, R.id.input_search, " ");
            idleFor(1200);
            assertEquals(1, list.getAdapter().getItemCount());

            row.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, form.findViewById(R.id.title_text).getVisibility());
            assertEquals(View.GONE, form.findViewById(R.id.input_search).getVisibility());
            // Picking a result restores the title bar and fills the title input with the username.
            assertEquals("einstein", text(form.getWindow().getDecorView(), R.id.input_title));

            pick(form, R.id.preview_image, Uri.fromFile(picture(Color.BLUE, 32, 18)));
            form.findViewById(R.id.submit_button).performClick();
            // A search-picked user's avatar is stored as the app's drawable resource URI.
            assertEquals("android.resource://com.garlenia.fakeinsta/drawable/avatar",
                    database().getInstaDao().getAllPosts().get(1).getProfilePicUri());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedSearchOnlyHidesProgress() throws Exception {
        HttpServer server = UserSearchServer.start(0, new File("stubs/search-users.json"));
        // One count per failing endpoint: a 500 status, a connection closed without a response,
        // and the login page.
        final CountDownLatch asked = new CountDownLatch(3);
        server.createContext("/error/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                asked.countDown();
                // -1 means no response body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
        server.createContext("/drop/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                asked.countDown();
                // Closing without sending headers makes the client's request fail.
                exchange.close();
            }
        });
        serveLoginPage(server, asked);
        try {
            PostCreateActivity form = open(new Intent(context(), PostCreateActivity.class));
            form.findViewById(R.id.search_button).performClick();
            for (String path : new String[] {"/error/?query=", "/drop/?query=", "/page/?query="}) {
                // The latch count before typing; the loop below waits until this path's request
                // lowers it.
                long before = asked.getCount();
                form.searchUrl = "http://127.0.0.1:" + server.getAddress().getPort() + path;
                type(form, R.id.input_search, path);
                long deadline = System.currentTimeMillis() + 5000;
                while (asked.getCount() == before && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20);
                }
                View progress = form.findViewById(R.id.pb_loading);
                // For every failure type, the only visible effect is that progress ends hidden;
                // results stay empty and search stays open.
                idleUntil(progress, View.GONE);
                assertEquals(View.GONE, progress.getVisibility());
                assertEquals(0, form.searchAdapter.getItemCount());
                assertEquals(View.VISIBLE, form.findViewById(R.id.input_search).getVisibility());
            }
            // Zero shows that all three paths were actually requested.
            assertEquals(0, asked.getCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void firstRunDialogAndInterstitialCounter() {
        open(new Intent(context(), PostCreateActivity.class));
        // The first launch shows the dialog and sets adsCounterFull to 1.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, AppPreferences.get().getInt("adsCounterFull", 0));

        open(new Intent(context(), PostCreateActivity.class));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        // The second launch shows a new dialog until okay is tapped, after which no later launch
        // shows one.
        again.findViewById(R.id.okay_button).performClick();
        assertFalse(again.isShowing());
        assertEquals(2, AppPreferences.get().getInt("adsCounterFull", 0));

        // Each open advances the counter, wrapping after 3: 2, 3, 0, 1.
        int[] counters = {3, 0, 1};
        for (int counter : counters) {
            open(new Intent(context(), PostCreateActivity.class));
            assertEquals(counter, AppPreferences.get().getInt("adsCounterFull", 0));
        }
        // Only the first two launches showed a dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void bannerAdWhenInstalledRateBannerOtherwise() {
        ActivityController<PostCreateActivity> controller =
                Robolectric.buildActivity(PostCreateActivity.class, new Intent(context(), PostCreateActivity.class)).setup();
        // With the app's own package known to the package manager, the ad shows and the rate
        // banner is hidden.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ad_view).getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.rate_banner).getVisibility());
        // Removing the package and resuming switches the screen to the rate banner.
        shadowOf(context().getPackageManager()).removePackage(context().getPackageName());
        controller.pause().resume();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.rate_banner).getVisibility());
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static void grantPermissions() {
        // The same camera and storage permissions that the picture views require.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static PostCreateActivity open(Intent intent) {
        PostCreateActivity form = Robolectric.buildActivity(PostCreateActivity.class, intent).setup().get();
        // Idling runs posted work such as the first-run dialog before the caller inspects the
        // form.
        ShadowLooper.idleMainLooper();
        return form;
    }

    private static void assertRefused(PostCreateActivity form, int message) {
        // Resolves the resource against the form so both overloads compare the same toast text.
        assertRefused(form, form.getString(message));
    }

    private static void assertRefused(PostCreateActivity form, String message) {
        form.findViewById(R.id.submit_button).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The count stays at the seed post alone, showing nothing was saved.
        assertEquals(1, database().getInstaDao().getAllPosts().size());
    }

    /** Taps the picture view and answers the cropper it opens with the given picture. */
    private static Intent pick(PostCreateActivity form, int id, Uri picture) {
        // Returns the cropper intent so callers can check its aspect extras. A null intent, for
        // example when permissions are missing, fails here.
        form.findViewById(id).performClick();
        Intent crop = cropperStarted(form);
        assertNotNull(crop);
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(ImageCropper.EXTRA_RESULT_URI, picture));
        ShadowLooper.idleMainLooper();
        return crop;
    }

    private static void awaitResults(PostCreateActivity form) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        // Returns once rows exist or after 5 s; the final idle lets the list lay out rows before
        // they are read.
        while (form.searchAdapter.getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static Drawable awaitDrawable(ImageView view) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        // Returns null if no drawable arrives within 5 s.
        while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return view.getDrawable();
    }

    /**
     * Keeps polling until the centre pixel matches, so a drawable shown before the pick is not
     * mistaken for the result. It throws after 5 s.
     */
    private static Bitmap awaitBitmap(ImageView view, int centre) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == centre) {
                    return bitmap;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no picture of that colour in the view");
    }

    /**
     * Waits real wall-clock time while running ready looper tasks, so off-thread responses within
     * the window are handled.
     */
    private static void idleFor(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * The do-while idles at least once. The final idle runs anything posted by the change that
     * ended the wait.
     */
    private static void idleUntil(View view, int visibility) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        } while (view.getVisibility() != visibility && System.currentTimeMillis() < deadline);
        ShadowLooper.idleMainLooper();
    }
}
