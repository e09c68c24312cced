/*
 * Tests the notification form by filling its title and body through submit and reading posted
 * notifications from Robolectric's shadow NotificationManager. It checks the notification channel,
 * the texts, the tap intent, and the refusal of empty input.
 */
package com.garlenia.fakeinsta.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.EditText;

import com.garlenia.fakeinsta.AppTestBase;
import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.post.list.PostListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class CreateNotificationActivityTest extends AppTestBase {

    @Test
    public void postsOneNotificationWithTheEnteredTexts() {
        CreateNotificationActivity maker = Robolectric.buildActivity(CreateNotificationActivity.class).setup().get();

        // After two submissions only one notification exists, carrying the second texts, so a
        // later submit replaces the earlier one.
        submit(maker, "Hello", "First body");
        submit(maker, "Meeting", "At noon");

        NotificationManager manager = maker.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("notify_001", notification.getChannelId());
        // The notify_001 channel must have been created for the notification to name it.
        assertNotNull(manager.getNotificationChannel("notify_001"));
        assertEquals("Meeting", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("At noon", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Meeting", notification.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        assertEquals("At noon", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The saved intent inside the content PendingIntent shows that tapping opens the post
        // list.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PostListActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void anEmptyTitleOrBodyPostsNothing() {
        CreateNotificationActivity maker = Robolectric.buildActivity(CreateNotificationActivity.class).setup().get();
        NotificationManager manager = maker.getSystemService(NotificationManager.class);

        submit(maker, "", "At noon");
        // Either field being empty triggers the same toast.
        assertEquals("Boş olamaz", ShadowToast.getTextOfLatestToast());
        submit(maker, "Meeting", "");

        // Exactly one toast per refused submit, and nothing reaches the manager.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Boş olamaz", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    private static void submit(CreateNotificationActivity maker, String title, String body) {
        ((EditText) maker.findViewById(R.id.input_notification_title)).setText(title);
        ((EditText) maker.findViewById(R.id.input_body)).setText(body);
        maker.findViewById(R.id.notification_submit_button).performClick();
    }
}
