/*
 * Robolectric tests that drive PostListActivity through its feed rows, row buttons, drawer,
 * dialogs, first-run hints and launch reminder. They check visible views, rows stored through the
 * database DAO, and intents the activity starts. Each test builds a fresh activity with open() and
 * reads rows in two ways: row() returns holders the RecyclerView has laid out, and bind() returns
 * detached holders filled by its adapter. Timed behaviour runs on the paused main looper and is
 * advanced with idleFor(), while Glide loads are polled. Hints and reminders are steered through
 * the SIM country, the default SharedPreferences and the "adsCounter" preference.
 */
package com.garlenia.fakeinsta.post.list;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.garlenia.fakeinsta.App;
import com.garlenia.fakeinsta.AppTestBase;
import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.post.create.PostCreateActivity;
import com.garlenia.fakeinsta.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.IntroView;
import unnamed.PostModel;
import unnamed.PostViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PostListActivityTest extends AppTestBase {

    /**
     * Id of the post the feed already holds before any test inserts one; it is shown with owner
     * "Einstein" and starts out liked.
     */
    private static final String SEED = "idKendall";
    /**
     * Store link that the rate actions are expected to open while no browser fallback is
     * registered.
     */
    private static final String MARKET = "market://details?id=com.garlenia.fakeinsta";

    @Test
    public void feedListsPostsNewestFirstWithEachLine() {
        PostModel plain = post("plain", "ann");
        plain.setLikeCount(1234L);
        database().getInstaDao().insertPost(plain);
        PostModel newest = post("newest", "bob");
        newest.setContent("Bob B");
        newest.setCommentCount(2L);
        newest.setCommentPerson("cat");
        newest.setComment("nice");
        newest.setLocationText("Rome");
        newest.setTime("2 hours ago");
        database().getInstaDao().insertPost(newest);

        // One seeded post plus the two inserted ones gives three rows.
        RecyclerView list = open().findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        // "newest" was inserted last and lands at position 0, so the feed puts the newest post
        // first.
        PostViewHolder bob = bind(list, 0);
        assertEquals("bob", bob.username.getText().toString());
        // A like count of zero hides the likes line entirely.
        assertEquals(View.GONE, bob.likesText.getVisibility());
        // The content line is prefixed with the owner name, and only that name is bold.
        assertLine(bob.contentText, "bob Bob B", "bob");
        assertLine(bob.commentCountText, "View all 2 comments");
        assertLine(bob.commentText, "cat nice", "cat");
        assertLine(bob.locationText, "Rome");
        assertLine(bob.timeText, "2 hours ago");

        PostViewHolder ann = bind(list, 1);
        assertEquals("ann", ann.username.getText().toString());
        // The count is grouped with commas, for example 1234 becomes "1,234", and only the number
        // is bold.
        assertLine(ann.likesText, "1,234 likes", "1,234");
        // "plain" has no content, zero comments, no commenter, no location and no time, so each of
        // these lines is hidden.
        for (View hidden : Arrays.asList(ann.contentText, ann.commentCountText, ann.commentText, ann.locationText,
                ann.timeText)) {
            assertEquals(View.GONE, hidden.getVisibility());
        }

        PostViewHolder einstein = bind(list, 2);
        assertEquals("Einstein", einstein.username.getText().toString());
        // The seeded post has likers, so the line bolds their names and the grouped remaining
        // count.
        assertLine(einstein.likesText, "Liked by Newton, Plank and 12,997,230,123 others",
                "Newton, Plank", "12,997,230,123");
        // Unlike the likes line, the comment count is written without grouping commas.
        assertLine(einstein.commentCountText, "View all 13433483 comments");
    }

    @Test
    public void rowShowsProfilePicAsAvatarAndCoverAndPostPicAsPicture() throws Exception {
        PostModel post = post("pictures", "ann");
        // Only postPicUri fails to load, so each view's outcome tells which of the two Urls it was given.
        post.setPostPicUri(Uri.fromFile(new File("missing.png")).toString());
        database().getInstaDao().insertPost(post);

        // Glide loads off the main thread, so the loop drains the main looper and sleeps until all
        // three requests have finished, giving up after five seconds.
        PostViewHolder row = row(open(), 0);
        long end = System.currentTimeMillis() + 5000;
        while (!(done(row.avatar) && done(row.cover) && done(row.thumbnail)) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The avatar and the cover both got profilePicUri, which loads; the thumbnail got the
        // missing postPicUri.
        assertTrue(request(row.avatar).isComplete());
        assertTrue(request(row.cover).isComplete());
        assertTrue(request(row.thumbnail).isFailed());
    }

    @Test
    public void likeSwapsHeartAndIsStored() {
        // The seeded post is liked, so its heart starts red.
        PostViewHolder row = row(open(), 0);
        assertEquals(R.drawable.heart_red, shadowOf(row.likeIcon.getDrawable()).getCreatedFromResId());

        // A click flips the icon and writes the new state to the stored post.
        row.likeIcon.performClick();
        assertEquals(R.drawable.heart_grey, shadowOf(row.likeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(Boolean.FALSE, database().getInstaDao().getPost(SEED).getLiked());

        // A fresh activity shows the grey heart, so the state was read back from storage.
        row = row(open(), 0);
        assertEquals(R.drawable.heart_grey, shadowOf(row.likeIcon.getDrawable()).getCreatedFromResId());
        row.likeIcon.performClick();
        assertEquals(R.drawable.heart_red, shadowOf(row.likeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(Boolean.TRUE, database().getInstaDao().getPost(SEED).getLiked());

        // A post whose liked value is null is drawn as not liked, and one click stores TRUE. It is
        // the newest post, so it sits at row 0.
        PostModel unset = post("unset", "ann");
        unset.setLiked(null);
        database().getInstaDao().insertPost(unset);
        row = row(open(), 0);
        assertEquals(R.drawable.heart_grey, shadowOf(row.likeIcon.getDrawable()).getCreatedFromResId());
        row.likeIcon.performClick();
        assertEquals(R.drawable.heart_red, shadowOf(row.likeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(Boolean.TRUE, database().getInstaDao().getPost("unset").getLiked());
    }

    @Test
    public void postOptionsEditAndDeleteAndEditButton() {
        database().getInstaDao().insertPost(post("second", "ann"));
        PostListActivity feed = open();
        PostViewHolder row = row(feed, 0);

        // The menu button opens an options dialog; its edit item starts PostCreateActivity with
        // the post's id and closes the dialog.
        row.menuButton.performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.edit).performClick();
        assertOpensForm(feed, "second");
        assertFalse(options.isShowing());

        // The edit button on the row reaches the same form without a dialog.
        row.editButton.performClick();
        assertOpensForm(feed, "second");

        row.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Deleting removes the row from the adapter at once and the post from the database. bind
        // reads the adapter's current row 0 without waiting for a new layout.
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Einstein", bind(list, 0).username.getText().toString());
        assertNull(database().getInstaDao().getPost("second"));
        assertEquals(1, database().getInstaDao().getAllPosts().size());
    }

    @Test
    public void downloadSavesRowUnderPicturesOrToastsFailure() {
        PostListActivity feed = open();
        // A laid-out row is saved as one non-empty file in the public Pictures folder, and a
        // success toast is shown.
        row(feed, 0).saveButton.performClick();
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals(feed.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());

        // A holder from bind has zero size, so saving it is expected to fail and toast
        // image_not_saved.
        bind((RecyclerView) feed.findViewById(R.id.recyclerView), 0).saveButton.performClick();
        assertEquals(feed.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());

        // Folders now occupy the names the next saves would use, so even a laid-out row fails to
        // save.
        blockPictureNames(saved[0].getParentFile());
        row(feed, 0).saveButton.performClick();
        assertEquals(feed.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsRowImageThroughFileProvider() throws Exception {
        // On a device the public folders lie under the external storage root; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        PostListActivity feed = open();
        row(feed, 0).shareButton.performClick();

        // Sharing starts a chooser that wraps an ACTION_SEND whose stream is a content Uri from
        // the app's FileProvider authority.
        Intent chooser = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.garlenia.fakeinsta.provider", stream.getAuthority());
        // Querying the Uri through the provider shows the shared file exists and is not empty.
        try (Cursor file = feed.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertTrue(file.getLong(file.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }

        // The shared image is expected under a ".nomedia" folder there. Blocking its names makes
        // sharing toast a failure and start no activity.
        blockPictureNames(Environment.getExternalStoragePublicDirectory(".nomedia"));
        row(feed, 0).shareButton.performClick();
        assertEquals(feed.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feed).getNextStartedActivity());
    }

    @Test
    public void menuOpensDrawerAndCloseControlClosesIt() {
        PostListActivity feed = open();
        DrawerLayout drawer = feed.findViewById(R.id.drawer_layout);
        // The toolbar menu control opens the left drawer. slide() then runs the open animation to
        // its end.
        feed.findViewById(R.id.v_menu).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        ArrayList<View> close = new ArrayList<>();
        // The drawer's close control is found by its content description, the cancel string, and
        // the first match is clicked.
        drawer.findViewsWithText(close, feed.getString(R.string.cancel), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void drawerItemsOpenSettingsDialogsAndStorePage() {
        PostListActivity feed = open();
        feed.findViewById(R.id.v_settings).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(feed).getNextStartedActivity().getComponent().getClassName());

        // The promo item shows the promo dialog.
        feed.findViewById(R.id.v_promo).performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing() && shows(promo, R.string.promo_text));

        // The feedback item shows the rate dialog. Its rate button opens the store link and closes
        // the dialog; later closes it and starts nothing.
        feed.findViewById(R.id.v_feedback).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing() && shows(rate, R.string.rate_text));
        rate.findViewById(R.id.rate).performClick();
        assertEquals(MARKET, shadowOf(feed).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());
        feed.findViewById(R.id.v_feedback).performClick();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.later).performClick();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(feed).getNextStartedActivity());

        // The rate item opens the store link directly.
        feed.findViewById(R.id.v_rate).performClick();
        assertEquals(MARKET, shadowOf(feed).getNextStartedActivity().getDataString());
        String web = "https://play.google.com/store/apps/details?id=com.garlenia.fakeinsta";
        // A browser now resolves the web store page. checkActivities(true) makes unresolvable
        // starts fail, so the market link cannot open and the activity is expected to open the web
        // page instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(feed.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        feed.findViewById(R.id.v_rate).performClick();
        assertEquals(web, shadowOf(feed).getNextStartedActivity().getDataString());
    }

    @Test
    public void createPostHintShowsOnceAndChainsNameHint() {
        // A "us" SIM allows the second, name hint.
        setSimCountry("us");
        PostListActivity feed = open();
        // The first hint is an IntroView added straight to the window decor. Clicking it starts
        // the post form.
        IntroView hint = hint(feed);
        assertEquals(feed.getString(R.string.msg_hint_homepage), hintText(hint));
        hint.performClick();
        assertEquals(PostCreateActivity.class.getName(),
                shadowOf(feed).getNextStartedActivity().getComponent().getClassName());

        // Dismissing the first hint chains the name hint, msg_change_num.
        IntroView second = hint(feed);
        assertEquals(feed.getString(R.string.msg_change_num), hintText(second));
        second.performClick();
        assertNull(hint(feed));
        // Once both hints are dismissed, neither hint appears in this activity or after a new
        // launch.
        assertNull(hint(open()));
    }

    @Test
    public void noNameHintForTurkishOrUnknownSim() {
        for (String country : new String[] {"tr", ""}) {
            // Clearing the default preferences lets the first hint show again on each pass.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
            setSimCountry(country);
            PostListActivity feed = open();
            hint(feed).performClick();
            // The country is the failure message, so a failed assertion names the case; "" stands
            // for an unknown SIM country.
            assertNull(country, hint(feed));
        }
    }

    @Test
    @Config(shadows = MonkeyActivityManager.class)
    public void noNameHintWhileHintGuardIsActive() {
        setSimCountry("us");
        PostListActivity feed = open();
        hint(feed).performClick();
        assertNull(hint(feed));
    }

    @Test
    public void reminderOpensPromoTwoSecondsAfterListedLaunchCounts() {
        // Each listed launch count should trigger the promo dialog exactly two seconds after
        // launch.
        for (int count : new int[] {10, 15, 24, 38, 63, 123}) {
            // ShadowDialog keeps the latest dialog across passes, so each check compares against
            // the one seen before this launch.
            Dialog before = ShadowDialog.getLatestDialog();
            setLaunchCount(count);
            open();
            // At 1900 ms no new dialog exists; the extra 100 ms reaches the two-second mark.
            idleFor(1900);
            assertSame(before, ShadowDialog.getLatestDialog());
            idleFor(100);
            Dialog promo = ShadowDialog.getLatestDialog();
            assertNotSame(before, promo);
            assertTrue(promo.isShowing() && shows(promo, R.string.promo_text));
        }

        Dialog before = ShadowDialog.getLatestDialog();
        // 11 is not a listed count, so even three seconds bring no dialog.
        setLaunchCount(11);
        open();
        idleFor(3000);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void reminderOpensRateDialogWhenPromotedAppIsInstalled() {
        // With the promoted package installed, the reminder shows the rate dialog instead of the
        // promo.
        PackageInfo promoted = new PackageInfo();
        promoted.packageName = "com.storyviewer.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(promoted);
        setLaunchCount(10);
        PostListActivity feed = open();
        idleFor(1900);
        // No dialog has been shown yet in this test, so the latest is null until the two-second
        // mark.
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(100);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing() && shows(rate, R.string.rate_us));

        // Rating closes the dialog and opens the store link.
        rate.findViewById(R.id.rate).performClick();
        assertFalse(rate.isShowing());
        assertEquals(Uri.parse("market://details?id=com.garlenia.fakeinsta"), shadowOf(feed).getNextStartedActivity().getData());
    }

    @Implements(ActivityManager.class)
    public static class MonkeyActivityManager extends ShadowActivityManager {
        @Implementation
        protected static boolean isUserAMonkey() {
            return true;
        }
    }

    /**
     * Builds a post with zero counts, no likers and not liked. Both pictures point at bundled
     * drawables through App.getResourceUri, so loads need no network.
     */
    private static PostModel post(String id, String owner) {
        PostModel post = new PostModel();
        post.setId(id);
        post.setOwnerName(owner);
        post.setLikeCount(0L);
        post.setLikedBy("");
        post.setCommentCount(0L);
        post.setLiked(false);
        post.setProfilePicUri(App.getResourceUri(R.drawable.avatar).toString());
        post.setPostPicUri(App.getResourceUri(R.drawable.sample).toString());
        return post;
    }

    /** Folders under the names that pictures taken in the next three seconds get, so that writing them fails. */
    private static void blockPictureNames(File folder) {
        long now = System.currentTimeMillis();
        // One folder per millisecond over 3000 ms; the names are expected to carry the save time
        // in milliseconds.
        for (long time = now; time < now + 3000; time++) {
            new File(folder, "ImageName" + time + ".png").mkdir();
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible. idleMainLooper then
     * runs tasks already due, while delayed tasks such as the reminder stay queued until
     * idleFor().
     */
    private static PostListActivity open() {
        PostListActivity feed = Robolectric.buildActivity(PostListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return feed;
    }

    /**
     * Gives null when no laid-out holder exists at that position.
     */
    private static PostViewHolder row(PostListActivity feed, int position) {
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        return (PostViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** A row bound by the feed's adapter but never laid out (zero size). */
    private static PostViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // View type 0 is passed, and the adapter is expected to build a PostViewHolder for it.
        PostViewHolder holder = (PostViewHolder) adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static void assertOpensForm(PostListActivity feed, String postId) {
        Intent form = shadowOf(feed).getNextStartedActivity();
        assertEquals(PostCreateActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(postId, form.getStringExtra("postId"));
    }

    /**
     * Checks the line is visible, has exactly the given text, and has bold StyleSpans covering
     * exactly the given parts, in the order getSpans returns them.
     */
    private static void assertLine(TextView line, String text, String... bold) {
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(text, line.getText().toString());
        List<String> boldParts = new ArrayList<>();
        // A plain String carries no spans, so its bold list is empty and matches a call with no
        // bold parts.
        if (line.getText() instanceof Spanned) {
            Spanned spanned = (Spanned) line.getText();
            for (StyleSpan span : spanned.getSpans(0, spanned.length(), StyleSpan.class)) {
                if (span.getStyle() == Typeface.BOLD) {
                    boldParts.add(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
                }
            }
        }
        assertEquals(Arrays.asList(bold), boldParts);
    }

    /**
     * Glide keeps a view's current request in its tag.
     */
    private static Request request(ImageView view) {
        return (Request) view.getTag();
    }

    /**
     * False while no request is attached yet; otherwise true once it has either completed or
     * failed.
     */
    private static boolean done(ImageView view) {
        return request(view) != null && (request(view).isComplete() || request(view).isFailed());
    }

    /**
     * findViewsWithText matches views whose text contains the string, ignoring case, anywhere in
     * the dialog's window.
     */
    private static boolean shows(Dialog dialog, int text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, dialog.getContext().getString(text),
                View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Hints are direct children of the window decor. Returns the first IntroView found, or null
     * when no hint is shown.
     */
    private static IntroView hint(PostListActivity feed) {
        ViewGroup decor = (ViewGroup) feed.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof IntroView) {
                return (IntroView) decor.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The hint's message is read from its first child, which is expected to be a TextView.
     */
    private static String hintText(IntroView hint) {
        return ((TextView) hint.getChildAt(0)).getText().toString();
    }

    private static void setSimCountry(String country) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso(country);
    }

    /**
     * The launch count the reminder checks is kept under "adsCounter" in AppPreferences.
     */
    private static void setLaunchCount(int count) {
        AppPreferences.get().edit().putInt("adsCounter", count).commit();
    }

    /** Robolectric draws no frames, so the drawer's slide, which a frame's draw advances, is stepped here. */
    private static void slide(DrawerLayout drawer) {
        // Twenty steps of 50 ms each advance one second of looper time, and computeScroll moves
        // the drawer after each step.
        for (int i = 0; i < 20; i++) {
            idleFor(50);
            drawer.computeScroll();
        }
    }

    /**
     * Moves the paused main looper's clock forward and runs every task that falls due in that
     * span.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
