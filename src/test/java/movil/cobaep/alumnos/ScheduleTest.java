/*
 * Drives the schedule screens under Robolectric against the sqliteHorarios database: rows are
 * seeded straight into horarios with SQL, and stored() reads them back joined to materias to show
 * what a screen really wrote. The helpers act like a user, picking drop-down entries through the
 * field's own item-click listener, typing times, clicking buttons, confirming the latest dialog
 * and reading RecyclerView rows once layout settles. Each test checks both the feedback (toasts,
 * dialog titles and messages) and the resulting table contents. The PDF tests parse the generated
 * file with PDFBox to check the page size and where each text is drawn.
 */
package movil.cobaep.alumnos;

import static movil.cobaep.alumnos.AppHost.context;
import static movil.cobaep.alumnos.AppHost.database;
import static movil.cobaep.alumnos.AppHost.dialogTitle;
import static movil.cobaep.alumnos.AppHost.preferences;
import static movil.cobaep.alumnos.AppHost.storeEnrollment;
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
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import standin.server.StandInServer;

/**
 * Adding classes (LoadOfMatters), deleting classes (DeleteOfMatters), editing a class
 * (EditOfMatters then UpdateOfMatters) and the schedule PDF (ViewSchedulePdf, saved from
 * AcademicCharge), on the subjects the stand-in service gives enrollment 5/2021A0123.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * The server is started once, before any test of the class runs.
     */
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void subjectsAndDefaultStyle() {
        // The tests rely on these four subjects getting ids 1 to 4 in this order. For example,
        // store(..., 1) is later read back as Matemáticas IV and subject 4 as Inglés IV.
        new DatabaseHelper(context(), "sqliteHorarios", null, 1)
                .insertMatters(new String[]{"Matemáticas IV", "Física I", "Literatura I", "Inglés IV"});
        // Being static, the style could carry over from an earlier test. The PDF test expects the
        // cycle to start from 1, so it goes 2, 3 and back to 1.
        ReflectionHelpers.setStaticField(ViewSchedulePdf.class, "myBackgroundStyle", 1);
    }

    /**
     * The id is left out so the table assigns it. Rows stored in order therefore get ids 1, 2, 3…,
     * which the delete test's "-1-3" depends on. The subject argument is a materias id.
     */
    private static void store(String day, String start, String end, int subject) {
        database().execSQL("INSERT INTO horarios (HORA_INICIO, HORA_FIN, NOMBRE_DIA, ID_MATERIA_HORARIO) VALUES (?, ?, ?, ?)",
                new Object[]{start, end, day, subject});
    }

    /**
     * Each row becomes "DAY start-end subject", sorted as text by day name and then start time, so
     * "LUNES 07:00…" comes before "LUNES 08:00…" and before "MARTES…".
     */
    private static List<String> stored() {
        List<String> rows = new ArrayList<>();
        try (Cursor c = database().rawQuery("SELECT NOMBRE_DIA, HORA_INICIO, HORA_FIN, NOMBRE_MATERIA FROM horarios"
                + " JOIN materias ON ID_MATERIA = ID_MATERIA_HORARIO ORDER BY NOMBRE_DIA, HORA_INICIO", null)) {
            while (c.moveToNext())
                rows.add(c.getString(0) + " " + c.getString(1) + "-" + c.getString(2) + " " + c.getString(3));
        }
        return rows;
    }

    private static <T extends Activity> T open(Class<T> screen, String day) {
        Intent intent = new Intent(context(), screen);
        // A null day leaves the extra out, so the screen opens with no day chosen.
        if (day != null)
            intent.putExtra("k_dayOfWeek", day);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Chooses an entry of an exposed drop-down as its list does: the item click at its position. */
    private static void pick(Activity activity, int id, String item) {
        AutoCompleteTextView field = activity.findViewById(id);
        // A detached ListView over the field's adapter provides getItemAtPosition and the
        // AdapterView that the click listener expects.
        ListView list = new ListView(activity);
        list.setAdapter(field.getAdapter());
        // A one-element array lets the lambda below record the matching position.
        int[] at = {-1};
        try {
            // Retried until the adapter offers the item, in case the list is filled only after the
            // screen opens.
            waitFor(() -> {
                for (int i = 0; i < list.getCount(); i++)
                    if (item.equals(list.getItemAtPosition(i)))
                        at[0] = i;
                return at[0] >= 0;
            });
        } catch (AssertionError e) {
            throw new AssertionError("The drop-down does not offer " + item);
        }
        // false keeps the field from filtering its list when the text is set.
        field.setText(item, false);
        // The position is also passed as the row id, as an array-backed adapter would report it.
        field.getOnItemClickListener().onItemClick(list, null, at[0], at[0]);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String dialogMessage() {
        // String.valueOf turns a missing message into "null", so the assertion fails instead of
        // throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static void confirm() {
        // Only the positive button is pressed. Any dialog the screen then shows becomes the latest
        // one, which the tests read next.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A condition that is already true idles the main looper exactly once, so work posted by
        // the button runs before the test goes on.
        waitFor(() -> true);
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recyclerGridView);
        // Waiting until no layout is pending makes the children match the adapter's current data.
        waitFor(() -> !recycler.isLayoutRequested());
        return recycler;
    }

    private static void tapRow(Activity activity, int position, int id) {
        // The child index equals the adapter position only while every row fits on screen, which
        // holds for the few rows these tests store.
        list(activity).getChildAt(position).findViewById(id).performClick();
    }

    /**
     * Only the laid-out children are read, as "start-end subject" without the day.
     */
    private static List<String> listed(Activity activity) {
        RecyclerView recycler = list(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_hour_start)).getText() + "-"
                    + ((TextView) row.findViewById(R.id.tv_hour_end)).getText() + " " + ((TextView) row.findViewById(R.id.tv_matter)).getText());
        }
        return rows;
    }

    private static void addRow(LoadOfMatters activity, String day, String start, String end, String subject) {
        // A null day or subject leaves that drop-down as it is, so the form's current choice is
        // what gets validated.
        if (day != null)
            pick(activity, R.id.spinner_days_of_week, day);
        type(activity, R.id.tieHourStart, start);
        type(activity, R.id.tieHourEnd, end);
        if (subject != null)
            pick(activity, R.id.spinner_names_of_matter, subject);
        click(activity, R.id.btn_add_row);
    }

    @Test
    public void loadInsertsTheCheckedRowsOnFinish() {
        // The LUNES extra preselects the day, so the first row is added without picking one.
        LoadOfMatters activity = open(LoadOfMatters.class, "LUNES");
        addRow(activity, null, "07:00", "07:50", "Física I");
        assertEquals("¡Materia agregada correctamente!", ShadowToast.getTextOfLatestToast());
        addRow(activity, "MARTES", "08:00", "08:50", "Literatura I");
        // Added rows are only held by the screen. Nothing reaches the table before the load is
        // confirmed.
        assertTrue(stored().isEmpty());

        click(activity, R.id.btn_finish);
        assertEquals("Carga de materias", dialogTitle());
        confirm();
        assertEquals("¡Materias cargadas correctamente!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Both rows are written with their own day and subject once the load is confirmed.
        assertEquals(Arrays.asList("LUNES 07:00-07:50 Física I", "MARTES 08:00-08:50 Literatura I"), stored());
    }

    @Test
    public void loadRefusesIncompleteMalformedAndRepeatedRows() {
        // This stored LUNES 07:00 row is what the later "Horario repetido" check runs against.
        store("LUNES", "07:00", "07:50", 1);
        LoadOfMatters activity = open(LoadOfMatters.class, null);
        // Finishing with no added rows still asks for confirmation first. The empty-load dialog
        // appears only after confirming.
        click(activity, R.id.btn_finish);
        confirm();
        assertEquals("Carga de materias vacía", dialogTitle());

        addRow(activity, "LUNES", "", "", null);
        assertEquals("¡Favor de ingresar una hora de inicio!", dialogMessage());
        // "8:00" has a one-digit hour and is refused, so the start time must be written as HH:MM.
        addRow(activity, null, "8:00", "", null);
        assertEquals("Formato de hora incorrecto", dialogTitle());
        addRow(activity, null, "07:00", "", null);
        assertEquals("¡Favor de ingresar una hora de termino!", dialogMessage());
        // "24:00" is refused as a malformed hour.
        addRow(activity, null, "07:00", "24:00", null);
        assertEquals("Formato de hora incorrecto", dialogTitle());
        addRow(activity, null, "07:00", "08:40", null);
        assertEquals("¡Favor de seleccionar una materia!", dialogMessage());
        // This row has a different subject but the same day and start time as the stored row, and
        // it is refused.
        addRow(activity, null, "07:00", "08:40", "Física I");
        assertEquals("Horario repetido", dialogTitle());

        addRow(activity, null, "08:00", "08:50", "Física I");
        assertEquals("¡Materia agregada correctamente!", ShadowToast.getTextOfLatestToast());
        // The screen reached the day check, so a successful add leaves no day chosen.
        addRow(activity, null, "09:00", "09:50", "Física I");
        assertEquals("¡Favor de seleccionar un día de la semana!", dialogMessage());
        // The clash here is with the row added just before, which is not stored yet. Rows waiting
        // in the form are therefore checked as well.
        addRow(activity, "LUNES", "08:00", "09:40", "Literatura I");
        assertEquals("Horario repetido", dialogTitle());
        // Every refusal used a dialog, so the one successful add is the only toast.
        assertEquals(1, ShadowToast.shownToastCount());
        // The load was never finished, so only the seeded row is in the table.
        assertEquals(Arrays.asList("LUNES 07:00-07:50 Matemáticas IV"), stored());
    }

    @Test
    public void loadWithoutSubjectsIsDisabled() {
        // With no subjects, the screen reports an error and disables both of its actions.
        database().delete("materias", null, null);
        LoadOfMatters activity = open(LoadOfMatters.class, null);
        assertEquals("Error inesperado", dialogTitle());
        assertFalse(activity.findViewById(R.id.btn_add_row).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_finish).isEnabled());
    }

    @Test
    public void deleteRemovesExactlyTheCheckedRows() {
        store("LUNES", "07:00", "07:50", 1);
        store("LUNES", "08:00", "08:50", 2);
        store("LUNES", "09:00", "09:50", 3);
        // This MARTES row shares a subject with a LUNES row. It must neither be listed for LUNES
        // nor deleted.
        store("MARTES", "07:00", "07:50", 2);
        DeleteOfMatters activity = open(DeleteOfMatters.class, "LUNES");
        assertEquals(Arrays.asList("07:00-07:50 Matemáticas IV", "08:00-08:50 Física I", "09:00-09:50 Literatura I"), listed(activity));

        tapRow(activity, 0, R.id.cb_delete_selected);
        tapRow(activity, 2, R.id.cb_delete_selected);
        // Checked rows are kept in the "checkBoxDelete" preference as "-" followed by the row id.
        // Rows 0 and 2 have ids 1 and 3, giving "-1-3".
        assertEquals("-1-3", preferences().getString("checkBoxDelete", null));
        click(activity, R.id.btn_delete_matter);
        assertEquals("Eliminación de materias", dialogTitle());
        confirm();
        assertEquals("¡Los elementos seleccionados, se han eliminado correctamente!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("LUNES 08:00-08:50 Física I", "MARTES 07:00-07:50 Física I"), stored());
        assertEquals(Arrays.asList("08:00-08:50 Física I"), listed(activity));
        // The preference is removed once the deletion is done.
        assertNull(preferences().getString("checkBoxDelete", null));
    }

    @Test
    public void deleteKeepsEachCheckToItsOwnRow() {
        // Explicit ids 3 and 13 put one id's text inside another's. Checking id 3, then id 13,
        // then unchecking id 3 takes "-3-13" to "-13".
        for (Object[] row : new Object[][]{{1, "07:00", "07:50", "LUNES", 1}, {3, "08:00", "08:50", "LUNES", 2}, {13, "09:00", "09:50", "LUNES", 3}})
            database().execSQL("INSERT INTO horarios VALUES (?, ?, ?, ?, ?)", row);
        DeleteOfMatters activity = open(DeleteOfMatters.class, "LUNES");
        tapRow(activity, 1, R.id.cb_delete_selected);
        tapRow(activity, 2, R.id.cb_delete_selected);
        tapRow(activity, 1, R.id.cb_delete_selected);
        assertEquals("-13", preferences().getString("checkBoxDelete", null));

        // A holder reused for another row shows that row's check, and rebinding stores nothing.
        RecyclerView recycler = list(activity);
        // A fresh holder is bound to two positions in turn to show how a recycled view behaves.
        RecyclerAdapterDelete adapter = (RecyclerAdapterDelete) recycler.getAdapter();
        RecyclerAdapterDelete.ViewHolder holder = adapter.onCreateViewHolder(recycler, 0);
        adapter.onBindViewHolder(holder, 2);
        assertTrue(holder.binding.cbDeleteSelected.isChecked());
        adapter.onBindViewHolder(holder, 0);
        assertFalse(holder.binding.cbDeleteSelected.isChecked());
        assertEquals("-13", preferences().getString("checkBoxDelete", null));

        click(activity, R.id.btn_delete_matter);
        confirm();
        // Only id 13 (Literatura I) is deleted. The rows with ids 1 and 3 stay.
        assertEquals(Arrays.asList("LUNES 07:00-07:50 Matemáticas IV", "LUNES 08:00-08:50 Física I"), stored());
    }

    @Test
    public void deleteNeedsRowsAndACheckedOne() {
        store("LUNES", "07:00", "07:50", 1);
        // JUEVES has no rows, so a dialog is shown and the container of the delete button is
        // hidden.
        DeleteOfMatters empty = open(DeleteOfMatters.class, "JUEVES");
        assertEquals("Sin asignación de materias previa", dialogTitle());
        assertEquals(View.GONE, empty.findViewById(R.id.content_btn_delete_matter).getVisibility());

        DeleteOfMatters activity = open(DeleteOfMatters.class, "LUNES");
        click(activity, R.id.btn_delete_matter);
        // With nothing checked, the missing selection is reported only after the confirmation, and
        // the table stays unchanged.
        confirm();
        assertEquals("Sin materias seleccionadas", dialogTitle());
        assertEquals(Arrays.asList("LUNES 07:00-07:50 Matemáticas IV"), stored());
    }

    private static UpdateOfMatters openRow(EditOfMatters edit, int position) {
        tapRow(edit, position, R.id.row_content_edit_matters);
        // The update screen is built from the exact intent the edit screen started, with whatever
        // extras it carries for the tapped row.
        Intent started = shadowOf(edit).getNextStartedActivity();
        assertEquals(UpdateOfMatters.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(UpdateOfMatters.class, started).setup().get();
    }

    private static void update(UpdateOfMatters activity, String start, String end) {
        type(activity, R.id.tieHourStart, start);
        type(activity, R.id.tieHourEnd, end);
        click(activity, R.id.btn_update_row);
    }

    @Test
    public void editUpdatesTheTappedRow() {
        store("LUNES", "07:00", "07:50", 1);
        store("LUNES", "08:00", "08:50", 2);
        UpdateOfMatters update = openRow(open(EditOfMatters.class, "LUNES"), 1);
        assertEquals("Física I", ((TextView) update.findViewById(R.id.spinner_names_of_matter)).getText().toString());

        pick(update, R.id.spinner_days_of_week, "VIERNES");
        pick(update, R.id.spinner_names_of_matter, "Literatura I");
        update(update, "10:00", "10:50");
        assertEquals("¡Materia actualizada correctamente!", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());
        // The row is rewritten in place with a new day, subject and times. The other LUNES row is
        // left as it was.
        assertEquals(Arrays.asList("LUNES 07:00-07:50 Matemáticas IV", "VIERNES 10:00-10:50 Literatura I"), stored());
    }

    @Test
    public void editRefusesEmptyMalformedAndRepeatedRows() {
        store("LUNES", "07:00", "07:50", 1);
        store("LUNES", "08:00", "08:50", 2);
        UpdateOfMatters update = openRow(open(EditOfMatters.class, "LUNES"), 1);
        update(update, "", "08:50");
        assertEquals("¡Favor de ingresar una hora de inicio!", dialogMessage());
        update(update, "08:00", "24:00");
        assertEquals("Formato de hora incorrecto", dialogTitle());
        // Matemáticas IV at 07:00–07:50 copies the other stored row exactly, so the update is
        // refused and the screen stays open.
        pick(update, R.id.spinner_names_of_matter, "Matemáticas IV");
        update(update, "07:00", "07:50");
        assertEquals("Horario repetido", dialogTitle());
        assertFalse(update.isFinishing());
        assertEquals(Arrays.asList("LUNES 07:00-07:50 Matemáticas IV", "LUNES 08:00-08:50 Física I"), stored());
    }

    /** Waits for the next "PDF generated" toast and returns the viewer then shown. */
    private static PDFViewPager generated(Activity activity, int toastsBefore) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Counting toasts keeps an earlier "PDF generated" toast from matching. Both the new toast
        // and the viewer as the first child of the content root must appear.
        waitFor(() -> ShadowToast.shownToastCount() > toastsBefore && content.getChildAt(0) instanceof PDFViewPager);
        assertEquals("¡PDF generado correctamente!", ShadowToast.getTextOfLatestToast());
        return (PDFViewPager) content.getChildAt(0);
    }

    /** Each text drawn on the one letter page as "text@x,y" (y from the top). */
    private static Set<String> textsAt(File pdf) throws IOException {
        Set<String> texts = new TreeSet<>();
        try (PDDocument document = Loader.loadPDF(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            // 792 × 612 points is a letter page in landscape (11 × 8.5 inches at 72 points per
            // inch).
            assertEquals(792, document.getPage(0).getMediaBox().getWidth(), 0.1);
            assertEquals(612, document.getPage(0).getMediaBox().getHeight(), 0.1);
            new PDFTextStripper() {
                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    // Each run is keyed by its first glyph's rounded position. The TreeSet keeps
                    // the comparison independent of drawing order.
                    texts.add(text + "@" + Math.round(positions.get(0).getXDirAdj()) + "," + Math.round(positions.get(0).getYDirAdj()));
                }
            }.getText(document);
        }
        return texts;
    }

    private static File cachedPdf() {
        // The viewer writes the PDF to this cache file, and AcademicCharge saves from it.
        return new File(context().getCacheDir(), "schedule.pdf");
    }

    @Test
    public void pdfDrawsTheStoredScheduleAndCyclesTheBackgrounds() throws IOException {
        // Subject 5 has a long name, so it wraps in its cell to two lines, drawn at y 199 and 209.
        database().execSQL("INSERT INTO materias VALUES (5, ?)", new Object[]{"Taller de Lectura y Redacción I"});
        store("LUNES", "07:00", "07:50", 1);
        store("MIÉRCOLES", "07:00", "07:50", 2);
        store("SÁBADO", "08:00", "08:50", 5);
        store("LUNES", "08:00", "08:50", 2);
        ViewSchedulePdf activity = open(ViewSchedulePdf.class, null);
        PDFViewPager viewer = generated(activity, 0);
        assertEquals(1, viewer.getAdapter().getCount());
        // Each distinct start time is one row of the drawing, at y 160 and then 203. Days are
        // columns about 111 points apart: LUNES at x 108, MIÉRCOLES at 331, SÁBADO at 662. The
        // times sit at x 28, 62 and 68.
        assertEquals(new TreeSet<>(Arrays.asList("07:00@28,160", "-@62,160", "07:50@68,160", "Matemáticas IV@108,160", "Física I@331,160",
                "08:00@28,203", "-@62,203", "08:50@68,203", "Física I@108,203", "Taller de Lectura y@662,199", "Redacción I@662,209")),
                textsAt(cachedPdf()));

        // Each menu click moves to the next background style and regenerates the PDF into a new
        // viewer. Starting from 1, the style goes 2, 3 and back to 1.
        for (int style : new int[]{2, 3, 1}) {
            int toasts = ShadowToast.shownToastCount();
            shadowOf(activity).clickMenuItem(R.id.action_change_background);
            PDFViewPager regenerated = generated(activity, toasts);
            assertNotSame(viewer, regenerated);
            viewer = regenerated;
            assertEquals(style, (int) ReflectionHelpers.getStaticField(ViewSchedulePdf.class, "myBackgroundStyle"));
        }
    }

    private static void save(AcademicCharge charge, File target) {
        click(charge, R.id.btn_save_schedule_pdf);
        ShadowActivity.IntentForResult request = shadowOf(charge).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        assertEquals("schedule.pdf", request.intent.getStringExtra(Intent.EXTRA_TITLE));
        // The result hands back a file URI to the target, as a document picker would return the
        // chosen file.
        shadowOf(charge).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
    }

    @Test
    public void academicChargeSavesTheGeneratedPdf() throws IOException {
        storeEnrollment(AppHost.ENROLLMENT);
        store("JUEVES", "09:00", "09:50", 4);
        AcademicCharge charge = open(AcademicCharge.class, null);
        // The screen starts LoadOfMatters on its own after its background work. The test waits for
        // that start before checking which screen it was.
        waitFor(() -> shadowOf(charge).peekNextStartedActivity() != null);
        assertEquals(LoadOfMatters.class.getName(), shadowOf(charge).getNextStartedActivity().getComponent().getClassName());
        pick(charge, R.id.spinner_days_of_week, "JUEVES");
        // Choosing a day shows the option buttons.
        assertEquals(View.VISIBLE, charge.findViewById(R.id.layout_options_buttons).getVisibility());

        File target = new File(context().getFilesDir(), "saved.pdf");
        save(charge, target);
        // Nothing has generated schedule.pdf yet, so saving reports that the file is missing.
        waitFor(() -> "¡Archivo PDF no encontrado!".equals(ShadowToast.getTextOfLatestToast()));

        click(charge, R.id.btn_view_schedule_pdf);
        Intent view = shadowOf(charge).getNextStartedActivity();
        assertEquals(ViewSchedulePdf.class.getName(), view.getComponent().getClassName());
        int toasts = ShadowToast.shownToastCount();
        // Opening the viewer generates the cache file that the next save copies.
        generated(Robolectric.buildActivity(ViewSchedulePdf.class, view).setup().get(), toasts);

        save(charge, target);
        waitFor(() -> "¡PDF guardado correctamente!".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file matches the cached PDF byte for byte. The lone 09:00 JUEVES slot lands in
        // the first row, at x 442.
        assertArrayEquals(Files.readAllBytes(cachedPdf().toPath()), Files.readAllBytes(target.toPath()));
        assertTrue(textsAt(target).contains("Inglés IV@442,160"));
    }
}
