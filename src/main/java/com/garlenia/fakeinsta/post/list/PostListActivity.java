/*
 * Shows the home screen: a newest-first list of stored posts, a navigation drawer with rate,
 * feedback and promo entries, and buttons that open post creation and settings. onCreate binds the
 * views and click handlers first. It then reapplies any saved language, shows an intro hint on the
 * create button, and may schedule a delayed rate or promo dialog based on a stored counter.
 * onResume rebuilds the list from the database, so posts saved in another screen appear on return.
 * Store links try the market URI scheme first and fall back to the web store URL.
 */
package com.garlenia.fakeinsta.post.list;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.db.InstaDatabase;
import com.garlenia.fakeinsta.post.create.PostCreateActivity;
import com.garlenia.fakeinsta.settings.SettingsActivity;
import com.garlenia.fakeinsta.util.CustomLinearLayoutManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AppPreferences;
import android.support.v7.app.AppCompatActivity;
import unnamed.CanvasUtils;
import unnamed.FocusType;
import unnamed.FocusGravity;
import unnamed.HintListener;
import unnamed.IntroView;
import unnamed.ShapeType;
import unnamed.PostListAdapter;
import unnamed.PostModel;

public class PostListActivity extends AppCompatActivity {

    /**
     * The drawer that holds the rate, feedback and promo entries; menuButton opens it, and each of
     * those entries closes it.
     */
    DrawerLayout drawerLayout;

    /**
     * Every view field is assigned in bindViews and stays null until onCreate calls it.
     */
    View menuButton;
    View placeholderView;
    View feedbackButton;
    View rateButton;
    View promoButton;
    View settingsButton;
    View createPostButton;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_post_list);

        // Views must be bound before the intro hint below, because the hint targets
        // createPostButton.
        bindViews();
        // Does nothing on first launch, when no "lang" preference has been stored yet.
        restoreLanguage();

        // Its listener comes from createOverlayListener and can be null; see
        // CustomLinearLayoutManager.createHintOverlay for when that happens.
        new IntroView.Builder(this)
            .enableDotAnimation(false)
            .setFocusGravity(FocusGravity.CENTER)
            .setFocusType(FocusType.MINIMUM)
            .setInfoText(getString(R.string.msg_hint_homepage))
            .setShape(ShapeType.CIRCLE)
            .performClick(true)
            .setTarget(createPostButton)
            .setUsageId("1")
            .enableIcon(true)
            .setListener(createOverlayListener())
            .show();
        // Any dialog this schedules appears 2 seconds after onCreate, on top of whatever is
        // showing then.
        scheduleRateReminder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in onCreate keeps the list current after returning from
        // the create screen.
        loadPosts();
    }

    /**
     * Stores the code under "lang" and then updates the app resources' configuration, so later
     * string lookups use that language; restoreLanguage passes the already-stored value, so the
     * write repeats it.
     */
    private void applyLanguage(String lang) {
        AppPreferences.get().edit().putString("lang", lang).apply();

        Resources localizedResources = getResources();
        DisplayMetrics localizedMetrics = localizedResources.getDisplayMetrics();
        Configuration localizedConfig = localizedResources.getConfiguration();
        // Lowercasing makes "TR" and "tr" yield the same Locale.
        localizedConfig.setLocale(new Locale(lang.toLowerCase()));
        localizedResources.updateConfiguration(localizedConfig, localizedMetrics);

        final Configuration config = new Configuration();
        config.locale = new Locale(lang.toLowerCase());
        onConfigurationChanged(config);
    }

    /**
     * Builds a fresh adapter and reattaches the layout manager on every call rather than updating
     * the existing adapter.
     */
    private void loadPosts() {
        // Get posts from database.
        List<PostModel> dataset = InstaDatabase
            .getInstance(this).getInstaDao().getAllPosts();
        // Reverses the DAO order in place, so the last returned post is shown first, e.g. [a, b,
        // c] becomes [c, b, a]; Collections.reverse needs a modifiable list here.
        Collections.reverse(dataset);

        // Create adapter.
        final PostListAdapter adapter = new PostListAdapter(this, dataset);

        // Setup recycler view.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Tells RecyclerView that adapter content changes won't change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Every ID must exist in act_post_list, or the setOnClickListener calls below throw a
     * NullPointerException.
     */
    private void bindViews() {
        menuButton          = findViewById(R.id.v_menu);
        createPostButton    = findViewById(R.id.v_create_post);
        settingsButton        = findViewById(R.id.v_settings);
        placeholderView     = findViewById(R.id.v_placeholder);
        rateButton          = findViewById(R.id.v_rate);
        feedbackButton      = findViewById(R.id.v_feedback);
        promoButton         = findViewById(R.id.v_promo);
        drawerLayout        = findViewById(R.id.drawer_layout);

        // The drawer entries call closeNavDrawer, which only schedules the close, so the entry's
        // own action starts at once and the drawer slides shut 200 ms later.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                closeNavDrawer();
                openStorePage();
            }
        });
        // The feedback entry opens the same rate dialog as the automatic reminder.
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                closeNavDrawer();
                showRateDialog();
            }
        });

        promoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                closeNavDrawer();
                showPromoDialog();
            }
        });

        createPostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                startActivity(new Intent(PostListActivity.this, PostCreateActivity.class));
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                startActivity(new Intent(PostListActivity.this, SettingsActivity.class));
            }
        });

        // An empty listener makes the placeholder clickable, so it consumes taps and they don't
        // reach the views beneath it.
        placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {}
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                PostListActivity.this.openNavDrawer();
            }
        });
    }

    /**
     * openDrawer throws if the layout has no left drawer; that exception is swallowed, so the tap
     * then does nothing.
     */
    private void openNavDrawer() {
        try {
            drawerLayout.openDrawer(Gravity.LEFT);
        } catch (Exception e) {}
    }

    private void closeNavDrawer() {
        // The Handler is bound to the calling thread's looper, here the main thread, so the close
        // runs there 200 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } catch (Exception e) {}
            }

        }, 200);
    }

    /**
     * Public overload whose signature fits an android:onClick handler. It closes the drawer after
     * 50 ms instead of 200 ms, then calls CanvasUtils.draw on a new Canvas with no bitmap.
     */
    public void closeNavDrawer(View v) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } catch (Exception e) {}
            }
        }, 50);

        final Canvas canvas = new Canvas();
        CanvasUtils.draw(canvas, 1.f, 1.f, 1, 1.f, 1, this);
    }

    /**
     * Returns whatever createHintOverlay gives for this activity, which is null in several cases.
     */
    private HintListener createOverlayListener() {
       return CustomLinearLayoutManager.createHintOverlay(this, null,
           new RecyclerView.State(), 1, 32);
    }

    private void scheduleRateReminder() {

        // Reads "adsCounter", defaulting to 0; this method only reads the counter and never
        // changes it.
        int oldCounter = AppPreferences.get().getInt("adsCounter", 0);

        // Fires only on six fixed values, e.g. 15 schedules a dialog but 16 does not.
        if (oldCounter == 10 || oldCounter == 15 || oldCounter == 24 ||
            oldCounter == 38 || oldCounter == 63 || oldCounter == 123) {

            // If the promoted package is missing, the promo dialog is shown; otherwise the rate
            // dialog is shown.
            if (!isPackageInstalled("com.storyviewer.android")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPromoDialog();
                    }
                }, 2000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showRateDialog();
                    }
                }, 2000);
            }
        }
    }

    /**
     * Turns off clicks on the view for 900 ms. A second call inside that window returns at the
     * check below, so only the first call schedules the re-enable. A view that was already
     * unclickable is left as it is.
     */
    public static void avoidDoubleClicks(final View view) {
        if (!view.isClickable())
            return;

        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 900);
    }

    private void restoreLanguage() {
        // A null value means no language was ever chosen, and the system locale stays in effect.
        final String lang = AppPreferences.get().getString("lang", null);
        if (lang != null) {
            applyLanguage(lang);
        }
    }

    /**
     * Shows an untitled, full-width dialog. "rate" opens this app's store page using a hardcoded
     * package id, unlike openStorePage, which uses getPackageName(). "later" only dismisses the
     * dialog.
     */
    private void showRateDialog() {
        final Dialog dialog = new Dialog(this);
        // requestWindowFeature has to come before setContentView, or the window throws once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dia_rate_us);
        dialog.getWindow().setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT);

        View rate = dialog.findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                        "com.garlenia.fakeinsta"));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com" +
                        "/store/apps/details?id=" + "com.garlenia.fakeinsta"));
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });

        View later = dialog.findViewById(R.id.later);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Tries the market URI first, then the web URL; an ActivityNotFoundException from the second
     * startActivity propagates to the click handler.
     */
    private void openStorePage() {
        final String packageName = getPackageName();

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                packageName));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com" +
                "/store/apps/details?id=" + packageName));
            startActivity(intent);
        }
    }

    private boolean isPackageInstalled(final String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that isn't installed, and that
        // maps to false; the GET_ACTIVITIES flag only adds detail that isn't read here.
        final PackageManager pm = getPackageManager();
        boolean installed = false;

        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    /**
     * Uses the same setup as showRateDialog with the dia_promoted layout. Its "rate" view opens
     * the store page of the package checked in scheduleRateReminder. There is no "later" view, so
     * the dialog closes through that view or the usual dialog cancel.
     */
    private void showPromoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dia_promoted);
        dialog.getWindow().setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT);

        View rate = dialog.findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                        "com.storyviewer.android"));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com" +
                        "/store/apps/details?id=" + "com.storyviewer.android"));
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
