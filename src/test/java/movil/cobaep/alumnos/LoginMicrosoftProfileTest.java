/*
 * Drives the Microsoft sign-in screen under Robolectric against the server that StandInServer
 * starts, and checks the profile texts, the stored preferences and the cached photo. Each test
 * builds the activity through open, which waits until the field mSingleAccountApp is set. Most
 * tests then click signIn and poll with waitFor, since the results arrive on other threads. The
 * msal.account property picks another account, and stopping the server covers the unreachable
 * case; the @After method undoes both, so the tests do not depend on their order. Toasts, shown
 * images and the next started activity are all read from Robolectric shadows.
 */
package movil.cobaep.alumnos;

import static movil.cobaep.alumnos.AppHost.context;
import static movil.cobaep.alumnos.AppHost.preferences;
import static movil.cobaep.alumnos.AppHost.releasesItsThreads;
import static movil.cobaep.alumnos.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.server.StandInServer;

/**
 * Sign in, signed-in relaunch, sign out, and the way to the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMicrosoftProfileTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /**
     * Runs after every test. Clearing msal.account brings back the default account that signIn
     * expects (Ana López), and start brings the server back after graphOutOfReachIsReported stops
     * it.
     */
    @After
    public void defaultAccount() {
        System.clearProperty("msal.account");
        StandInServer.start();
    }

    private static LoginMicrosoftProfile open() {
        // setup takes the activity through create, start and resume, so its views exist before any
        // lookup.
        LoginMicrosoftProfile activity = Robolectric.buildActivity(LoginMicrosoftProfile.class).setup().get();
        // The sign-in application is created on a background thread.
        waitFor(() -> ReflectionHelpers.getField(activity, "mSingleAccountApp") != null);
        return activity;
    }

    private static String text(LoginMicrosoftProfile activity, int id) {
        // Returns the text as a String so it can be compared with equals; an emptied view gives
        // "".
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shownImage(LoginMicrosoftProfile activity) {
        // Gives the resource id the profile drawable was created from, or -1 when it was not built
        // from a resource, as with a downloaded bitmap. The tests read -1 as a photo on screen and
        // a drawable id as a default picture.
        return shadowOf(((ImageView) activity.findViewById(R.id.profile_img)).getDrawable()).getCreatedFromResId();
    }

    private static File cachedPhoto() {
        // Where the screen keeps the downloaded photo, in the application's cache directory;
        // whether this file exists shows whether a photo was saved.
        return new File(context().getCacheDir(), "foto_perfil.png");
    }

    private static LoginMicrosoftProfile signIn() {
        LoginMicrosoftProfile activity = open();
        activity.findViewById(R.id.signIn).performClick();
        // Returns only when both the name and a non-resource image are on screen, so the profile
        // and the photo have both been loaded.
        waitFor(() -> text(activity, R.id.current_user).equals("Ana López") && shownImage(activity) == -1);
        return activity;
    }

    @Test
    public void signInShowsAndStoresTheGraphProfileAndPhoto() throws Exception {
        LoginMicrosoftProfile activity = signIn();

        assertEquals("Estudiante", text(activity, R.id.tv_job_title));
        assertEquals("ana.lopez@escuela.example", text(activity, R.id.tv_email));
        assertEquals("Ana López", preferences().getString("displayName", null));
        assertEquals("Estudiante", preferences().getString("jobTitle", null));
        assertEquals("ana.lopez@escuela.example", preferences().getString("eMail", null));
        // The cached photo must match the ana.png file in the directory named by the stub.dir
        // property byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get(System.getProperty("stub.dir"), "ana.png")),
                Files.readAllBytes(cachedPhoto().toPath()));
        // A signed-in screen shows the modules panel, disables signIn and enables clearCache,
        // which is the sign-out button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentVisitModules).getVisibility());
        assertFalse(activity.findViewById(R.id.signIn).isEnabled());
        assertTrue(activity.findViewById(R.id.clearCache).isEnabled());
    }

    @Test
    public void accountWithoutPhotoGetsTheGreenPicture() {
        // defaultAccount clears this property again after the test.
        System.setProperty("msal.account", "beto");
        LoginMicrosoftProfile activity = open();
        activity.findViewById(R.id.signIn).performClick();
        // This account has no photo, so the no-picture toast comes first. The screen then shows
        // default_user_green rather than the gray signed-out picture.
        waitFor(() -> "¡Aún no has establecido una imagen de perfil!".equals(ShadowToast.getTextOfLatestToast()));

        waitFor(() -> text(activity, R.id.current_user).equals("Beto Ruiz"));
        assertEquals(R.drawable.default_user_green, shownImage(activity));
        assertFalse(cachedPhoto().exists());
    }

    @Test
    public void graphOutOfReachIsReported() {
        StandInServer.stop();
        LoginMicrosoftProfile activity = open();
        activity.findViewById(R.id.signIn).performClick();
        // The two toasts can arrive in either order. The wait accepts whichever comes first, and
        // the next line waits until both have been shown.
        waitFor(() -> "¡Error al cargar los datos de la cuenta!".equals(ShadowToast.getTextOfLatestToast())
                || "¡Aún no has establecido una imagen de perfil!".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("¡Error al cargar los datos de la cuenta!"));
        // The account is signed in even so, with the default texts.
        waitFor(() -> text(activity, R.id.current_user).equals("Desconocido"));
    }

    @Test
    public void relaunchShowsTheSignedInAccountWithoutSigningInAgain() {
        // The first activity stays signed in; a new instance must find the account without a click
        // on signIn.
        signIn();

        LoginMicrosoftProfile relaunched = open();
        waitFor(() -> text(relaunched, R.id.current_user).equals("Ana López"));
        assertEquals("ana.lopez@escuela.example", text(relaunched, R.id.tv_email));
        // -1 means a photo is shown rather than a default picture.
        assertEquals(-1, shownImage(relaunched));
        assertFalse(relaunched.findViewById(R.id.signIn).isEnabled());
        assertEquals(View.VISIBLE, relaunched.findViewById(R.id.contentVisitModules).getVisibility());
    }

    @Test
    public void signOutClearsTheScreenAndReturnsToTheStart() {
        LoginMicrosoftProfile activity = signIn();
        // The toast marks the end of sign-out before the checks run.
        activity.findViewById(R.id.clearCache).performClick();
        waitFor(() -> "¡Sesión finalizada!".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("", text(activity, R.id.current_user));
        assertEquals("", text(activity, R.id.tv_job_title));
        assertEquals("", text(activity, R.id.tv_email));
        assertEquals(R.drawable.default_user_gray, shownImage(activity));
        // Nothing of the signed-out account is left for the next one to show.
        assertFalse(cachedPhoto().exists());
        assertNull(preferences().getString("displayName", null));
        // Sign-out also starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        LoginMicrosoftProfile relaunched = open();
        // A fresh instance after sign-out must show the signed-out state: signIn enabled,
        // clearCache disabled and the modules panel gone.
        waitFor(() -> relaunched.findViewById(R.id.signIn).isEnabled() && !relaunched.findViewById(R.id.clearCache).isEnabled());
        assertEquals(View.GONE, relaunched.findViewById(R.id.contentVisitModules).getVisibility());
        assertEquals("", text(relaunched, R.id.current_user));
    }

    @Test
    public void settingsMenuOpensTheSettings() {
        // The controller is kept so that releasesItsThreads can check it after the menu click;
        // this test does not wait for mSingleAccountApp.
        ActivityController<LoginMicrosoftProfile> screen = Robolectric.buildActivity(LoginMicrosoftProfile.class).setup();
        shadowOf(screen.get()).clickMenuItem(R.id.action_config);
        assertEquals(SettingsApplication.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(releasesItsThreads(screen));
    }
}
