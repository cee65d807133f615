package movil.cobaep.alumnos;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

/**
 * Helpers that every screen shares: the day/night theme and the network check.
 */
public class UtilMethods {

    /**
     * Applies the dark mode stored by the settings screen (off when unset) as the app's night
     * mode.
     */
    public static void setDayNightTheme(Context context) {
        boolean darkMode = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.preferences_key_enable_dark_mode), false);
        AppCompatDelegate.setDefaultNightMode(darkMode
                ? AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Tells whether the context's configuration is in night mode.
     */
    public static boolean detectedNightTheme(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Tells whether a connected network is active.
     */
    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
