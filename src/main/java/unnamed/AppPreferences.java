package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garlenia.fakeinsta.App;

/**
 * The app's settings and counters, kept in the default SharedPreferences of the application.
 */
public class AppPreferences {

    public static SharedPreferences get() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
    }
}
