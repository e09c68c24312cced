/*
 * Starts the app process: on creation it starts crash reporting, initializes mobile ads, stores
 * the application context in a static field for getAppContext, bumps a launch counter in
 * AppPreferences and seeds the Room database once with a sample post, a user and one incoming
 * photo message. The seeding is guarded by a preference flag, and any exception it throws is
 * swallowed so that startup goes on.
 */
package com.garlenia.fakeinsta;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.garlenia.fakeinsta.db.InstaDatabase;

import java.util.Date;
import java.util.UUID;

import com.google.android.gms.ads.MobileAds;
import unnamed.AppPreferences;
import unnamed.CrashReporting;
import unnamed.CrashReportingKit;
import unnamed.MessageModel;
import unnamed.PostModel;
import unnamed.UserModel;

public class App extends Application {
    public static String logTag = "FakeInsta";
    /**
     * Null until onCreate runs, then set once per process.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static Uri getResourceUri(int resourceId){
        return Uri.parse( ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                +         "com.garlenia.fakeinsta" + "/" + resourceId );
    }

    // seeds the database with a sample post, user and message on the first launch
    private void insertSampleData(){
        // The flag defaults to false, so it reads true only after an earlier seeding; it is
        // written before the inserts, so a launch whose inserts throw does not seed again.
        boolean seeded = AppPreferences.get().getBoolean("isFirstLaunch",false);
        if(seeded){return;}
        AppPreferences.get().edit().putBoolean("isFirstLaunch",true).apply();
        PostModel postModel = new PostModel();
        postModel.setId("idKendall");
        postModel.setOwnerName("Einstein");
        postModel.setComment("Yeah, relation between mass and energy.");
        postModel.setCommentPerson("Newton");
        postModel.setCommentCount(13433483L);
        postModel.setLikeCount(12997230123L);
        postModel.setLiked(true);
        postModel.setLikedBy("Newton, Plank");
        postModel.setContent("E=mc^2");
        postModel.setLocationText("Zurich");
        postModel.setPostPicUri(getResourceUri(R.drawable.postcyber).toString());
        postModel.setProfilePicUri(getResourceUri(R.drawable.proifle_cyber).toString());
        postModel.setTime("1 hour ago");


        InstaDatabase.getInstance(this).getInstaDao().insertPost(postModel);


        UserModel userModel = new UserModel();
        userModel.setImageUrl(getResourceUri(R.drawable.proifle_cyber).toString());
        userModel.setTimestamp(new Date());
        userModel.setId("idkendall2");
        userModel.setLastMessage("hey");
        userModel.setTitle("Einstein");
        userModel.setUnread(true);
        userModel.setVerified(true);

        InstaDatabase.getInstance(this).getInstaDao().insertUser(userModel);

        MessageModel inMessageModel = new MessageModel();
        inMessageModel.setMyMessage(false);

        inMessageModel.setCreatedAt(new Date());
        inMessageModel.setId(UUID.randomUUID().toString());
        // Links the message to the user inserted above through the same id, idkendall2.
        inMessageModel.setUserId("idkendall2");
        inMessageModel.setPhoto((getResourceUri(R.drawable.postcyber).toString()));
        inMessageModel.setExtraType(null);

        InstaDatabase.getInstance(this).getInstaDao().insertMessage(inMessageModel);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        CrashReporting.start(this, new CrashReportingKit());

        MobileAds.initialize(App.this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        appContext =  getApplicationContext();

        // Application.onCreate runs once per process, so this counts process starts; for example a
        // stored 0 becomes 1.
        int currentCounter = AppPreferences.get().getInt("adsCounter", 0);
        AppPreferences.get().edit().putInt("adsCounter", currentCounter + 1).apply();

        try {
            insertSampleData();
        } catch (Exception ignored) {}
    }
}
