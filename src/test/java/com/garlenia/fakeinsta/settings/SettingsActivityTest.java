/*
 * Tests the language screen: the settings button on the feed opens it, tapping a language saves it
 * under "lang" and closes the screen, and the close button leaves the preference unset. The first
 * test also shows that the saved language wins over the device locale when the feed starts again.
 */
package com.garlenia.fakeinsta.settings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlenia.fakeinsta.AppTestBase;
import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.post.list.PostListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;
import unnamed.IntroView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTestBase {

    @Test
    public void choosingTurkishSavesItAndTheFeedRestartsInTurkish() {
        Activity feed = Robolectric.buildActivity(PostListActivity.class).setup().get();
        feed.findViewById(R.id.v_settings).performClick();
        // The settings screen is built from the intent the feed's click started, so it is opened
        // the way a user would open it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        // With no saved "lang" on a device that uses English, the English check mark is the one
        // shown.
        assertChecked(settings, R.id.v_en_check);

        settings.findViewById(R.id.v_tr).performClick();

        assertTrue(settings.isFinishing());
        assertEquals("tr", AppPreferences.get().getString("lang", null));
        assertEquals("Ayarlar", settings.getString(R.string.settings));
        // The device locale is switched to US English, so the Turkish hint below can only come
        // from the saved preference.
        RuntimeEnvironment.setQualifiers("en-rUS");
        Activity restarted = Robolectric.buildActivity(PostListActivity.class).setup().get();
        // This runs the work queued on the main looper, so the intro overlay is in the window
        // before the test looks for it.
        ShadowLooper.idleMainLooper();
        assertEquals("Yeni bir gönderi oluşturmak için buraya dokun", hintText(restarted));
        assertChecked(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.v_tr_check);
    }

    @Test
    public void checkMarkFollowsTheSavedLanguage() {
        AppPreferences.get().edit().putString("lang", "pt").apply();

        assertChecked(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.v_pt_check);
    }

    @Test
    public void closeButtonClosesWithoutChoosing() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.v_close).performClick();

        assertTrue(settings.isFinishing());
        assertNull(AppPreferences.get().getString("lang", null));
    }

    /**
     * Exactly one of the three check marks is VISIBLE; the other two must be GONE, not just
     * INVISIBLE.
     */
    private static void assertChecked(Activity settings, int check) {
        for (int id : new int[] {R.id.v_tr_check, R.id.v_en_check, R.id.v_pt_check}) {
            assertEquals(id == check ? View.VISIBLE : View.GONE, settings.findViewById(id).getVisibility());
        }
    }

    /**
     * Returns the text of the first IntroView on the window's decor view, where
     * IntroView.Builder.show adds it, or null when no overlay is shown.
     */
    private static String hintText(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof IntroView) {
                return ((TextView) ((IntroView) decor.getChildAt(i)).getChildAt(0)).getText().toString();
            }
        }
        return null;
    }
}
