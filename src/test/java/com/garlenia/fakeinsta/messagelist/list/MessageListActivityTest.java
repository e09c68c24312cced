/*
 * Tests the message list screen: rows built from stored users, the hint overlays added to the
 * window, long-press edit and delete, and a launch counter kept in preferences. insertUser writes
 * users straight through the DAO, and open builds the screen and idles the main looper. row and
 * assertRowState read a laid-out row and check its verified and unread rendering. The database
 * starts with one seed user, and in these tests rows follow the DAO's order with that user first.
 */
package com.garlenia.fakeinsta.messagelist.list;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.garlenia.fakeinsta.AppTestBase;
import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.messagelist.create.UserCreateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.IntroView;
import unnamed.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageListActivityTest extends AppTestBase {

    /**
     * One minute in milliseconds, used to back-date message timestamps.
     */
    private static final long MINUTE = 60 * 1000L;

    @Test
    public void rowsShowStoredUsers() throws Exception {
        long now = System.currentTimeMillis();
        // The three users cover a missing message and date, minute and hour ages, and a null
        // unread flag.
        insertUser("u1", "Bob", null, null, false, false);
        insertUser("u2", "Cem", "hi", new Date(now - 5 * MINUTE), true, false);
        insertUser("u3", "Dan", "yo", new Date(now - 3 * 60 * MINUTE), false, null);
        ActivityController<MessageListActivity> controller = open();
        MessageListActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.list_message);
        // Four rows: the seed user plus the three inserted ones.
        assertEquals(4, list.getAdapter().getItemCount());

        // Added after the screen opened; only the reload on resume below can make it appear.
        insertUser("u4", "Eve", "ok", new Date(now - 26 * 60 * MINUTE), null, true);
        UserModel seed = database().getInstaDao().getUsers().get(0);
        // Refreshing the seed user's timestamp to now makes its time text read just_now.
        seed.setTimestamp(new Date());
        database().getInstaDao().updateUser(seed);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(5, list.getAdapter().getItemCount());

        View first = row(list, 0);
        assertEquals("Einstein", text(first, R.id.titleText));
        // The sender line is the last message followed by a bullet separator.
        assertEquals("hey • ", text(first, R.id.senderText));
        assertEquals(screen.getString(R.string.just_now), text(first, R.id.timeText));
        assertRowState(first, true, true);
        // The expected avatar colour is the centre pixel of the drawable resource, decoded the
        // same way.
        Bitmap expected = BitmapFactory.decodeResource(screen.getResources(), R.drawable.proifle_cyber);
        assertShows((ImageView) first.findViewById(R.id.messageAvatar),
                expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2));

        View none = row(list, 1);
        assertEquals("Bob", text(none, R.id.titleText));
        // A user with no last message shows the no_message string and hides the time entirely.
        assertEquals(screen.getString(R.string.no_message), text(none, R.id.senderText));
        assertEquals(View.GONE, none.findViewById(R.id.timeText).getVisibility());
        assertRowState(none, false, false);

        assertEquals("hi • ", text(row(list, 2), R.id.senderText));
        // Time text is a whole count plus a unit string. 5 minutes gives "5" plus minute_ago, 3
        // hours gives "3" plus hour_ago, and 26 hours gives "1" plus day_ago, so partial days are
        // dropped.
        assertEquals("5" + screen.getString(R.string.minute_ago), text(row(list, 2), R.id.timeText));
        assertRowState(row(list, 2), true, false);
        assertEquals("3" + screen.getString(R.string.hour_ago), text(row(list, 3), R.id.timeText));
        // A null unread flag renders the same as false.
        assertRowState(row(list, 3), false, false);
        assertEquals("1" + screen.getString(R.string.day_ago), text(row(list, 4), R.id.timeText));
        assertRowState(row(list, 4), false, true);
    }

    @Test
    public void scrolledRowsBoldOnlyForUnread() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 24; i++) {
            // Even-numbered users are unread. Each is one minute older than the last, so there are
            // 24 rows besides the seed row.
            insertUser("s" + i, "User" + i, "m" + i, new Date(now - (i + 1) * MINUTE), false, i % 2 == 0);
        }
        RecyclerView list = open().get().findViewById(R.id.list_message);
        assertEquals(25, list.getAdapter().getItemCount());
        int checked = 0;
        // Scrolls a third of a screen per step, for at most 60 steps. Recycled rows are rebound
        // along the way, so a bold typeface left over from an unread row would fail assertRowState
        // on a read row.
        for (int step = 0; step < 60; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                String name = text(list.getChildAt(i), R.id.titleText);
                if (name.startsWith("User")) {
                    // The number after the "User" prefix tells whether that row was inserted as
                    // unread.
                    boolean unread = Integer.parseInt(name.substring(4)) % 2 == 0;
                    assertRowState(list.getChildAt(i), false, unread);
                    checked++;
                }
            }
            if (!list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(0, list.getHeight() / 3);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(list.canScrollVertically(1));
        // More checks than there are User rows shows that several overlapping screens were
        // inspected, not just the first.
        assertTrue(checked > 24);
    }

    @Test
    public void composeHintShowsOnceAndOpensForm() {
        MessageListActivity screen = open().get();
        List<IntroView> shown = hints(screen);
        // A fresh screen shows exactly one hint overlay, the one for creating a user.
        assertEquals(1, shown.size());
        assertEquals(screen.getString(R.string.create_userlist_hint), hintText(shown.get(0)));

        shown.get(0).performClick();
        // Tapping the hint removes it and opens the create form; a later launch shows no hint.
        assertTrue(hints(screen).isEmpty());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserCreateActivity.class.getName(), started.getComponent().getClassName());

        assertTrue(hints(open().get()).isEmpty());
    }

    @Test
    public void firstRowHintOnlyOnThirdLaunch() {
        // adsCounter is 1 before this test opens any screen.
        assertEquals(1, AppPreferences.get().getInt("adsCounter", 0));
        MessageListActivity screen = open().get();
        // Advances the looper clock by 2 s so delayed hint posts run; with the counter at 1, no
        // second hint appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, hints(screen).size());

        // commit() writes synchronously, so the next launch reads 3.
        AppPreferences.get().edit().putInt("adsCounter", 3).commit();
        screen = open().get();
        List<IntroView> shown = hints(screen);
        assertEquals(1, shown.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shown = hints(screen);
        // The second hint appears only after the 2 s delay and carries the enter_arrow text.
        assertEquals(2, shown.size());
        assertEquals(screen.getString(R.string.enter_arrow), hintText(shown.get(1)));

        // The following launch, with whatever counter the previous one left, again shows only one
        // hint.
        screen = open().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, hints(screen).size());
    }

    @Test
    public void longPressEditsAndDeletesUser() {
        insertUser("u1", "Bob", null, null, false, false);
        // Index 0 is the seed user, which the long press on row 0 edits.
        UserModel before = database().getInstaDao().getUsers().get(0);
        ActivityController<MessageListActivity> controller = open();
        MessageListActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.list_message);

        assertTrue(row(list, 0).performLongClick());
        Dialog options = ShadowDialog.getLatestDialog();
        // Choosing edit closes the options dialog and starts the form, which is then built from
        // the recorded intent.
        options.findViewById(R.id.edit).performClick();
        assertFalse(options.isShowing());
        UserCreateActivity form = Robolectric.buildActivity(UserCreateActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // In edit mode, both the header and the save button read edit_user, and the inputs are
        // filled from the stored user.
        assertEquals(form.getString(R.string.edit_user), text(form.getWindow().getDecorView(), R.id.header_text));
        assertEquals(form.getString(R.string.edit_user), text(form.getWindow().getDecorView(), R.id.save_button));
        assertEquals("Einstein", text(form.getWindow().getDecorView(), R.id.name_input));
        Switch verified = form.findViewById(R.id.primary_switch);
        Switch unread = form.findViewById(R.id.secondary_switch);
        assertTrue(verified.isChecked());
        assertTrue(unread.isChecked());

        ((TextView) form.findViewById(R.id.name_input)).setText("Albert");
        unread.setChecked(false);
        form.findViewById(R.id.save_button).performClick();
        assertTrue(form.isFinishing());
        List<UserModel> users = database().getInstaDao().getUsers();
        // Still two users, and the same id at index 0, so saving updated the row rather than
        // inserting one.
        assertEquals(2, users.size());
        UserModel after = users.get(0);
        assertEquals(before.getId(), after.getId());
        assertEquals("Albert", after.getTitle());
        assertEquals(Boolean.FALSE, after.getUnread());
        assertEquals(Boolean.TRUE, after.getVerified());
        // Fields the form does not expose keep their stored values.
        assertEquals(before.getImageUrl(), after.getImageUrl());
        assertEquals(before.getTimestamp(), after.getTimestamp());
        assertEquals(before.getLastMessage(), after.getLastMessage());

        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("Albert", text(row(list, 0), R.id.titleText));

        // Deleting Bob through his long-press menu leaves only the seed user, in both the adapter
        // and the database.
        row(list, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        users = database().getInstaDao().getUsers();
        assertEquals(1, users.size());
        assertEquals(before.getId(), users.get(0).getId());
    }

    @Test
    public void interstitialCounterCountsResumesAndResetsOnFifth() {
        ActivityController<MessageListActivity> controller = open();
        // Opening sets 1, and each resume adds one until the fifth value wraps to 0: 4 is followed
        // by 0, then 1.
        int[] counters = {1, 2, 3, 4, 0, 1};
        for (int i = 0; i < counters.length; i++) {
            if (i > 0) {
                controller.pause().resume();
            }
            assertEquals(counters[i], AppPreferences.get().getInt("adsCounterFullPost", -1));
        }
    }

    private static ActivityController<MessageListActivity> open() {
        // setup() runs the activity to resumed, and idling runs posted UI work such as the initial
        // list load.
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static void insertUser(String id, String name, String lastMessage, Date date, Boolean verified, Boolean unread) {
        UserModel user = new UserModel();
        user.setId(id);
        user.setTitle(name);
        // Every inserted user gets an empty image URL; only the other fields vary between tests.
        user.setImageUrl("");
        user.setLastMessage(lastMessage);
        user.setTimestamp(date);
        user.setVerified(verified);
        user.setUnread(unread);
        database().getInstaDao().insertUser(user);
    }

    private static View row(RecyclerView list, int position) {
        // findViewByPosition returns null for rows not currently laid out, so the assertion names
        // the missing position.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertTrue("row " + position + " is laid out", row != null);
        return row;
    }

    private static void assertRowState(View row, boolean verified, boolean unread) {
        // Verified maps to the pin icon. Unread maps to the indicator and to a bold typeface on
        // both the title and sender texts.
        assertEquals(verified ? View.VISIBLE : View.GONE, row.findViewById(R.id.pinnedIcon).getVisibility());
        assertEquals(unread ? View.VISIBLE : View.GONE, row.findViewById(R.id.unreadIndicator).getVisibility());
        assertEquals(unread, ((TextView) row.findViewById(R.id.titleText)).getTypeface().isBold());
        assertEquals(unread, ((TextView) row.findViewById(R.id.senderText)).getTypeface().isBold());
    }

    private static List<IntroView> hints(MessageListActivity screen) {
        // Hints are direct IntroView children of the decor view, so only overlays added at that
        // level are counted.
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        List<IntroView> hints = new ArrayList<IntroView>();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof IntroView) {
                hints.add((IntroView) decor.getChildAt(i));
            }
        }
        return hints;
    }

    private static String hintText(IntroView hint) {
        // Assumes the hint's first child is a TextView holding its text.
        return ((TextView) hint.getChildAt(0)).getText().toString();
    }
}
