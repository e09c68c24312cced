/*
 * Drives the message editor the way a user reaches it: a tap on the first conversation opens the
 * chat, and a tap on a chat row opens the editor. Each screen is built from the Intent the
 * previous screen started. The chat already holds one seeded photo message at position 0.
 * insertText adds a text message that the tests expect at adapter position 1 and at index 1 of the
 * stored list. Tests then edit, retime, rephotograph or delete a message and read the result back
 * from the database.
 */
package com.garlenia.fakeinsta.messageDetail.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlenia.fakeinsta.AppTestBase;
import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.messageDetail.list.MessageDetailActivity;
import com.garlenia.fakeinsta.messagelist.list.MessageListActivity;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import unnamed.ImageCropper;
import unnamed.MessageModel;
import unnamed.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageEditActivityTest extends AppTestBase {

    /**
     * Id of the seeded user; inserted messages carry it so they show in that user's chat.
     */
    private static final String USER_ID = "idkendall2";

    @Test
    public void editorShowsTheMessageAndSavesTextSideAndTime() {
        insertText("Hi there", new Date());
        UserModel user = database().getInstaDao().getUsers().get(0);
        MessageEditActivity editor = openEditor(1);

        assertEquals("Einstein", text(editor, R.id.chat_title));
        // The time view shows the user's timestamp, not the message's, in the default locale's
        // short time format.
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(user.getTimestamp()), text(editor, R.id.time_text));
        assertEquals("Hi there", text(editor, R.id.message_text));
        // A text message hides the photo and offers the edit button, with the save button hidden
        // until editing starts.
        assertEquals(View.GONE, editor.findViewById(R.id.photo).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.edit_button).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.save_button).getVisibility());

        // Clicking edit swaps the edit button for the save button, which makes the text editable
        // for the setText below.
        editor.findViewById(R.id.edit_button).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.edit_button).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.save_button).getVisibility());
        ((EditText) editor.findViewById(R.id.message_text)).setText("Changed");
        pickTime(editor, 9, 5);
        // The label is read before saving so it can be compared with the user timestamp that the
        // save writes.
        String label = text(editor, R.id.time_text);
        // R.id.save is a different view from save_button; clicking it writes the message and
        // finishes the editor.
        editor.findViewById(R.id.save).performClick();

        assertTrue(editor.isFinishing());
        List<MessageModel> stored = database().getInstaDao().getMessages(USER_ID);
        assertEquals(2, stored.size());
        assertEquals("Changed", stored.get(1).getMessage());
        // Although insertText stores the message as mine, it is expected back as not mine after
        // this save.
        assertEquals(Boolean.FALSE, stored.get(1).getMyMessage());
        assertTime(9, 5, stored.get(1).getCreatedAt());
        Date userTime = database().getInstaDao().getUsers().get(0).getTimestamp();
        // The picked time is written to the user as well as to the message.
        assertTime(9, 5, userTime);
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(userTime), label);
    }

    @Test
    public void undatedMessageTakesThePickedTime() {
        // A null createdAt checks that picking a time still yields a stored date of 21:30.
        insertText("Hi there", null);
        MessageEditActivity editor = openEditor(1);

        pickTime(editor, 21, 30);
        editor.findViewById(R.id.save).performClick();

        assertTrue(editor.isFinishing());
        assertTime(21, 30, database().getInstaDao().getMessages(USER_ID).get(1).getCreatedAt());
    }

    @Test
    public void newPhotoGoesThroughPermissionAndCropperAndIsSaved() throws Exception {
        // With these permissions granted up front, the photo tap goes straight to the cropper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Position 0 is the seeded photo message, so the editor shows the photo instead of the
        // text and shows save_button from the start.
        MessageEditActivity editor = openEditor(0);
        ImageView photo = editor.findViewById(R.id.photo);
        assertEquals(View.GONE, editor.findViewById(R.id.message_text).getVisibility());
        assertShows(photo, 0xFF1E3A8A);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.save_button).getVisibility());

        // save_button is clicked before the photo tap that starts the cropper.
        editor.findViewById(R.id.save_button).performClick();
        photo.performClick();
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ImageCropper.CROP_REQUEST_CODE, crop.requestCode);
        // The editor asks the cropper for a 16 by 9 aspect, unlike the 256 by 172 the chat
        // requests.
        assertEquals(16, crop.intent.getIntExtra(ImageCropper.EXTRA_ASPECT_X, 0));
        assertEquals(9, crop.intent.getIntExtra(ImageCropper.EXTRA_ASPECT_Y, 0));
        // A real PNG decoded from a drawable is written to the cache, so the editor can load the
        // crop result and show a different colour than before.
        File file = new File(editor.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            BitmapFactory.decodeResource(editor.getResources(), R.drawable.sample)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult hands the result to the editor's onActivityResult with the request code
        // that the crop Intent was started with.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(ImageCropper.EXTRA_RESULT_URI, Uri.fromFile(file)));
        assertShows(photo, 0xFFFFB300);
        editor.findViewById(R.id.save).performClick();

        MessageModel saved = database().getInstaDao().getMessages(USER_ID).get(0);
        assertEquals(Uri.fromFile(file).toString(), saved.getPhoto());
        // The seeded photo message is expected back as mine after this save.
        assertEquals(Boolean.TRUE, saved.getMyMessage());
    }

    @Test
    public void deleteRemovesTheMessage() {
        insertText("Hi there", new Date());
        MessageEditActivity editor = openEditor(1);

        // Only the inserted text message is removed; the seeded photo message, whose text is null,
        // remains.
        editor.findViewById(R.id.delete).performClick();

        assertTrue(editor.isFinishing());
        List<MessageModel> stored = database().getInstaDao().getMessages(USER_ID);
        assertEquals(1, stored.size());
        assertNull(stored.get(0).getMessage());
    }

    @Test
    public void withoutExtrasItToastsAndCloses() {
        // Only create runs, and no Intent extras are given, which is enough to trigger the error
        // toast and finish.
        MessageEditActivity editor = Robolectric.buildActivity(MessageEditActivity.class).create().get();

        assertEquals(editor.getString(R.string.errorLaunchingActivity), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    /** Opens the editor with the Intent the chat builds for a tap on its message at position. */
    private static MessageEditActivity openEditor(int position) {
        // The conversation list supplies the chat's Intent, so the chat receives the same extras
        // the app itself builds.
        Activity conversations = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) conversations.findViewById(R.id.list_message)).getLayoutManager()
                .findViewByPosition(0).performClick();
        Activity chat = Robolectric.buildActivity(MessageDetailActivity.class,
                shadowOf(conversations).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The chat is laid out 2000 pixels tall so that every row up to position has a view
        // holder; findViewHolderForAdapterPosition returns null for rows that are not laid out.
        View root = chat.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2000);
        ((RecyclerView) chat.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position)
                .itemView.performClick();
        // The editor is built from the Intent the row tap started, then idled so its posted work
        // runs before the test reads its views.
        MessageEditActivity editor = Robolectric.buildActivity(MessageEditActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    private static void pickTime(MessageEditActivity editor, int hour, int minute) {
        // Clicking the time view shows a TimePickerDialog fragment; idling lets the fragment
        // transaction commit so findFragmentByTag can find it.
        editor.findViewById(R.id.time_text).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog picker = (TimePickerDialog) editor.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Setting the radial layout's time and tapping the dialog's OK button delivers the time
        // through the dialog's callback as a user pick would; the second idle runs any posted
        // updates.
        View dialog = picker.getView();
        ((RadialPickerLayout) dialog.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker))
                .setTime(new Timepoint(hour, minute));
        dialog.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void assertTime(int hour, int minute, Date date) {
        // The default time zone is used, as when the time was picked, and only hour and minute are
        // compared, so the date part is ignored.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        assertEquals(hour, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, calendar.get(Calendar.MINUTE));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void insertText(String text, Date date) {
        // Each text message gets a random id, an empty photo string, mine set to true and the
        // given date, which may be null.
        MessageModel model = new MessageModel();
        model.setId(UUID.randomUUID().toString());
        model.setUserId(USER_ID);
        model.setMessage(text);
        model.setMyMessage(true);
        model.setPhoto("");
        model.setCreatedAt(date);
        database().getInstaDao().insertMessage(model);
    }

}
