/*
 * Fills a form for creating or editing a contact: name, avatar, verified flag and unread flag.
 * With a "userModel" intent extra, the form is filled from it and saving updates that record;
 * without it, saving inserts a new record with a random id and the current time. avatarUri holds
 * the avatar from any of three sources: the existing record, an image returned from the crop
 * activity, or a profile picked in the remote user search. The search input drives a debounced
 * timer that fetches JSON on a background thread, parses it with Gson on the UI thread and passes
 * it to the list adapter. The adapter reports a picked entry to onUserSelected.
 */
package com.garlenia.fakeinsta.messagelist.create;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.db.InstaDatabase;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.UserSelectListener;
import unnamed.UserListAdapter;
import unnamed.UserModel;
import unnamed.User;
import unnamed.UserList;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import unnamed.AppPreferences;
import unnamed.ImageCropper;
import android.support.v7.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * UserSelectListener lets the search results adapter hand the picked entry back to onUserSelected.
 */
public class UserCreateActivity extends AppCompatActivity implements UserSelectListener {
    private LinearLayout pickAvatarLayout;
    private ImageView avatarImage;
    /**
     * Null until an avatar is chosen or loaded from the edited record; saving stores it as an
     * empty string when null.
     */
    private Uri avatarUri;
    private EditText nameInput;
    private Switch verifiedSwitch;
    private Switch unreadSwitch;
    private Button saveButton;
    private TextView headerTitle;
    private ImageView searchButton, backButton, clearButton;
    private EditText searchInput;
    private RecyclerView searchResults;
    private LinearLayoutManager listLayoutManager;
    private View progressView;
    UserListAdapter userAdapter;
    /**
     * The URL-encoded query is appended directly to this base.
     */
    String searchUrl = "https://www.instagram.com/web/search/topsearch/?context=blended&query=";
    /**
     * Replaced on every edit, because a java.util.Timer cannot schedule new tasks once it has been
     * cancelled.
     */
    Timer debounceTimer = new Timer();
    /**
     * Milliseconds of quiet after the last edit before a search starts.
     */
    final long debounceDelay = 500L;

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * toggleSoftInput flips the keyboard's current state rather than only showing it.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Posts to the UI thread so the search worker thread can show and hide the spinner.
     */
    final void setProgressVisibility(final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(visibility);
            }
        });
    }

    private void loadDefaultAvatar() {
        Glide.with(this)
                .load(R.drawable.avatar)
                .apply(new RequestOptions())
                .into(avatarImage);
    }

    /**
     * Edit mode renames the header and button. It also seeds avatarUri from the stored image URL,
     * so saving without picking a new avatar keeps the old one.
     */
    private void fillFromExtras() {
        if( getIntent().getSerializableExtra("userModel") != null ) {
            headerTitle.setText(getResources().getString(R.string.edit_user));
            saveButton.setText(getResources().getString(R.string.edit_user));

            UserModel userModel = (UserModel) getIntent().getSerializableExtra("userModel");

            Glide.with(this)
                    .load(userModel.getImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.avatar))
                    .into(avatarImage);

            avatarUri = Uri.parse(userModel.getImageUrl());
            // A null verified or unread flag is shown as unchecked.
            verifiedSwitch.setChecked(userModel.getVerified() != null ? userModel.getVerified() : false );
            unreadSwitch.setChecked(userModel.getUnread() != null ? userModel.getUnread() : false);
            nameInput.setText(userModel.getTitle());
        }
    }

    private void setupListeners() {
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra is re-read on each click. In edit mode the record keeps its id, so
                // updateUser changes the existing row.
                UserModel userModel = (UserModel) getIntent().getSerializableExtra("userModel");
                Boolean isEdit = true;

                if( userModel == null ) {
                    isEdit = false;

                    userModel = new UserModel();
                    userModel.setId(UUID.randomUUID().toString());
                }

                // An empty name only shows a toast, and nothing is written.
                if( nameInput.getText().toString().equals("") ) {
                    Toast.makeText(UserCreateActivity.this, "İsim alanı zorunludur", Toast.LENGTH_SHORT).show();
                    return;
                }

                userModel.setTitle(nameInput.getText().toString());
                userModel.setImageUrl(avatarUri != null ? avatarUri.toString() : "");
                userModel.setVerified(verifiedSwitch.isChecked());
                userModel.setUnread(unreadSwitch.isChecked());

                // Only new records get a timestamp; editing keeps the stored one.
                if(!isEdit) {
                    userModel.setTimestamp(Calendar.getInstance().getTime());
                    InstaDatabase.getInstance(UserCreateActivity.this).getInstaDao().insertUser(userModel);
                }
                else
                    InstaDatabase.getInstance(UserCreateActivity.this).getInstaDao().updateUser(userModel);

                finish();
            }
        });

        // Opens a square 1:1 crop once permissions are granted; the image comes back through
        // onActivityResult.
        pickAvatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionRequest.with(UserCreateActivity.this)
                        .setListener(new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                ImageCropper.activity()
                                        .setGuidelines(CropImageView.Guidelines.ON)
                                        .setAspectRatio(1, 1)
                                        .start(UserCreateActivity.this);
                            }

                            @Override
                            public void onDenied(ArrayList<String> deniedPermissions) {
                                Toast.makeText(UserCreateActivity.this, "Denied", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setMessage("Permission neccessary")
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check();
            }
        });
    }

    /**
     * The search views are bound in initSearch instead; headerTitle must be bound here first,
     * because showDefaultState there hides and shows it.
     */
    private void bindViews() {
        pickAvatarLayout = findViewById(R.id.pick_avatar);
        avatarImage = findViewById(R.id.create_avatar_image);
        nameInput = findViewById(R.id.name_input);
        verifiedSwitch = findViewById(R.id.primary_switch);
        unreadSwitch = findViewById(R.id.secondary_switch);
        saveButton = findViewById(R.id.save_button);
        headerTitle = findViewById(R.id.header_text);
    }

    private void loadAds() {
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The dialog cannot be cancelled and only its left button is visible. Pressing it stores
     * "userCreate" as true, which stops onCreate from showing it again.
     */
    private void showWelcomeDialog() {
        final Dialog dialog = new Dialog(UserCreateActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_layout);
        dialog.setCancelable(false);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.alert_right_button).setVisibility(View.GONE);

        dialog.findViewById(R.id.alert_left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPreferences.get().edit().putBoolean("userCreate", true).apply();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * searchResults is looked up before showDefaultState runs, because that method changes its
     * visibility. The adapter starts with no users.
     */
    private void initSearch() {
        progressView = findViewById(R.id.progress_view);

        searchInput = findViewById(R.id.search_input);
        searchButton = findViewById(R.id.search_button);
        clearButton = findViewById(R.id.clear_input);
        backButton = findViewById(R.id.back_button);

        searchResults = findViewById(R.id.search_results);

        showDefaultState();
        listLayoutManager = new LinearLayoutManager(this);
        searchResults.setLayoutManager(listLayoutManager);

        userAdapter = new UserListAdapter(null, this, this);

        searchResults.setAdapter(userAdapter);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchState();
            }
        });

        // Returns to the header row by hiding the search bar and results.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDefaultState();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Example: typing "abc" quickly cancels the pending task on each key, so only one
            // search runs, 500 ms after the "c". The editable is read when the task runs, so it
            // holds the text at that moment.
            @Override
            public void afterTextChanged(final Editable editable) {
                // Restart the delay so that only the last change triggers a search
                debounceTimer.cancel();
                debounceTimer = new Timer();
                debounceTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The network request runs on its own thread, off the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Blank or whitespace-only text sends no request and leaves
                                    // the previous results in place.
                                    if(!editable.toString().trim().equals("")) {
                                        setProgressVisibility(View.VISIBLE);
                                        // The query is form-encoded as UTF-8, so "john doe"
                                        // becomes "john+doe".
                                        URL url = new URL(searchUrl + URLEncoder.encode(editable.toString(), "UTF-8"));

                                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                                        urlConnection.setRequestMethod("GET");
                                        // Any status other than 200 reads no body, and only the
                                        // spinner is hidden below.
                                        if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                            BufferedReader in = new BufferedReader( new InputStreamReader(urlConnection.getInputStream()));
                                            String inputLine;
                                            final StringBuffer response = new StringBuffer();
                                            while ((inputLine = in.readLine()) != null) {
                                                response.append(inputLine);
                                            }
                                            in.close();

                                            // Parsing and the adapter update run on the UI thread,
                                            // because the adapter drives views.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    UserList result = null;
                                                    Gson gson = new Gson();

                                                    try {
                                                        result = gson.fromJson(response.toString(), UserList.class);

                                                        userAdapter.setUsers(result);
                                                    } catch (JsonSyntaxException e) {
                                                        // A body that is not the expected JSON leaves the results as they are.
                                                    }
                                                }
                                            });

                                        }
                                        // Reached after both a 200 and a non-200 response; the
                                        // catch below hides the spinner for any exception,
                                        // including network failures.
                                        setProgressVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    setProgressVisibility(View.GONE);
                                }
                            }
                        }).start();
                    }
                }, debounceDelay);
            }
        });
    }

    /**
     * Shows the title row and hides the search bar and results; showSearchState below is its exact
     * inverse.
     */
    private void showDefaultState() {
        headerTitle.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);
        searchInput.setVisibility(View.GONE);
        searchResults.setVisibility(View.GONE);
    }

    private void showSearchState() {
        headerTitle.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        clearButton.setVisibility(View.VISIBLE);
        searchInput.setVisibility(View.VISIBLE);
        searchResults.setVisibility(View.VISIBLE);

        // Making the field focusable in touch mode lets requestFocus succeed before the keyboard
        // is toggled on.
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        showKeyboard(this);
    }

    /**
     * Shares the same preference counter and key with the message screen, so resumes of either
     * screen count toward the same every-fifth interstitial.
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
     * Collapses the search, clears the results and query, and fills the avatar, verified switch
     * and name from the picked entry; the unread switch is left as it was. Clearing the query
     * fires the watcher, but the blank text means no request is sent.
     */
    @Override
    public void onUserSelected(User model) {
        showDefaultState();
        hideKeyboard(this);
        userAdapter.clearUsers();
        searchInput.setText("");

        Glide.with(this)
                .load(model.getProfilePicUrl())
                .apply(new RequestOptions())
                .into(avatarImage);

        // The remote picture URL itself becomes the saved image URL.
        avatarUri = Uri.parse(model.getProfilePicUrl());
        verifiedSwitch.setChecked(model.isVerified());
        nameInput.setText(model.getUsername());
    }

    /**
     * A successful crop replaces avatarUri and the preview with the cropped image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ImageCropper.CROP_REQUEST_CODE) {
            ImageCropper.Result result = ImageCropper.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                avatarUri = result.getUri();

                Glide.with(this)
                        .load(avatarUri)
                        .apply(new RequestOptions())
                        .into(avatarImage);
            }
            else if (resultCode == ImageCropper.CROP_ERROR_RESULT_CODE) {
                result.getError();
            }
        }
    }

    /**
     * bindViews comes first, because the later calls use its fields. loadDefaultAvatar runs before
     * fillFromExtras so an edited record's image replaces the default.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_create);

        bindViews();
        loadAds();
        setupListeners();
        loadDefaultAvatar();
        fillFromExtras();
        initSearch();

        // The welcome dialog shows on each visit until its button has stored "userCreate" as true.
        if( !AppPreferences.get().getBoolean("userCreate", false) )
            showWelcomeDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume of this screen counts toward the shared interstitial counter.
        showInterstitialAd();
    }
}
