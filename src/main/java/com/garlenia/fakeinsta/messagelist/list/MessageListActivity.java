/*
 * Lists the users stored in the local database and offers a button to compose a new one. onCreate
 * wires the close and compose buttons and shows a one-time spotlight hint on the compose button.
 * onResume rebuilds the list every time the screen returns to the foreground, so users added in
 * the create screen appear. It then advances a stored counter that requests a full-screen ad on
 * every fifth resume.
 */
package com.garlenia.fakeinsta.messagelist.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.db.InstaDatabase;
import com.garlenia.fakeinsta.messagelist.create.UserCreateActivity;

import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import unnamed.AppPreferences;
import android.support.v7.app.AppCompatActivity;
import unnamed.FocusGravity;
import unnamed.FocusType;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.IntroView;
import unnamed.MessageListAdapter;
import unnamed.ShapeType;
import unnamed.UserModel;

public class MessageListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        showIntroHint();


    }

    private void showIntroHint() {
        findViewById(R.id.close_list_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       // The same view gets both the click listener that opens the user-create screen and the
       // spotlight hint below, so the hint points at a button that already works.
       View target =  findViewById(R.id.compose_button);
       target.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               startActivity(new Intent(MessageListActivity.this, UserCreateActivity.class));
           }
       });
        // Spotlight hint around the compose button, registered under usage id "5". It is shown
        // from onCreate only, not from onResume, so it is not repeated on every return to the
        // screen.
        new IntroView.Builder(this)
                .enableDotAnimation(false)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(FocusType.MINIMUM)
                .enableFadeAnimation(true)
                .setInfoText(getString(R.string.create_userlist_hint))
                .setShape(ShapeType.CIRCLE)
                .performClick(true)
                .setTarget(target)
                .dismissOnTouch(true)
                .setUsageId("5")
                .show();


    }

    private void loadMessageList(){
        // The read happens on the calling thread, and a new adapter is built from this list on
        // each call, replacing whatever adapter the RecyclerView held before.
        List<UserModel> users = InstaDatabase.getInstance(this).getInstaDao().getUsers();
        MessageListAdapter messageAdapter = new MessageListAdapter(MessageListActivity.this, users);

        RecyclerView listMessage = findViewById(R.id.list_message);
        listMessage.setHasFixedSize(true); //burada item lerin sabi olması optimizasyona yol açıyor
        listMessage.setLayoutManager(new LinearLayoutManager(MessageListActivity.this));

        listMessage.setAdapter(messageAdapter);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate is what makes users saved in the create screen
        // show up after returning.
        loadMessageList();
        maybeShowInterstitialAd();
    }
    /**
     * The count of resumes is kept under "adsCounterFullPost". Values 0 to 3 are incremented and
     * saved; at 4 the counter is reset to 0 and an interstitial is requested. Example: a stored 3
     * becomes 4 on this resume with no ad, then the next resume reads 4, writes 0 and loads the
     * ad.
     */
    private void maybeShowInterstitialAd() {


        int adsCounter = AppPreferences.get().getInt("adsCounterFullPost", 0);
        if (adsCounter == 4) {
            // The reset is saved before loading, so a failed load still starts a fresh cycle of
            // five resumes.
            AppPreferences.get().edit().putInt("adsCounterFullPost", 0).apply();
            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.loadAd(new AdRequest.Builder().build());

            // Set the AdListener.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Showing only in onAdLoaded means nothing appears until the ad has finished
                    // loading.
                    interstitialAd.show();
                }
            });
        } else {

            adsCounter++;
            AppPreferences.get().edit().putInt("adsCounterFullPost", adsCounter).apply();
        }
    }
}
