/*
 * Shows one contact's stored conversation and lets the user add messages to it on either side.
 * onCreate reads the UserModel from the intent extra "userModel", binds the views and wires the
 * listeners. onResume loads that user's messages from the database into a list shared with the
 * RecyclerView adapter. Every way of adding a message ends in saveMessage: tapping a side, the
 * text-options dialog, the call/time dialog, or a cropped image returned to onActivityResult.
 * saveMessage appends to that list, inserts the row and updates the user's last message and
 * timestamp. isSenderImage carries the side chosen in the image dialog across the crop activity,
 * which is why it is also saved in the instance state.
 */
package com.garlenia.fakeinsta.messageDetail.list;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.db.InstaDatabase;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.MessageModel;
import unnamed.UserModel;
import unnamed.AppPreferences;
import unnamed.ImageCropper;
import android.support.v7.app.AppCompatActivity;
import unnamed.FocusType;
import unnamed.FocusGravity;
import unnamed.ShapeType;
import unnamed.IntroView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The activity is itself the click listener for the photo button, the camera layout and the media
 * button, and all three open the image side dialog.
 */
public class MessageDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout leftMessageLayout, rightMessageLayout, cameraLayout, timeLayout;
    private ImageView avatarImage, photoButton, optionsButton, mediaButton;
    private RelativeLayout sendLayout;
    private EditText messageInput;
    private TextView userNameText;
    private RecyclerView messageRecyclerView;
    private MessageListAdapter messageAdapter;
    /**
     * Null until onResume, which replaces it on every resume with a fresh database read; the same
     * instance is handed to the adapter, so appends show after a notify.
     */
    private List<MessageModel> messageItems;
    /**
     * Side chosen in the image dialog: false for the left (other) side, true for the right (own)
     * side. It is read when the crop result comes back.
     */
    private boolean isSenderImage;
    private UserModel currentUser;
    long timestamp = 0;

    /**
     * Builds a message with a fresh random id and the current time, and takes its text from the
     * input field whatever the type. messageType is null for plain and image messages and 0, 1 or
     * 2 for the call dialog entries; messageText is only set for the time label. After inserting
     * the message it stores the same input text as the user's last message, and only then clears
     * the input.
     */
    private void saveMessage( String imageUrl , boolean isSender , Integer messageType , String messageText ) {
        MessageModel model = new MessageModel();
        model.setId(UUID.randomUUID().toString());
        model.setMyMessage(isSender);
        model.setUserId(currentUser.getId());
        model.setPhoto(imageUrl);
        model.setMessage(messageInput.getText().toString());
        model.setCreatedAt(Calendar.getInstance().getTime());
        model.setExtraType(messageType);
        model.setExtraStr(messageText);


        // The in-memory list is appended directly once onResume has loaded it. A crop result that
        // arrives before that, after the screen was recreated, is read from the database there.
        if (messageItems != null) {
            messageItems.add(model);
            // Keeps the newly added message, which is last in the list, in view.
            messageRecyclerView.scrollToPosition(messageItems.size() - 1);
        }
        InstaDatabase.getInstance(MessageDetailActivity.this).getInstaDao().insertMessage(model);

        // Read before the input is cleared at the end of this method; clearing first would store
        // an empty preview for the contact.
        currentUser.setLastMessage(messageInput.getText().toString());
        currentUser.setTimestamp(Calendar.getInstance().getTime());

        InstaDatabase.getInstance(MessageDetailActivity.this).getInstaDao().updateUser(currentUser);

        // Clearing the input fires the TextWatcher, which with length 0 brings back the photo,
        // options and media buttons and hides the send layout.
        messageInput.setText("");

        // The adapter only exists after onResume has built it.
        if (messageAdapter != null) messageAdapter.notifyDataSetChanged();
    }

    /**
     * Any exception from reading the extra, such as a ClassCastException when it is not a
     * UserModel, shows the "user not found" toast and finishes.
     */
    private void initUser() {
        try {
            readUserFromIntent();
        }
        catch (Exception ex) {
            Toast.makeText(this, getResources().getString(R.string.user_not_found), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void setupListeners() {
        findViewById(R.id.detail_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The intro highlight on the time layout appears only when the stored "adsCounter"
        // preference is exactly 2.
        if (AppPreferences.get().getInt("adsCounter", 0) == 2) {
            new IntroView.Builder(this)
                    .enableDotAnimation(false)
                    .setFocusGravity(FocusGravity.CENTER)
                    .setFocusType(FocusType.MINIMUM)
                    .setInfoText(getString(R.string.new_date))
                    .setShape(ShapeType.RECTANGLE).enableFadeAnimation(true)
                    .setTarget(timeLayout).performClick(true)
                    .setUsageId("8").show();
        }

        // The time layout is the entry point for time labels and audio/video call entries.
        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallOptionsDialog();
            }
        });

        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTextOptionsDialog();
            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: typing "h" hides the three buttons and shows the send layout; deleting
                // back to "" reverses it.
                if( charSequence.length() > 0 ) {
                    photoButton.setVisibility(View.GONE);
                    optionsButton.setVisibility(View.GONE);
                    mediaButton.setVisibility(View.GONE);
                    sendLayout.setVisibility(View.VISIBLE);
                }
                else {
                    photoButton.setVisibility(View.VISIBLE);
                    optionsButton.setVisibility(View.VISIBLE);
                    mediaButton.setVisibility(View.VISIBLE);
                    sendLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Left side means the other person's message (isSender false); the right side below saves
        // with true. Both use the current input text.
        leftMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMessage("", false, null, null);
            }
        });

        rightMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMessage("", true, null, null);
            }
        });

        // These three go to this activity's onClick, which opens the image side dialog.
        photoButton.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);

        mediaButton.setOnClickListener(this);
    }

    /**
     * The message list view is looked up in onResume, not here.
     */
    private void bindViews() {
        messageInput = findViewById(R.id.message_input);
        photoButton = findViewById(R.id.photo_button);
        optionsButton = findViewById(R.id.options_button);
        mediaButton = findViewById(R.id.media_button);
        sendLayout = findViewById(R.id.send_layout);
        rightMessageLayout = findViewById(R.id.right_message_layout);
        leftMessageLayout = findViewById(R.id.left_message_layout);
        avatarImage = findViewById(R.id.avatar_image);
        cameraLayout = findViewById(R.id.camera_layout);
        timeLayout = findViewById(R.id.time_layout);
        userNameText = findViewById(R.id.user_name_text);
    }

    /**
     * A missing bundle shows the toast and finishes, leaving currentUser null. A bundle without
     * the "userModel" key also leaves it null, because getSerializable returns null for a missing
     * key.
     */
    private void readUserFromIntent() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            currentUser = (UserModel) bundle.getSerializable("userModel");
        }
        else {
            Toast.makeText(this, getResources().getString(R.string.user_not_found), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * The side is stored before the permission check because the image comes back later through
     * onActivityResult, which reads isSenderImage to place it.
     */
    private void showImageOptionsDialog() {
        final Dialog dialog = new Dialog(MessageDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.input_description_layout);

        // Set after setContentView so the dialog spans the full width; the other dialogs in this
        // class do the same.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSenderImage = false;
                checkPermissionsAndPick();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSenderImage = true;
                checkPermissionsAndPick();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Offers the same two choices as tapping the side layouts, again using the input text.
     */
    private void showTextOptionsDialog() {
        final Dialog dialog = new Dialog(MessageDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.options_layout);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMessage("", false, null, null);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMessage("", true, null, null);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * A time label is saved on the left side with type 0 and the label text as its extra string.
     * Video (type 2) and audio (type 1) calls are saved on the right side with no extra.
     */
    private void showCallOptionsDialog() {
        final Dialog dialog = new Dialog(MessageDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.call_options_layout);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final EditText timeInput = dialog.findViewById(R.id.time_input);

        // Message types: 0 = time label, 1 = audio call, 2 = video call
        dialog.findViewById(R.id.message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty label only shows a toast, and the dialog stays open for correction.
                if( timeInput.getText().toString().equals("") ) {
                    Toast.makeText(MessageDetailActivity.this, getResources().getString(R.string.time_input_alert_text), Toast.LENGTH_SHORT).show();
                    return;
                }

                saveMessage("", false, 0, timeInput.getText().toString());
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.video_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMessage("", true, 2, null);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.audio_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMessage("", true, 1, null);
                dialog.dismiss();
            }
        });

        // Prefills the label with today's 12-hour time, without a marker of its own, plus an AM/PM
        // suffix taken from the current Calendar.
        if( Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM ) {
            // Example: at 14:05 "h:mm" gives "2:05" and AM_PM is PM, so the field reads the today
            // string followed by " 2:05 PM".
            timeInput.setText(getResources().getString(R.string.today) + " " + new SimpleDateFormat("h:mm").format(Calendar.getInstance().getTime()) + " AM");
        }
        else
            timeInput.setText(getResources().getString(R.string.today) + " " + new SimpleDateFormat("h:mm").format(Calendar.getInstance().getTime()) + " PM");


        dialog.show();
    }

    /**
     * Asks for camera and storage permissions. Once they are granted, it opens the crop screen
     * with a 256:172 aspect ratio, whose result returns to onActivityResult under
     * CROP_REQUEST_CODE. A denial only shows a toast.
     */
    private void checkPermissionsAndPick() {
        PermissionRequest.with(MessageDetailActivity.this)
                .setListener(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImageCropper.activity()
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setAspectRatio(256, 172)
                                .start(MessageDetailActivity.this);
                    }

                    @Override
                    public void onDenied(ArrayList<String> deniedPermissions) {
                        Toast.makeText(MessageDetailActivity.this, "Denied", Toast.LENGTH_SHORT).show();
                    }
                })
                .setMessage("Permission neccessary")
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    /**
     * Uses a preference counter whose key it shares with the contact form screen. Stored values 0
     * to 3 are incremented; at 4 the counter resets to 0 and an interstitial is loaded and shown
     * once loaded. Since onResume calls this, every fifth resume across both screens shows an ad.
     */
    private void showInterstitialAd() {
        int adsCounter = AppPreferences.get().getInt("adsCounterFullPost", 0);

        if (adsCounter == 4) {
            AppPreferences.get().edit().putInt("adsCounterFullPost", 0).apply();
            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            interstitialAd.loadAd(new AdRequest.Builder().build());

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });
        } else {
            adsCounter++;
            AppPreferences.get().edit().putInt("adsCounterFullPost", adsCounter).apply();
        }
    }

    /**
     * Only crop results are handled. A successful crop is saved as an image message, using the
     * cropped file's URI as its photo and isSenderImage as its side.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ImageCropper.CROP_REQUEST_CODE) {
            ImageCropper.Result result = ImageCropper.getActivityResult(data);

            if (resultCode == RESULT_OK)
                saveMessage(result.getUri().toString(), isSenderImage, null, null);
            else if (resultCode == ImageCropper.CROP_ERROR_RESULT_CODE) {
                result.getError();
            }
        }
    }

    @Override
    public void onClick(View view) {
        showImageOptionsDialog();
    }

    /**
     * bindViews must run before setupListeners, which uses the bound fields. isSenderImage is
     * restored so that a crop result arriving after recreation lands on the chosen side.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);

        initUser();
        bindViews();
        setupListeners();
        if (savedInstanceState != null) isSenderImage = savedInstanceState.getBoolean("isSenderImage");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept for a crop result that arrives after the screen was recreated.
        outState.putBoolean("isSenderImage", isSenderImage);
    }

    /**
     * Refreshes the header from currentUser and rebuilds the list from the database on each
     * resume. Stacking from the end keeps the newest messages at the bottom and in view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Glide.with(this)
                .load(currentUser.getImageUrl())
                .apply(new RequestOptions().placeholder(R.drawable.avatar))
                .into(avatarImage);
        userNameText.setText(currentUser.getTitle());

        // This replaces the list reference, so later saveMessage calls append to the list the new
        // adapter holds.
        messageItems = InstaDatabase.getInstance(this).getInstaDao().getMessages(currentUser.getId());

        messageAdapter = new MessageListAdapter(this, messageItems, currentUser);
        messageRecyclerView = findViewById(R.id.recycler_view);
        messageRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        messageRecyclerView.setLayoutManager(layoutManager);
        messageRecyclerView.setAdapter(messageAdapter);
        messageAdapter.notifyDataSetChanged();

        showInterstitialAd();
    }
}
