/*
 * Form that creates a new post or edits an existing one, and saves it through the app database's
 * DAO. onCreate binds the views, loads a sample avatar and wires the listeners. When the launching
 * intent carries a "postId" extra, it fills the form from the stored post. Submit validates the
 * fields, builds a PostModel, and inserts or updates it depending on that same extra. Post and
 * avatar images come from a permission-gated cropper, and onActivityResult routes the result by
 * the pickingAvatar flag. A debounced user search fetches JSON from searchUrl on a background
 * thread, and a picked user fills the avatar and owner name. Ads and store-rating banners are
 * shown around the form.
 */
package com.garlenia.fakeinsta.post.create;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import unnamed.AppPreferences;
import android.support.v7.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import unnamed.ImageCropper;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.PostModel;
import unnamed.UserListAdapter;
import unnamed.UserSelectListener;
import unnamed.UserList;
import unnamed.User;

public class PostCreateActivity extends AppCompatActivity implements UserSelectListener {

    ImageView previewImage;
    ImageView avatarImage;
    EditText titleInput;
    EditText contentInput;
    EditText commentCountInput;
    EditText timeInput;
    EditText likeCountInput;
    EditText commentInput;
    EditText commenterInput;
    EditText likedByInput;
    EditText locationInput;
    Button submitButton;

    TextView titleText;

    UserListAdapter searchAdapter;

    private boolean pickingAvatar = false;
    /**
     * Required before submit. It stays null until a post image is cropped or an edited post is
     * loaded.
     */
    private Uri imageUri;
    /**
     * Optional, and saved as an empty string when null. It is set by an avatar crop, by a picked
     * search user (a remote URL), or by the post being edited.
     */
    private Uri avatarUri;
    private View progressView;
    private ImageView searchButton;
    private ImageView backButton;
    private ImageView closeButton;
    private EditText searchInput;
    private RecyclerView searchResultsView;
    private LinearLayoutManager layoutManager;


    /**
     * The raw, untrimmed query text is URL-encoded as UTF-8 and appended to this base.
     */
    String searchUrl = "https://www.instagram.com/web/search/topsearch/?context=blended&query=";
    private View firstRateBanner;
    private View secondRateBanner;
    private AdView bannerAdView;


    // restarted on every keystroke so that only the last input triggers a search
    Timer searchTimer = new Timer();
    /**
     * A search fires only after 500 ms with no further change. Example: typing "abc" quickly
     * schedules three tasks, the first two timers are cancelled, and only "abc" is requested.
     */
    final long debounceDelayMs = 500;

    /**
     * When nothing has focus, a new unattached View stands in so there is still a view to read a
     * window token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(
                currentFocusedView.getWindowToken(), 0);

    }
    /**
     * An app counts as installed when the package manager can resolve its name;
     * NameNotFoundException means it is not installed.
     */
    private boolean isAppInstalled(String packageName) {

        PackageManager pm = this.getPackageManager();

        try {

            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

            return true;

        } catch (PackageManager.NameNotFoundException e) {

            return false;

        }

    }

    /**
     * toggleSoftInput flips the current state, so calling this while the keyboard is already up
     * hides it.
     */
    public static void showKeyboard(Activity activity) {

        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Called from the search worker thread, so the change is posted to the UI thread; a call made
     * on the UI thread runs at once.
     */
    final void setProgressVisibility(int progressVisibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(progressVisibility);

            }
        });
    }

    /**
     * Runs on every resume. If the package lookup fails, the first rating banner is shown;
     * otherwise a banner ad is loaded and made visible.
     */
    private void updateAdVisibility() {
        if (!isAppInstalled("com.garlenia.fakeinsta")) {
            firstRateBanner.setVisibility(View.VISIBLE);
            return;
        }
        if (isAppInstalled("com.garlenia.fakeinsta")) {
            loadBannerAd();
            bannerAdView.setVisibility(View.VISIBLE);
            return;
        }
        secondRateBanner.setVisibility(View.VISIBLE);
    }

    private void loadAvatar(){
        Glide.with(this)
                .load(R.drawable.sample)
                .apply(RequestOptions.circleCropTransform())
                .into(avatarImage);
    }

    /**
     * Wires the two image pickers, the close button and submit. Submit reads every input, so it
     * must run after bindViews.
     */
    private void setupClickListeners() {
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestPostImage();
            }
        });

        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAvatarImage();
            }
        });
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order, and the first failure shows a toast and aborts. A post
                // image is required, the owner name must not be blank, and comment and commenter
                // must be both filled or both blank.
                if (imageUri == null) {
                    Toast.makeText(PostCreateActivity.this, R.string.enter_post_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (titleInput.getText().toString().trim().equals("")) {
                    Toast.makeText(PostCreateActivity.this, R.string.enter_post_title_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (commentInput.getText().toString().trim().equals("") && !commenterInput.getText().toString().trim().equals("")) {
                    Toast.makeText(PostCreateActivity.this, R.string.enter_post_comment_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!commentInput.getText().toString().trim().equals("") && commenterInput.getText().toString().trim().equals("")) {
                    Toast.makeText(PostCreateActivity.this, "Yorumu ve yorum yapan kişi beraber yazılmalı!", Toast.LENGTH_SHORT).show();
                    return;
                }

                PostModel post = new PostModel();
                // An edit keeps the id from the intent so updatePost targets the same row; a new
                // post gets a random UUID.
                post.setId(getIntent().getStringExtra("postId") == null ? UUID.randomUUID().toString() : getIntent().getStringExtra("postId"));
                post.setOwnerName(titleInput.getText().toString().trim());
                post.setCommentPerson(commenterInput.getText().toString().trim());

                try {

                    // Blank input means 0; anything else must parse as a long after trimming.
                    // Example: " 42 " becomes 42, while "1,200" throws NumberFormatException,
                    // which shows the error toast and stops the save with nothing written.
                    post.setLikeCount(Long.valueOf(likeCountInput.getText().toString().trim().equals("") ? 0 : Long.valueOf(likeCountInput.getText().toString().trim())));
                } catch (NumberFormatException e) {
                    Toast.makeText(PostCreateActivity.this, getResources().getString(R.string.enter_post_like_count_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                post.setComment(commentInput.getText().toString().trim());


                try {

                    // Same rule as the like count. This value comes from the view bound as
                    // input_follower_count and uses the follower-count error string.
                    post.setCommentCount(Long.valueOf(commentCountInput.getText().toString().trim().equals("") ? 0 : Long.valueOf(commentCountInput.getText().toString().trim())));
                } catch (NumberFormatException e) {
                    Toast.makeText(PostCreateActivity.this, getResources().getString(R.string.enter_follower_count_error), Toast.LENGTH_SHORT).show();
                    return;
                }


                post.setTime(timeInput.getText().toString().trim());
                post.setLikedBy(likedByInput.getText().toString().trim());
                // A blank location falls back to the "instagram" string resource.
                post.setLocationText(locationInput.getText().toString().trim().equals("") ? getResources().getString(R.string.instagram) : locationInput.getText().toString().trim());
                post.setContent(contentInput.getText().toString().trim());
                post.setPostPicUri(imageUri.toString());
                post.setProfilePicUri(avatarUri != null ? avatarUri.toString() : "");
                post.setLiked(false);

                // The same extra that chose the id also picks insert or update. The DAO call runs
                // before finish(), on the main thread.
                if (getIntent().getStringExtra("postId") == null) {
                    InstaDatabase.getInstance(PostCreateActivity.this).getInstaDao().insertPost(post);
                } else {
                    InstaDatabase.getInstance(PostCreateActivity.this).getInstaDao().updatePost(post);

                }
                finish();
            }
        });
    }

    /**
     * Does nothing beyond the null-intent check unless a postId extra is present. In edit mode it
     * relabels the header and submit button, copies each stored field back into the form, and
     * restores both URIs, so resubmitting without picking new images keeps them.
     */
    private void loadPostForEditing() {
        if (getIntent() == null) {
            Toast.makeText(this, getResources().getString(R.string.post_edit_error), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        if (getIntent().getStringExtra("postId") == null) {
            return;
        }

        titleText.setText(getResources().getString(R.string.title_edit_post));
        submitButton.setText(getResources().getString(R.string.title_edit_post));
        // A null result makes the calls below throw; loadPostSafely turns that into the edit-error
        // toast and finish().
        PostModel model = InstaDatabase.getInstance(this).getInstaDao().getPost(getIntent().getStringExtra("postId"));

        Glide.with(this)
                .load(model.getProfilePicUri())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.sample))
                .into(avatarImage);
        Glide.with(this)
                .load(model.getPostPicUri())
                .into(previewImage);
        imageUri = Uri.parse(model.getPostPicUri());
        avatarUri = Uri.parse(model.getProfilePicUri());
        titleInput.setText(model.getOwnerName());
        contentInput.setText(model.getContent());
        // The counts are turned back into text with toString, so a stored post needs non-null
        // counts to load.
        commentCountInput.setText(model.getCommentCount().toString());
        timeInput.setText(model.getTime());
        likeCountInput.setText(model.getLikeCount().toString());
        commentInput.setText(model.getComment());
        commenterInput.setText(model.getCommentPerson());
        likedByInput.setText(model.getLikedBy());
        locationInput.setText(model.getLocationText());
    }

    /**
     * Any exception during the edit load ends the screen with a toast instead of escaping from
     * onCreate.
     */
    private void loadPostSafely() {

        try {
            loadPostForEditing();
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.post_edit_error), Toast.LENGTH_LONG).show();

            finish();
        }

    }

    /**
     * Must run first in onCreate, because every later setup step reads these fields. Both rating
     * banners try a market: URI first and fall back to the https store link when no activity
     * handles market links.
     */
    private void bindViews() {
        previewImage = findViewById(R.id.preview_image);
        avatarImage = findViewById(R.id.avatar_image);
        titleInput = findViewById(R.id.input_title);
        contentInput = findViewById(R.id.input_name);
        commentCountInput = findViewById(R.id.input_follower_count);
        timeInput = findViewById(R.id.input_link);
        likeCountInput = findViewById(R.id.input_like_count);
        commentInput = findViewById(R.id.input_comment);
        commenterInput = findViewById(R.id.input_commenter);
        likedByInput = findViewById(R.id.input_tags);
        locationInput = findViewById(R.id.input_location);
        submitButton = findViewById(R.id.submit_button);
        titleText = findViewById(R.id.title_text);
        PulsatorLayout pulsator = findViewById(R.id.pulsator);
        firstRateBanner = findViewById(R.id.rate_banner);
        secondRateBanner = findViewById(R.id.rate_donate_banner);
        bannerAdView = findViewById(R.id.ad_view);
        View closeBanner = findViewById(R.id.close_banner);
        View closeBanner2 = findViewById(R.id.close_banner_2);
        pulsator.start();
        closeBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstRateBanner.setVisibility(View.GONE);
            }
        });
        closeBanner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondRateBanner.setVisibility(View.GONE);
            }
        });
        firstRateBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garlenia.fakeinsta")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlenia.fakeinsta")));
                }
            }
        });
        secondRateBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garlenia.fakeinsta")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlenia.fakeinsta")));
                }
            }
        });



    }

    /**
     * Loads into the same view held by bannerAdView; it is called only from the branch that makes
     * that banner visible.
     */
    private void loadBannerAd() {
        AdView adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Post images are cropped at 16:9 once the camera and storage permissions are granted. A
     * denial only shows a toast and leaves the current image.
     */
    private void requestPostImage() {
        PermissionRequest.with(this)
                .setListener(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        pickingAvatar = false;
                        ImageCropper.activity().setGuidelines(CropImageView.Guidelines.ON)
                                .setAspectRatio(16, 9)
                                .start(PostCreateActivity.this);
                    }

                    @Override
                    public void onDenied(ArrayList<String> deniedPermissions) {
                        Toast.makeText(PostCreateActivity.this, "Denied", Toast.LENGTH_SHORT).show();
                    }
                })
                .setMessage("Permission neccessary")
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();

    }

    /**
     * Avatars are cropped 1:1 and set pickingAvatar so the result goes to the avatar.
     */
    private void requestAvatarImage() {

        PermissionRequest.with(this)
                .setListener(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        pickingAvatar = true;
                        ImageCropper.activity().setGuidelines(CropImageView.Guidelines.ON)
                                .setAspectRatio(1, 1)
                                .start(PostCreateActivity.this);
                    }

                    @Override
                    public void onDenied(ArrayList<String> deniedPermissions) {
                        Toast.makeText(PostCreateActivity.this, "Denied", Toast.LENGTH_SHORT).show();
                    }
                })
                .setMessage("Permission neccessary")
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();

    }

    /**
     * The dialog cannot be cancelled, so the back key does not close it. Only the okay button
     * closes it, and that also records "postCreate" so onCreate skips the dialog from then on.
     */
    private void showFirstRunDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_post_create);
        dialog.setCancelable(false);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);



        dialog.findViewById(R.id.okay_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.get().edit().putBoolean("postCreate", true).apply();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Must run after bindViews, because showDefaultSearchState touches titleText as well as the
     * views looked up here. The screen starts in header mode with the results hidden.
     */
    private void setupSearch() {
        progressView = findViewById(R.id.pb_loading);
        searchInput = findViewById(R.id.input_search);
        searchButton = findViewById(R.id.search_button);
        backButton = findViewById(R.id.back_button);
        closeButton = findViewById(R.id.close_button);
        searchResultsView = findViewById(R.id.list_search);

        showDefaultSearchState();
        layoutManager = new LinearLayoutManager(this);
        searchResultsView.setLayoutManager(layoutManager);
        searchAdapter = new UserListAdapter(null, this, PostCreateActivity.this);
        searchResultsView.setAdapter(searchAdapter);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchState();
            }
        });
        // go back button click
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefaultSearchState();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancelling the whole Timer drops any pending search. A new Timer is required
                // because a cancelled one cannot schedule again.
                searchTimer.cancel();
                searchTimer = new Timer();
                searchTimer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {

                                // Each fired search starts its own thread, and threads already
                                // running are not stopped. Two slow responses can therefore
                                // overlap, and whichever posts to the UI thread last sets the
                                // list.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Blank or whitespace-only text skips the request,
                                            // leaving earlier results and the spinner as they
                                            // were.
                                            if (!s.toString().trim().equals("")) {
                                                setProgressVisibility(View.VISIBLE);
                                                URL url = new URL(searchUrl + URLEncoder.encode(s.toString(), "UTF-8"));


                                                HttpURLConnection con = (HttpURLConnection) url.openConnection();

                                                con.setRequestMethod("GET");

                                                // Only HTTP 200 is read. Any other status, or any
                                                // exception caught below, just hides the spinner.
                                                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) { // success
                                                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                                                    String inputLine;
                                                    final StringBuffer response = new StringBuffer();

                                                    while ((inputLine = in.readLine()) != null) {
                                                        response.append(inputLine);
                                                    }
                                                    in.close();

                                                    // Parsing and the adapter update run on the UI
                                                    // thread because the adapter feeds the RecyclerView.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            try {
                                                                UserList models = new Gson().fromJson(response.toString(), UserList.class);

                                                                searchAdapter.setUsers(models);
                                                            } catch (JsonSyntaxException e) {
                                                                // A body that is not the expected JSON leaves the results as they are.
                                                            }

                                                        }
                                                    });
                                                    // This hide is posted after the adapter update above
                                                    // from the same thread, so the spinner disappears
                                                    // only after the results are applied.
                                                    setProgressVisibility(View.GONE);

                                                } else {
                                                    setProgressVisibility(View.GONE);

                                                }
                                            }

                                        } catch (Exception e) {
                                            setProgressVisibility(View.GONE);

                                        }
                                    }
                                }).start();
                            }
                        },
                        debounceDelayMs

                );
            }
        });
    }

    /**
     * Header mode: title, close and search icons are visible, and the query field and results are
     * hidden. showSearchState is its exact inverse, and it also focuses the query and toggles the
     * keyboard.
     */
    private void showDefaultSearchState() {
        titleText.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        searchInput.setVisibility(View.GONE);
        searchResultsView.setVisibility(View.GONE);
    }

    private void showSearchState() {
        titleText.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        searchInput.setVisibility(View.VISIBLE);
        searchResultsView.setVisibility(View.VISIBLE);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        showKeyboard(PostCreateActivity.this);
    }

    /**
     * Called once per onCreate and counted under "adsCounterFull". Values 0 to 2 are incremented;
     * at 3 the counter is reset and an ad is loaded, so every fourth opening shows one. Example: a
     * stored 2 becomes 3 with no ad, then the next opening reads 3, writes 0 and loads.
     */
    private void showInterstitialAd() {


        int adsCounter = AppPreferences.get().getInt("adsCounterFull", 0);
        if (adsCounter == 3) {
            AppPreferences.get().edit().putInt("adsCounterFull", 0).apply();
            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.loadAd(new AdRequest.Builder().build());

            // Set the AdListener.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });
        } else {

            adsCounter++;
            AppPreferences.get().edit().putInt("adsCounterFull", adsCounter).apply();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_create);

        bindViews();
        // The sample avatar is set first so that, in edit mode, loadPostSafely can replace it with
        // the stored picture.
        loadAvatar();
        setupClickListeners();
        loadPostSafely();
        // setupSearch comes after bindViews because it reads titleText, and it looks up the close
        // button a second time for its own field.
        setupSearch();
        if (!AppPreferences.get().getBoolean("postCreate", false)) {
            showFirstRunDialog();
        }

        showInterstitialAd();
    }

    /**
     * Returns to header mode, clears the results and the query, then uses the picked user's
     * picture URL as the avatar and the username as the owner name. Clearing the query fires the
     * text watcher once more, but the blank text makes that scheduled search do nothing.
     */
    @Override
    public void onUserSelected(User model) {
        showDefaultSearchState();
        hideKeyboard(PostCreateActivity.this);
        searchAdapter.clearUsers();
        searchInput.setText("");
        Glide.with(this)
                .load(model.getProfilePicUrl()).apply(RequestOptions.circleCropTransform())
                .into(avatarImage);

        avatarUri = Uri.parse(model.getProfilePicUrl());

        titleInput.setText(model.getUsername());



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // pickingAvatar, set when the crop was started, routes the result to the post image or the
        // avatar.
        if (requestCode == ImageCropper.CROP_REQUEST_CODE) {
            ImageCropper.Result result = ImageCropper.getActivityResult(data);

            // A cancelled crop matches neither branch, so both images stay as they were.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                if (!pickingAvatar) {
                    imageUri = resultUri;
                    previewImage.setImageURI(resultUri);
                } else {
                    avatarUri = resultUri;
                    Glide.with(this)
                            .load(resultUri)
                            .apply(RequestOptions.circleCropTransform())
                            .into(avatarImage);

                }


            } else if (resultCode == ImageCropper.CROP_ERROR_RESULT_CODE) {
                result.getError();
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so a rating banner the user closed is made visible again
        // after returning to the screen.
        updateAdVisibility();
    }
}
