/*
 * Tests the calendar screen and the social buttons of InstitutionalEvents against StandInServer,
 * whose calendar.pdf is the reference for every byte comparison. Online, the screen should
 * download the PDF into the cache as Cal-final-2024.pdf and show it in a RemotePDFViewPager.
 * Offline, it shows a dialog; once that is accepted, it opens the cached copy in a PDFViewPager or
 * shows the not-found image. Some tests stop the server or go offline, and the @After hook starts
 * the server again.
 */
package movil.cobaep.alumnos;

import static movil.cobaep.alumnos.AppHost.context;
import static movil.cobaep.alumnos.AppHost.dialogTitle;
import static movil.cobaep.alumnos.AppHost.setOnline;
import static movil.cobaep.alumnos.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import standin.server.StandInServer;

/**
 * The school calendar (download, show, save, offline cache) and the social pages.
 */
@RunWith(RobolectricTestRunner.class)
public class InstitutionalEventsTest {

    /**
     * Read from the stub.dir system property, which must name the folder the server serves from.
     */
    private static final Path SERVED = Paths.get(System.getProperty("stub.dir"), "calendar.pdf");

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @After
    public void serverBack() {
        // Restarts the server after each test, since serverOutOfReachShowsTheNotFoundImage stops
        // it.
        StandInServer.start();
    }

    private static InstitutionalEvents open() {
        return Robolectric.buildActivity(InstitutionalEvents.class).setup().get();
    }

    private static File cached() {
        // The name the screen gives its cached download; the offline test places the served PDF
        // here itself.
        return new File(context().getCacheDir(), "Cal-final-2024.pdf");
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The PDF pager shown in pdf_layout, or null. */
    private static ViewPager shownPager(Activity activity) {
        ViewGroup layout = activity.findViewById(R.id.pdf_layout);
        // Only a direct child that is a ViewPager counts; both PDF pagers pass this check as
        // ViewPager subclasses.
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i) instanceof ViewPager)
                return (ViewPager) layout.getChildAt(i);
        return null;
    }

    private static void acceptDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void calendarIsDownloadedShownAndSaved() throws Exception {
        InstitutionalEvents activity = open();
        // The download button becoming visible is the sign used here that loading has finished.
        waitFor(() -> visible(activity, R.id.btn_download_calendar));

        // The cached file must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(SERVED), Files.readAllBytes(cached().toPath()));
        ViewPager pager = shownPager(activity);
        assertTrue(pager instanceof RemotePDFViewPager);
        // The adapter reports a single page for the served PDF.
        assertEquals(1, pager.getAdapter().getCount());
        assertFalse(visible(activity, R.id.progress_bar_calendar_student));
        assertFalse(visible(activity, R.id.image_view_not_found_calendar));

        activity.findViewById(R.id.btn_download_calendar).performClick();
        // The download button asks the system file picker for a location, expected as a
        // CREATE_DOCUMENT intent for a PDF named after the cached file.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("application/pdf", picker.intent.getType());
        assertEquals("Cal-final-2024.pdf", picker.intent.getStringExtra(Intent.EXTRA_TITLE));

        File target = new File(context().getFilesDir(), "saved.pdf");
        // Answers the picker with a file URI in app storage; the screen should then copy the PDF
        // there and show the success toast.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        waitFor(() -> "¡PDF descargado correctamente!".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(SERVED), Files.readAllBytes(target.toPath()));
    }

    @Test
    public void serverOutOfReachShowsTheNotFoundImage() {
        // With the server stopped the download fails, leaving a toast, the not-found image, and no
        // pager or download button.
        StandInServer.stop();
        InstitutionalEvents activity = open();
        waitFor(() -> "¡Error al descargar el calendario escolar!".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(visible(activity, R.id.image_view_not_found_calendar));
        assertFalse(visible(activity, R.id.progress_bar_calendar_student));
        assertFalse(visible(activity, R.id.btn_download_calendar));
        assertNull(shownPager(activity));
    }

    @Test
    public void offlineTheDialogLeadsToTheCachedCopy() throws Exception {
        // Puts a copy in the cache before opening offline, so accepting the dialog has a file to
        // show.
        Files.copy(SERVED, cached().toPath());
        setOnline(false);
        InstitutionalEvents activity = open();
        assertEquals("Sin conexión a internet", dialogTitle());

        acceptDialog();
        waitFor(() -> visible(activity, R.id.btn_download_calendar));
        ViewPager pager = shownPager(activity);
        // Offline the local PDFViewPager is used, not the remote one.
        assertTrue(pager instanceof PDFViewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertFalse(visible(activity, R.id.image_view_not_found_calendar));
    }

    @Test
    public void offlineWithoutACachedCopyShowsTheNotFoundImage() {
        setOnline(false);
        InstitutionalEvents activity = open();
        acceptDialog();
        // Without a cached file, accepting the dialog leads to the file-not-found toast.
        waitFor(() -> "¡Archivo PDF no encontrado!".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(visible(activity, R.id.image_view_not_found_calendar));
        assertFalse(visible(activity, R.id.btn_download_calendar));
        assertNull(shownPager(activity));
    }

    @Test
    public void socialButtonsOpenPagesThatLoadTheSchoolsProfiles() {
        InstitutionalEvents activity = open();
        waitFor(() -> visible(activity, R.id.btn_download_calendar));

        activity.findViewById(R.id.img_view_facebook).performClick();
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewFacebook.class.getName(), facebook.getComponent().getClassName());
        // Each page is built from the intent its button started, so the test checks the URL the
        // WebView was told to load rather than any network traffic.
        WebViewFacebook facebookPage = Robolectric.buildActivity(WebViewFacebook.class, facebook).setup().get();
        assertEquals("https://www.facebook.com/ExampleSchoolPage/",
                shadowOf((WebView) facebookPage.findViewById(R.id.web_view_facebook)).getLastLoadedUrl());

        activity.findViewById(R.id.img_view_twitter).performClick();
        Intent twitter = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewTwitter.class.getName(), twitter.getComponent().getClassName());
        WebViewTwitter twitterPage = Robolectric.buildActivity(WebViewTwitter.class, twitter).setup().get();
        assertEquals("https://twitter.com/ExampleSchoolPage",
                shadowOf((WebView) twitterPage.findViewById(R.id.web_view_twitter)).getLastLoadedUrl());
    }

    @Test
    public void socialButtonsOfflineOnlyExplain() {
        setOnline(false);
        InstitutionalEvents activity = open();

        for (int button : new int[] {R.id.img_view_facebook, R.id.img_view_twitter}) {
            // Keeps the previous dialog so that assertNotSame proves this click opened a new one.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            activity.findViewById(button).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(before, dialog);
            assertEquals("Sin conexión a internet", dialogTitle());
            // The message names the service of the button that was clicked.
            assertTrue(shadowOf(dialog).getMessage().toString().contains(button == R.id.img_view_facebook ? "Facebook" : "Twitter"));
        }
        // Offline, neither button starts a page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
