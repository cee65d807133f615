/*
 * Checks MainActivity's start-up and the Redirect screen under Robolectric. The splash tests call
 * the VideoView shadow's listeners by hand, passing null for the player, and read the next started
 * activity to see where the app goes. The theme test writes the dark mode preference before it
 * builds the activity, then reads the night mode the activity sets.
 */
package movil.cobaep.alumnos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The start (theme, splash video, login screen) and the redirect screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashPlaysAndItsCompletionOpensLogin() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.simpleSplash));
        // The splash video is the raw resource addressed by package name and resource id.
        assertEquals("android.resource://movil.cobaep.alumnos/" + R.raw.splash_component, video.getVideoURIString());
        // Preparing the video starts playback.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // When the video completes, the login screen opens.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(LoginMicrosoftProfile.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playbackErrorOpensLogin() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An error with MEDIA_ERROR_UNKNOWN and extra 0 also opens the login screen, just as
        // completion does.
        shadowOf((VideoView) activity.findViewById(R.id.simpleSplash)).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(LoginMicrosoftProfile.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedDarkModeChoosesTheTheme() {
        String key = RuntimeEnvironment.getApplication().getString(R.string.preferences_key_enable_dark_mode);
        // commit writes synchronously, so the value is stored before setup lets the activity read
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, true).commit();
        Activity night = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The mode is set globally through AppCompatDelegate, and the built activity must also
        // report the night theme.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(UtilMethods.detectedNightTheme(night));

        // Setting the same key to false must give MODE_NIGHT_NO on the next launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, false).commit();
        Activity day = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertTrue(!UtilMethods.detectedNightTheme(day));
    }

    @Test
    public void redirectShowsItsImageAndText() {
        Activity activity = Robolectric.buildActivity(Redirect.class).setup().get();
        // Redirect must show a drawable and the text_tv_redirect string.
        assertTrue(((ImageView) activity.findViewById(R.id.image_redirect)).getDrawable() != null);
        assertEquals(activity.getString(R.string.text_tv_redirect),
                ((TextView) activity.findViewById(R.id.tv_text_redirect)).getText().toString());
    }
}
