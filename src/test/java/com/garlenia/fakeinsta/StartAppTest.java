/*
 * Checks that the application seeds its data only once and counts each start, then opens each
 * launcher screen with that data. The first test relies on the App having run onCreate once when
 * the runner created it, so the start counter begins at 1. The open helper takes a screen through
 * its whole lifecycle and lays it out at a fixed size. It then writes a PNG of the screen and
 * returns the activity so the test can read its views.
 */
package com.garlenia.fakeinsta;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlenia.fakeinsta.messagelist.list.MessageListActivity;
import com.garlenia.fakeinsta.notification.CreateNotificationActivity;
import com.garlenia.fakeinsta.post.list.PostListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppPreferences;
import unnamed.MessageModel;
import unnamed.PostModel;
import unnamed.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Starts the app as its launcher does: App, then each launcher screen, with the real manifest, resources and
 * database. Leaves a picture of each screen in target/screens and prints what it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {

    @Test
    public void appSeedsOnceAndCountsStarts() {
        // getApplication returns the App the runner already created, whose onCreate has already
        // run once, as the counter value of 1 shows.
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(1, AppPreferences.get().getInt("adsCounter", 0));
        // A second onCreate raises the start counter from 1 to 2, but the counts below expect no
        // second copy of the seed data.
        app.onCreate();
        assertEquals(2, AppPreferences.get().getInt("adsCounter", 0));

        assertEquals(1, database().getInstaDao().getAllPosts().size());
        PostModel post = database().getInstaDao().getPost("idKendall");
        assertEquals("Einstein", post.getOwnerName());
        assertEquals(Long.valueOf(12997230123L), post.getLikeCount());
        assertEquals(1, database().getInstaDao().getUsers().size());
        UserModel user = database().getInstaDao().getUsers().get(0);
        assertEquals("idkendall2", user.getId());
        assertEquals(Boolean.TRUE, user.getVerified());
        MessageModel message = database().getInstaDao().getMessages("idkendall2").get(0);
        // The seeded message's photo is stored as a resource Uri string, so it is compared with
        // App.getResourceUri for the same drawable.
        assertEquals(App.getResourceUri(R.drawable.postcyber).toString(), message.getPhoto());
        assertEquals(1, database().getInstaDao().getMessages("idkendall2").size());
    }

    @Test
    public void eachLauncherScreenOpens() throws Exception {
        Activity feed = open(PostListActivity.class, "post_feed");
        RecyclerView posts = feed.findViewById(R.id.recyclerView);
        assertEquals(1, posts.getAdapter().getItemCount());
        // findViewByPosition returns null for rows that are not laid out; open has already
        // measured and laid out the window, so row 0 exists here.
        View row = posts.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        assertEquals("Einstein", ((TextView) row.findViewById(R.id.postUsernameText)).getText().toString());
        System.out.println("post feed: first post by "
                + ((TextView) row.findViewById(R.id.postUsernameText)).getText()
                + ", " + ((TextView) row.findViewById(R.id.fullNameText)).getText()
                + ", " + ((TextView) row.findViewById(R.id.commentsCountText)).getText());

        Activity conversations = open(MessageListActivity.class, "conversations");
        RecyclerView users = conversations.findViewById(R.id.list_message);
        assertEquals(1, users.getAdapter().getItemCount());
        // userRow is used without a null check; it relies on open having laid out row 0 of the
        // conversation list.
        View userRow = users.getLayoutManager().findViewByPosition(0);
        System.out.println("conversations: " + ((TextView) userRow.findViewById(R.id.titleText)).getText()
                + " - " + ((TextView) userRow.findViewById(R.id.senderText)).getText()
                + ((TextView) userRow.findViewById(R.id.timeText)).getText());

        Activity notificationMaker = open(CreateNotificationActivity.class, "notification_maker");
        // This screen is only checked for its submit button; its two input hints are printed.
        assertNotNull(notificationMaker.findViewById(R.id.notification_submit_button));
        System.out.println("notification maker: "
                + ((TextView) notificationMaker.findViewById(R.id.input_notification_title)).getHint() + " / "
                + ((TextView) notificationMaker.findViewById(R.id.input_body)).getHint());
    }

    private static Activity open(Class<? extends Activity> screen, String name) throws Exception {
        // setup runs create, start, postCreate, resume and visible; idling the main looper then
        // runs work the screen posted, such as loading list data.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // An exact 480 by 800 measure and layout gives every run the same size, matching the
        // bitmap below so the whole window is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists; that result is ignored, and
        // FileOutputStream throws if the folder is still missing.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
