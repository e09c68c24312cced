/*
 * Edits one chat message and the user it belongs to, both passed in as serialized intent extras.
 * onCreate binds the views, reads the extras and stops if that failed, then fills the views, wires
 * the listeners and loads a banner ad. The listeners change only the in-memory models and the
 * fields messageDate, userDate and imageUri; Save writes message and user back through ChatDao and
 * closes, while Delete removes the message by id and closes. The time picker sets hour and minute
 * on both dates, and a new photo goes through a permission request and a 16:9 crop before its URI
 * is kept.
 */
package com.garlenia.fakeinsta.messageDetail.edit;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.db.InstaDatabase;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import android.support.v7.app.AppCompatActivity;
import unnamed.ImageCropper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MessageModel;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import unnamed.UserModel;

public class MessageEditActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener{
    /**
     * messageDate is taken from the model and may be null; onTimeSet then starts it from the
     * current date.
     */
    Date messageDate , userDate;
    /**
     * Null until a crop succeeds; Save then keeps the model's existing photo.
     */
    Uri imageUri;
    private MessageModel messageModel;
    private UserModel userModel;

    private ImageView photoView;
    private EditText messageText;
    private LinearLayout editLayout , viewLayout;
    private TextView nameView , timeView;
    private Button saveButton , deleteButton;

    private void bindData(){
        nameView.setText(userModel.getTitle());

        messageDate = messageModel.getCreatedAt();
        // Falls back to the current time so onTimeSet always has a date to change; the screen's
        // time label comes from this user date, not from the message date.
        userDate = userModel.getTimestamp() != null ? userModel.getTimestamp() : Calendar.getInstance().getTime();
        String strDate = DateFormat.getTimeInstance(DateFormat.SHORT).format(userDate);
        timeView.setText(strDate);

        // A non-empty photo hides the text field and loads the picture; a non-empty message fills
        // the text and hides the photo view.
        if(messageModel.getPhoto() != null && !messageModel.getPhoto().equals("")){
            messageText.setVisibility(View.GONE);
            Glide.with(this).load(messageModel.getPhoto()).into(photoView);
        }

        if(messageModel.getMessage() != null && !messageModel.getMessage().equals("")){
            messageText.setText(messageModel.getMessage());
            photoView.setVisibility(View.GONE);
        }

        // The stored flag picks the starting mode; the click listeners of the two layouts flip it
        // afterwards.
        if(messageModel.getMyMessage()){
            showEditMode();
        }else {
            showViewMode();
        }
    }

    private void setupListeners(){
        // close Button Listener
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });

        // time button listener
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the current clock time in 24-hour mode, not at the message's
                // stored time.
                Calendar now = Calendar.getInstance();
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                        MessageEditActivity.this,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),
                        true
                );
                timePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });


        // edit button listener
        editLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The mode and the myMessage flag change together, but the flag reaches the
                // database only when Save is pressed.
                showViewMode();
                messageModel.setMyMessage(false);
            }
        });

        // view button listener
        viewLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                showEditMode();
                messageModel.setMyMessage(true);
            }
        });

        // photo listener
        photoView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The cropper is started only from onGranted, with guidelines on and a 16:9 frame,
                // and its result comes back through onActivityResult; onDenied only shows a toast.
                PermissionRequest.with(MessageEditActivity.this)
                        .setListener(new PermissionCallback() {
                            @Override
                            public void onGranted() { // permission was granted
                                ImageCropper.activity()
                                        .setGuidelines(CropImageView.Guidelines.ON)
                                        .setAspectRatio(16,9)
                                        .start(MessageEditActivity.this);
                            }

                            @Override
                            public void onDenied(ArrayList<String> deniedPermissions) {
                                Toast.makeText(MessageEditActivity.this, "Denied", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setMessage("Permission neccessary")
                        .setPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .check();
            }
        });

        // save button listener
        saveButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The text is taken from the field even when the field is hidden for a photo
                // message; the updates run on the calling thread, which InstaDatabase allows, and
                // finish runs only after both writes return.
                messageModel.setMessage(messageText.getText().toString());
                messageModel.setPhoto(imageUri != null ? imageUri.toString() :  messageModel.getPhoto());
                messageModel.setCreatedAt(messageDate);

                InstaDatabase.getInstance(MessageEditActivity.this).getInstaDao().updateMessage(messageModel);


                userModel.setTimestamp(userDate);
                InstaDatabase.getInstance(MessageEditActivity.this).getInstaDao().updateUser(userModel);
                finish();
            }
        });



        // delete button listener
        deleteButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Only the message row is deleted; the user row and its last message text stay as
                // they are.
                InstaDatabase.getInstance(MessageEditActivity.this).getInstaDao().deleteMessage(messageModel.getId());
                finish();
            }
        });
    }

    private void readIntentExtras(){
        // If there are no extras, the activity calls finish(), and onCreate stops before bindData
        // would run with null models.
        Bundle arguments = getIntent().getExtras();
        // The casts throw if an extra has another type; loadModels catches that and closes the
        // screen.
        if(arguments != null) {
            messageModel = (MessageModel) arguments.getSerializable("messageModel");
            userModel = (UserModel) arguments.getSerializable("userModel");
        }else {
            Toast.makeText(this, getResources().getString(R.string.errorLaunchingActivity), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Any exception while reading the extras, such as a failed cast, shows the same error toast as
     * missing extras and finishes.
     */
    private void loadModels(){
        try {
            readIntentExtras();
        }catch (Exception ignored){
            Toast.makeText(this, getResources().getString(R.string.errorLaunchingActivity), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void bindViews(){
        photoView = findViewById(R.id.photo);
        messageText = findViewById(R.id.message_text);
        editLayout = findViewById(R.id.edit_button);
        viewLayout = findViewById(R.id.save_button);
        nameView = findViewById(R.id.chat_title);
        timeView = findViewById(R.id.time_text);
        saveButton = findViewById(R.id.save);
        deleteButton = findViewById(R.id.delete);

    }

    private void showViewMode(){
        editLayout.setVisibility(View.GONE);
        viewLayout.setVisibility(View.VISIBLE);
    }

    private void showEditMode(){
        editLayout.setVisibility(View.VISIBLE);
        viewLayout.setVisibility(View.GONE);
    }

    private void loadAd(){
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Date.setHours and setMinutes change the objects in place and leave the day and seconds
        // alone; for example a pick of 14 and 5 turns a date at 09:30:20 into 14:05:20 of the same
        // day. The second argument is not used.
        if (messageDate == null) messageDate = Calendar.getInstance().getTime();
        messageDate.setHours(hourOfDay);
        messageDate.setMinutes(minute);

        userDate.setHours(hourOfDay);
        userDate.setMinutes(minute);

        // Shown in the same short format as the time that the screen opens with.
        timeView.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(userDate));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only crop results are handled; on any other result code imageUri keeps its previous
        // value, so a cancelled crop leaves the earlier photo in place.
        if (requestCode == ImageCropper.CROP_REQUEST_CODE) {
            ImageCropper.Result result = ImageCropper.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                imageUri = result.getUri();
                // The preview shows the new crop at once, while the model receives it only on
                // Save.
                Glide.with(this).load(imageUri).apply(new RequestOptions()).into(photoView);
            } else if (resultCode == ImageCropper.CROP_ERROR_RESULT_CODE) {
                result.getError();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_message_detail);


        bindViews();
        loadModels();
        // loadModels calls finish on missing extras or on an exception; returning here skips
        // binding, listeners and the ad in that case.
        if (isFinishing()) return;
        bindData();
        setupListeners();
        loadAd();
    }
}
