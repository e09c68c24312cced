/*
 * Lets the user pick Turkish, English or Portuguese, marks the current choice and shows a banner
 * ad. A pick stores the code under the same "lang" key that PostListActivity.restoreLanguage
 * reads, then updates the app resources' locale. That update ends in onConfigurationChanged, which
 * finishes the screen.
 */
package com.garlenia.fakeinsta.settings;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.garlenia.fakeinsta.R;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import com.google.android.gms.ads.AdRequest;
import unnamed.AppPreferences;
import android.support.v7.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings);
        // The check marks must be set after setContentView, since they are looked up by ID in
        // act_settings.
        highlightCurrentLanguage();
        bindLanguageButtons();
        loadAd();
    }

    private void loadAd() {
        // Loads a default ad request into the adView banner from the layout.
        final AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void bindLanguageButtons() {
        // The close button just finishes the screen without changing the language.
        findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        findViewById(R.id.v_tr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                applyLanguage("tr");
            }
        });
        findViewById(R.id.v_en).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                applyLanguage("en");
            }
        });
        findViewById(R.id.v_pt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                applyLanguage("pt");
            }
        });
    }

    /**
     * Falls back to the device language when nothing is stored; e.g. a device set to "de" shows no
     * check mark, because it matches none of the three codes. Checks are only ever made visible,
     * so any other check keeps the visibility set in the layout.
     */
    private void highlightCurrentLanguage() {
        final String lang = AppPreferences.get().getString("lang",
            null);
        String currentLang;
        if (lang == null) {
            currentLang = Locale.getDefault().getLanguage();
        } else {
            currentLang = lang;
        }

        if (currentLang.equals("tr")) {
            findViewById(R.id.v_tr_check).setVisibility(View.VISIBLE);
        }
        if (currentLang.equals("en")) {
            findViewById(R.id.v_en_check).setVisibility(View.VISIBLE);
        }
        if (currentLang.equals("pt")) {
            findViewById(R.id.v_pt_check).setVisibility(View.VISIBLE);
        }
    }

    private void applyLanguage(String lang) {
        AppPreferences.get().edit().putString("lang", lang).apply();

        Resources localizedResources = getResources();
        DisplayMetrics localizedMetrics = localizedResources.getDisplayMetrics();
        Configuration localizedConfig = localizedResources.getConfiguration();
        // Configuration.setLocale exists from API 17; older versions assign the public locale
        // field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            localizedConfig.setLocale(new Locale(lang.toLowerCase()));
        } else {
            localizedConfig.locale = new Locale(lang.toLowerCase());
        }

        localizedResources.updateConfiguration(localizedConfig, localizedMetrics);

        final Configuration config = new Configuration();
        config.locale = new Locale(lang.toLowerCase());
        onConfigurationChanged(config);
    }

    /**
     * Every call here finishes the screen, including the one from applyLanguage, so a language tap
     * closes settings at once.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        finish();
    }
}
