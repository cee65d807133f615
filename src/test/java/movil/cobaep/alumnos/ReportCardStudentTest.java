/*
 * Tests ReportCardStudent, which validates the stored enrollment with the SOAP service and shows
 * one button per semester. A button fetches a report card PDF into the cache, shows it in a
 * PDFViewPager and can copy it to a chosen file. The failing cases cover an unknown enrollment and
 * a stopped server, and the offline case still shows the cached cards. The helpers store the
 * enrollment and wait for the fourth semester button, count the pages shown and locate cache
 * files. The @After method restarts the server and restores online mode and plainHttp(true) for
 * the next test.
 */
package movil.cobaep.alumnos;

import static movil.cobaep.alumnos.AppHost.context;
import static movil.cobaep.alumnos.AppHost.dialogTitle;
import static movil.cobaep.alumnos.AppHost.plainHttp;
import static movil.cobaep.alumnos.AppHost.setOnline;
import static movil.cobaep.alumnos.AppHost.storeEnrollment;
import static movil.cobaep.alumnos.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import standin.server.StandInServer;

/**
 * Report cards: semester buttons from the SOAP service, a report card fetched, cached, shown
 * and saved; unknown enrollment, no server and offline.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportCardStudentTest {

    /**
     * Semester buttons from first to sixth, so index i stands for semester i+1.
     */
    private static final int[] BUTTONS = {R.id.btn_first_grade, R.id.btn_second_grade, R.id.btn_third_grade,
            R.id.btn_four_grade, R.id.btn_fifth_grade, R.id.btn_sixth_grade};

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @After
    public void restore() {
        StandInServer.start();
        setOnline(true);
        plainHttp(true);
    }

    private static ReportCardStudent open() {
        return Robolectric.buildActivity(ReportCardStudent.class).setup().get();
    }

    private static ReportCardStudent validated() {
        storeEnrollment(AppHost.ENROLLMENT);
        ReportCardStudent activity = open();
        // For this enrollment four semesters are shown, so the fourth button turning visible marks
        // the end of validation.
        waitFor(() -> activity.findViewById(R.id.btn_four_grade).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static int shownPages(Activity activity) {
        View shown = ((ViewGroup) activity.findViewById(R.id.pdf_layout)).getChildAt(0);
        // The viewer is the first child of pdf_layout; any other child, or no child at all, counts
        // as zero pages.
        return shown instanceof PDFViewPager ? ((PDFViewPager) shown).getAdapter().getCount() : 0;
    }

    private static File cached(String name) {
        return new File(context().getCacheDir(), name);
    }

    @Test
    public void semesterButtonFetchesShowsAndSavesItsReportCard() throws Exception {
        plainHttp(false);
        ReportCardStudent activity = validated();
        for (int i = 0; i < BUTTONS.length; i++)
            assertEquals(i < 4 ? View.VISIBLE : View.GONE, activity.findViewById(BUTTONS[i]).getVisibility());
        // The save button stays hidden until a card is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_download_pdf).getVisibility());

        activity.findViewById(R.id.btn_second_grade).performClick();
        waitFor(() -> shownPages(activity) == 1);
        // The second semester card is cached as boleta_segundo_semestre.pdf.
        File card = cached("boleta_segundo_semestre.pdf");
        try (PDDocument document = Loader.loadPDF(card)) {
            String text = new PDFTextStripper().getText(document);
            // The extracted text is the failure message, so a wrong card shows what it contains.
            assertTrue(text, text.contains("Semestre: 2") && text.contains("Inglés II: 9"));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_download_pdf).getVisibility());

        activity.findViewById(R.id.btn_download_pdf).performClick();
        // The save button asks for a document to create, titled with the cached file name.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        assertEquals("boleta_segundo_semestre.pdf", request.intent.getStringExtra(Intent.EXTRA_TITLE));
        File target = new File(context().getFilesDir(), "copia.pdf");
        // Answers the request with RESULT_OK and a file URI, as a picker would; the screen then
        // writes the card to that file.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        waitFor(() -> "¡PDF descargado correctamente!".equals(ShadowToast.getTextOfLatestToast()));
        // The saved copy must match the cached card byte for byte.
        assertArrayEquals(Files.readAllBytes(card.toPath()), Files.readAllBytes(target.toPath()));
    }

    @Test
    public void failedValidationDisablesTheButtons() {
        // The service does not accept this enrollment; the result is an error dialog with every
        // semester button disabled.
        storeEnrollment("9/2099Z9999");
        ActivityController<ReportCardStudent> screen = Robolectric.buildActivity(ReportCardStudent.class).setup();
        ReportCardStudent unknown = screen.get();
        waitFor(() -> "Matricula de estudiante incorrecta".equals(dialogTitle()));
        for (int id : BUTTONS)
            assertFalse(unknown.findViewById(id).isEnabled());
        // A corrected enrollment validates on the return to the screen and opens the buttons again.
        storeEnrollment(AppHost.ENROLLMENT);
        // Pausing and resuming makes the screen validate the corrected enrollment again.
        screen.pause().resume();
        waitFor(() -> unknown.findViewById(R.id.btn_four_grade).getVisibility() == View.VISIBLE);
        assertTrue(unknown.findViewById(R.id.btn_first_grade).isEnabled() && unknown.findViewById(R.id.btn_four_grade).isEnabled());

        // With the server stopped, validation ends in the EV01 dialog and the buttons stay
        // disabled.
        StandInServer.stop();
        storeEnrollment(AppHost.ENROLLMENT);
        ReportCardStudent unreachable = open();
        waitFor(() -> "Error de validación EV01".equals(dialogTitle()));
        assertFalse(unreachable.findViewById(R.id.btn_first_grade).isEnabled());
    }

    @Test
    public void offlineShowsTheSemestersAndTheCachedReportCards() {
        ReportCardStudent online = validated();
        // Fetching the first semester online leaves its card in the cache for the offline
        // instance.
        online.findViewById(R.id.btn_first_grade).performClick();
        waitFor(() -> shownPages(online) == 1);

        setOnline(false);
        ReportCardStudent offline = open();
        // Offline, the screen shows the network dialog and still shows semesters one to four.
        assertEquals("Sin conexión a internet", dialogTitle());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.btn_four_grade).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.btn_fifth_grade).getVisibility());

        // The first card opens from the cache. The third was never fetched, so a toast reports it
        // and no viewer is shown.
        offline.findViewById(R.id.btn_first_grade).performClick();
        waitFor(() -> shownPages(offline) == 1);
        offline.findViewById(R.id.btn_third_grade).performClick();
        waitFor(() -> "¡Archivo PDF no encontrado!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, shownPages(offline));
    }
}
