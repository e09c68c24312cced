/*
 * Exercises the chat screen against the database: how each kind of stored message is drawn, the
 * send bar, and the options and side dialogs. It also covers the photo and cropper flow, including
 * a restart while cropping, refused permissions, the time dialog, the tap that opens the editor,
 * and the intro hint with its ad counters. Every test opens the chat with the Intent that the
 * conversation list starts for its first row, so the chat sees the seeded user and its one seeded
 * message at position 0. Rows are read through row, which lays the window out first. Stored
 * messages are read back with new ones after the seeded one.
 */
package com.garlenia.fakeinsta.messageDetail.list;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlenia.fakeinsta.AppTestBase;
import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.messageDetail.edit.MessageEditActivity;
import com.garlenia.fakeinsta.messagelist.list.MessageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import unnamed.AppPreferences;
import unnamed.ImageCropper;
import unnamed.IntroView;
import unnamed.MessageModel;
import unnamed.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageDetailActivityTest extends AppTestBase {

    /**
     * Id of the seeded user that the conversation list's first row opens.
     */
    private static final String USER_ID = "idkendall2";
    /**
     * Colours expected from the profile picture and from the seeded post photo, compared through
     * assertShows.
     */
    private static final int PROFILE_COLOUR = 0xFFC13584;
    private static final int POST_COLOUR = 0xFF1E3A8A;

    @Test
    public void showsTheTappedUsersMessagesInOrder() {
        // For drawing, extra type 0 with a label gives a time label row, 1 an audio call row, 2 a
        // video call row, and null a plain message.
        insert(message("Hi there", true, null, null));
        insert(message("", false, 0, "Today 9:41 AM"));
        insert(message("", true, 1, null));
        insert(message("", true, 2, null));
        insert(message("Bye", false, null, null));

        MessageDetailActivity chat = openChat().get();
        assertEquals("Einstein", ((TextView) chat.findViewById(R.id.user_name_text)).getText().toString());
        assertShows((ImageView) chat.findViewById(R.id.avatar_image), PROFILE_COLOUR);

        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // Five inserted messages plus the seeded photo message make 6 rows.
        assertEquals(6, list.getAdapter().getItemCount());
        // Row 0 is the seeded message: a received photo with the user's avatar and no text bubble.
        View photo = row(chat, 0);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.received_layout).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.received_text).getVisibility());
        assertShows((ImageView) photo.findViewById(R.id.received_photo), POST_COLOUR);
        assertShows((ImageView) photo.findViewById(R.id.received_avatar), PROFILE_COLOUR);

        View sent = row(chat, 1);
        assertEquals(View.GONE, sent.findViewById(R.id.received_layout).getVisibility());
        assertEquals(View.VISIBLE, sent.findViewById(R.id.sent_layout).getVisibility());
        assertEquals("Hi there", ((TextView) sent.findViewById(R.id.sent_text)).getText().toString());
        assertEquals(View.GONE, sent.findViewById(R.id.sent_photo).getVisibility());

        // A time label row hides both bubbles and shows only the stored label string.
        View label = row(chat, 2);
        assertEquals(View.GONE, label.findViewById(R.id.sent_layout).getVisibility());
        assertEquals(View.GONE, label.findViewById(R.id.received_layout).getVisibility());
        assertEquals("Today 9:41 AM", ((TextView) label.findViewById(R.id.time_label)).getText().toString());
        assertEquals(View.VISIBLE, label.findViewById(R.id.time_label).getVisibility());

        assertEquals(chat.getString(R.string.audio_call),
                ((TextView) row(chat, 3).findViewById(R.id.call_text)).getText().toString());
        assertEquals(View.VISIBLE, row(chat, 3).findViewById(R.id.call_layout).getVisibility());
        assertEquals(chat.getString(R.string.video_call),
                ((TextView) row(chat, 4).findViewById(R.id.call_text)).getText().toString());

        View last = row(chat, 5);
        assertEquals("Bye", ((TextView) last.findViewById(R.id.received_text)).getText().toString());
        assertEquals(View.VISIBLE, last.findViewById(R.id.received_avatar).getVisibility());
        // The last row's bottom meets the list's bottom padding, so the list is expected to show
        // its end.
        assertEquals(list.getHeight() - list.getPaddingBottom(), last.getBottom());
    }

    @Test
    public void withoutAUserItToastsAndCloses() {
        // Only create runs, without the chat Intent, which leaves no user to show.
        MessageDetailActivity chat = Robolectric.buildActivity(MessageDetailActivity.class).create().get();

        assertEquals(chat.getString(R.string.user_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void sendBarStoresTypedTextOnEitherSide() {
        MessageDetailActivity chat = openChat().get();
        EditText input = chat.findViewById(R.id.message_input);

        // Any typed text swaps the photo, options and media buttons for the send layout.
        input.setText("Hello");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.send_layout).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.photo_button).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.options_button).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.media_button).getVisibility());
        // The left send area stores the text as not mine, and the right one stores it as mine.
        chat.findViewById(R.id.left_message_layout).performClick();

        input.setText("Bye");
        chat.findViewById(R.id.right_message_layout).performClick();
        // Idling runs the list refresh the sends posted before any rows are read.
        ShadowLooper.idleMainLooper();

        // After a send, the input is cleared and the buttons come back.
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.send_layout).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.photo_button).getVisibility());
        List<MessageModel> stored = database().getInstaDao().getMessages(USER_ID);
        assertEquals(3, stored.size());
        assertEquals("Hello", stored.get(1).getMessage());
        assertEquals(Boolean.FALSE, stored.get(1).getMyMessage());
        // Plain text carries no extra type.
        assertNull(stored.get(1).getExtraType());
        assertEquals("Bye", stored.get(2).getMessage());
        assertEquals(Boolean.TRUE, stored.get(2).getMyMessage());
        assertEquals("Hello", ((TextView) row(chat, 1).findViewById(R.id.received_text)).getText().toString());
        assertEquals("Bye", ((TextView) row(chat, 2).findViewById(R.id.sent_text)).getText().toString());

        UserModel user = database().getInstaDao().getUsers().get(0);
        assertEquals("Bye", user.getLastMessage());
        // The last send also sets the user's last message and a timestamp within 60 seconds of
        // now.
        assertTrue(System.currentTimeMillis() - user.getTimestamp().getTime() < 60000);
        Activity conversations = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View conversation = ((RecyclerView) conversations.findViewById(R.id.list_message))
                .getLayoutManager().findViewByPosition(0);
        // The conversation row's sender text is the last message followed by a separator; the time
        // sits in its own view.
        assertEquals("Bye • ", ((TextView) conversation.findViewById(R.id.senderText)).getText().toString());
    }

    @Test
    public void optionsDialogStoresAMessageOnEitherSide() {
        MessageDetailActivity chat = openChat().get();

        chat.findViewById(R.id.options_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each side button closes the dialog and stores one message: left as not mine, right as
        // mine.
        dialog.findViewById(R.id.left_button).performClick();
        assertFalse(dialog.isShowing());
        chat.findViewById(R.id.options_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        ShadowLooper.idleMainLooper();

        List<MessageModel> stored = database().getInstaDao().getMessages(USER_ID);
        assertEquals(3, stored.size());
        assertEquals(Boolean.FALSE, stored.get(1).getMyMessage());
        assertEquals(Boolean.TRUE, stored.get(2).getMyMessage());
        // The seeded message plus the two new ones gives 3 rows.
        assertEquals(3, ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void photoButtonsStoreTheCroppedPictureOnTheChosenSide() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MessageDetailActivity chat = openChat().get();

        // Three entry points each open the side dialog: photo_button, camera_layout and
        // media_button; the third result is only counted.
        Uri sent = pickPhoto(chat, R.id.photo_button, R.id.right_button, "sent.png");
        Uri received = pickPhoto(chat, R.id.camera_layout, R.id.left_button, "received.png");
        pickPhoto(chat, R.id.media_button, R.id.right_button, "media.png");

        List<MessageModel> stored = database().getInstaDao().getMessages(USER_ID);
        // The seeded message plus three photos gives 4.
        assertEquals(4, stored.size());
        assertEquals(sent.toString(), stored.get(1).getPhoto());
        assertEquals(Boolean.TRUE, stored.get(1).getMyMessage());
        assertEquals(received.toString(), stored.get(2).getPhoto());
        assertEquals(Boolean.FALSE, stored.get(2).getMyMessage());
        assertEquals(View.VISIBLE, row(chat, 1).findViewById(R.id.sent_photo).getVisibility());
        // A photo message shows the photo and hides the text bubble.
        assertEquals(View.GONE, row(chat, 1).findViewById(R.id.sent_text).getVisibility());
        assertEquals(View.VISIBLE, row(chat, 2).findViewById(R.id.received_photo).getVisibility());
    }

    @Test
    public void cropResultAfterRecreationIsStoredOnTheChosenSide() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same Intent is reused so the recreated chat opens the same conversation.
        Intent intent = chatIntent();
        ActivityController<MessageDetailActivity> controller =
                Robolectric.buildActivity(MessageDetailActivity.class, intent).setup();
        // The right side is chosen before the restart, so it must survive in the saved state for
        // the result to land on the sent side.
        controller.get().findViewById(R.id.photo_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        assertNotNull(cropperStarted(controller.get()));

        // Rotated while the crop screen is open: the result reaches the new screen before onResume.
        Bundle state = new Bundle();
        // This is the system's order for tearing down an activity that keeps its state.
        controller.pause().stop().saveInstanceState(state).destroy();
        ActivityController<MessageDetailActivity> recreated = Robolectric.buildActivity(MessageDetailActivity.class, intent)
                .create(state).start().restoreInstanceState(state).postCreate(state);
        Uri uri = Uri.fromFile(new File(recreated.get().getCacheDir(), "rotated.png"));
        recreated.get().onActivityResult(ImageCropper.CROP_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(ImageCropper.EXTRA_RESULT_URI, uri));
        recreated.resume().visible();
        ShadowLooper.idleMainLooper();

        List<MessageModel> stored = database().getInstaDao().getMessages(USER_ID);
        // The seeded message plus exactly one photo means the result was stored once.
        assertEquals(2, stored.size());
        assertEquals(uri.toString(), stored.get(1).getPhoto());
        assertEquals(Boolean.TRUE, stored.get(1).getMyMessage());
        assertEquals(View.VISIBLE, row(recreated.get(), 1).findViewById(R.id.sent_photo).getVisibility());
    }

    @Test
    public void photoWithoutPermissionsOpensNoCropper() {
        MessageDetailActivity chat = openChat().get();

        // No permissions are granted here, so choosing a side must end in the refusal toast.
        chat.findViewById(R.id.photo_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();

        assertEquals("Denied", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult started;
        // Every Intent started for a result is drained, and none may carry the crop request code.
        while ((started = shadowOf(chat).getNextStartedActivityForResult()) != null) {
            assertNotEquals(ImageCropper.CROP_REQUEST_CODE, started.requestCode);
        }
        // Only the seeded message is still stored.
        assertEquals(1, database().getInstaDao().getMessages(USER_ID).size());
    }

    @Test
    public void timeDialogStoresALabelAndCallEntries() {
        MessageDetailActivity chat = openChat().get();

        // Labels are taken just before and just after the dialog opens, so a minute change between
        // them does not fail the prefill check.
        String before = todayLabel(chat);
        chat.findViewById(R.id.time_layout).performClick();
        String after = todayLabel(chat);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText label = dialog.findViewById(R.id.time_input);
        String prefilled = label.getText().toString();
        assertTrue(prefilled, prefilled.equals(before) || prefilled.equals(after));

        // An empty label shows the alert toast, keeps the dialog open and stores nothing.
        label.setText("");
        dialog.findViewById(R.id.message).performClick();
        assertEquals(chat.getString(R.string.time_input_alert_text), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(1, database().getInstaDao().getMessages(USER_ID).size());

        // The message button stores type 0 with the typed label; audio_call and video_call store
        // types 1 and 2, and each needs the dialog reopened.
        label.setText("Yesterday 8:15 PM");
        dialog.findViewById(R.id.message).performClick();
        chat.findViewById(R.id.time_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.audio_call).performClick();
        chat.findViewById(R.id.time_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.video_call).performClick();
        ShadowLooper.idleMainLooper();

        List<MessageModel> stored = database().getInstaDao().getMessages(USER_ID);
        assertEquals(4, stored.size());
        assertEquals(Integer.valueOf(0), stored.get(1).getExtraType());
        assertEquals("Yesterday 8:15 PM", stored.get(1).getExtraStr());
        assertEquals(Integer.valueOf(1), stored.get(2).getExtraType());
        assertEquals(Integer.valueOf(2), stored.get(3).getExtraType());
        // Row 1 shows the stored label exactly as typed.
        assertEquals("Yesterday 8:15 PM", ((TextView) row(chat, 1).findViewById(R.id.time_label)).getText().toString());
    }

    @Test
    public void tapOnAMessageOpensTheEditorWithMessageAndUser() {
        insert(message("Hi there", true, null, null));
        MessageDetailActivity chat = openChat().get();

        // Row 1 is the inserted text message, placed after the seeded one.
        row(chat, 1).performClick();

        Intent editor = shadowOf(chat).getNextStartedActivity();
        assertEquals(MessageEditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the message and its user as Serializable extras named messageModel
        // and userModel.
        assertEquals("Hi there", ((MessageModel) editor.getSerializableExtra("messageModel")).getMessage());
        assertEquals(USER_ID, ((UserModel) editor.getSerializableExtra("userModel")).getId());
    }

    @Test
    public void timeHighlightShowsOnSecondLaunchAndResumesAdvanceTheAdCounter() {
        Intent intent = chatIntent();
        // With the start counter at 3, no intro hint is added to the window.
        AppPreferences.get().edit().putInt("adsCounter", 3).apply();
        assertNull(introView(Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get()));

        // With the start counter at 2 the hint shows; the full-post counter starts at 3.
        AppPreferences.get().edit().putInt("adsCounter", 2).putInt("adsCounterFullPost", 3).apply();
        ActivityController<MessageDetailActivity> controller =
                Robolectric.buildActivity(MessageDetailActivity.class, intent).setup();
        MessageDetailActivity chat = controller.get();
        // The resume inside setup moves the full-post counter from 3 to 4.
        assertEquals(4, AppPreferences.get().getInt("adsCounterFullPost", -1));
        IntroView hint = introView(chat);
        assertEquals(chat.getString(R.string.new_date), ((TextView) hint.getChildAt(0)).getText().toString());
        // Tapping the hint opens the same time dialog as time_layout.
        hint.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.time_input));

        // The next resume moves the counter from 4 back to 0, and the one after that moves it to
        // 1.
        controller.pause().resume();
        assertEquals(0, AppPreferences.get().getInt("adsCounterFullPost", -1));
        controller.pause().resume();
        assertEquals(1, AppPreferences.get().getInt("adsCounterFullPost", -1));
    }

    private static Uri pickPhoto(MessageDetailActivity chat, int button, int side, String name) {
        chat.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(side).performClick();
        // Choosing a side closes the dialog and starts the cropper.
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult crop = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ImageCropper.CROP_REQUEST_CODE, crop.requestCode);
        // The chat asks the cropper for a 256 by 172 aspect.
        assertEquals(256, crop.intent.getIntExtra(ImageCropper.EXTRA_ASPECT_X, 0));
        assertEquals(172, crop.intent.getIntExtra(ImageCropper.EXTRA_ASPECT_Y, 0));
        // The file is never written; only its Uri string is stored and compared.
        Uri uri = Uri.fromFile(new File(chat.getCacheDir(), name));
        shadowOf(chat).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(ImageCropper.EXTRA_RESULT_URI, uri));
        // Idling runs the list refresh that the stored photo posted.
        ShadowLooper.idleMainLooper();
        return uri;
    }

    private static String todayLabel(Activity activity) {
        Calendar now = Calendar.getInstance();
        // Builds today's string plus h:mm in the default locale and an explicit AM or PM, the
        // shape the time dialog is expected to prefill.
        return activity.getString(R.string.today) + " "
                + new SimpleDateFormat("h:mm").format(now.getTime())
                + (now.get(Calendar.AM_PM) == Calendar.AM ? " AM" : " PM");
    }

    /** The Intent the conversation list builds for a tap on its first row. */
    private static Intent chatIntent() {
        Activity conversations = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // Idling lets the list load before row 0 is looked up, since findViewByPosition returns
        // null until then.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) conversations.findViewById(R.id.list_message)).getLayoutManager()
                .findViewByPosition(0).performClick();
        // Only the started Intent is kept; the conversation screen is not used further.
        return shadowOf(conversations).getNextStartedActivity();
    }

    private static ActivityController<MessageDetailActivity> openChat() {
        ActivityController<MessageDetailActivity> controller =
                Robolectric.buildActivity(MessageDetailActivity.class, chatIntent()).setup();
        // Idling runs the chat's posted loading before any test reads its rows.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static View row(Activity activity, int position) {
        // Layout is redone at 480 by 2000 on every call, so rows added since the last layout get
        // view holders; a position still not laid out gives null and a NullPointerException.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2000);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static IntroView introView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only direct children of the decor view are searched; null means no hint was added.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof IntroView) {
                return (IntroView) decor.getChildAt(i);
            }
        }
        return null;
    }

    private static MessageModel message(String text, boolean mine, Integer type, String label) {
        // Each message gets a random id, the seeded user's id, an empty photo string and the
        // current time.
        MessageModel model = new MessageModel();
        model.setId(UUID.randomUUID().toString());
        model.setUserId(USER_ID);
        model.setMessage(text);
        model.setMyMessage(mine);
        model.setPhoto("");
        model.setExtraType(type);
        model.setExtraStr(label);
        model.setCreatedAt(new Date());
        return model;
    }

    private static void insert(MessageModel model) {
        database().getInstaDao().insertMessage(model);
    }
}
