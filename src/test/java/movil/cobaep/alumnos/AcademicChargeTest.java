/*
 * Drives the AcademicCharge screen under Robolectric against StandInServer, with the schedule
 * database and preferences reached through AppHost. Tests store an enrollment, open the screen and
 * wait until it starts LoadOfMatters. They then add class rows with raw SQL and pick days from the
 * dropdown to check what the list shows. The @After hook brings the network back online and plain
 * HTTP back within reach, since tests switch either off.
 */
package movil.cobaep.alumnos;

import static movil.cobaep.alumnos.AppHost.context;
import static movil.cobaep.alumnos.AppHost.database;
import static movil.cobaep.alumnos.AppHost.dialogTitle;
import static movil.cobaep.alumnos.AppHost.plainHttp;
import static movil.cobaep.alumnos.AppHost.preferences;
import static movil.cobaep.alumnos.AppHost.releasesItsThreads;
import static movil.cobaep.alumnos.AppHost.rows;
import static movil.cobaep.alumnos.AppHost.setOnline;
import static movil.cobaep.alumnos.AppHost.storeEnrollment;
import static movil.cobaep.alumnos.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import standin.server.StandInServer;

/**
 * The class schedule: the online check fills the subjects, a chosen day lists its classes,
 * restore empties the schedule; offline without a validation everything is disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class AcademicChargeTest {

    @BeforeClass
    public static void startServer() {
        // Starts the server once for the class, before any screen makes a request.
        StandInServer.start();
    }

    @After
    public void online() {
        setOnline(true);
        plainHttp(true);
    }

    /**
     * Writes straight into horarios without the app's checks; subject is a materias id, and in the
     * first test 1 shows as Matemáticas IV and 2 as Física I.
     */
    private static void addClass(String day, String start, String end, int subject) {
        database().execSQL("INSERT INTO horarios (HORA_INICIO, HORA_FIN, NOMBRE_DIA, ID_MATERIA_HORARIO) VALUES (?, ?, ?, ?)",
                new Object[]{start, end, day, subject});
    }

    private static AcademicCharge validated() {
        storeEnrollment(AppHost.ENROLLMENT);
        AcademicCharge activity = Robolectric.buildActivity(AcademicCharge.class).setup().get();
        // The screen's check works in the background, so this polls until another screen is
        // started; the assert then requires LoadOfMatters and consumes that intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoadOfMatters.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return activity;
    }

    private static void chooseDay(AcademicCharge activity, int position) {
        AutoCompleteTextView days = activity.findViewById(R.id.spinner_days_of_week);
        days.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // The dropdown's popup is a private field of AutoCompleteTextView, so it is read by
        // reflection to click a row as a user would; the idle calls let the popup open and the
        // click handler run.
        ListPopupWindow popup = ReflectionHelpers.getField(days, "mPopup");
        popup.performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String[] shownClasses(AcademicCharge activity) {
        RecyclerView recycler = activity.findViewById(R.id.recyclerGridView);
        RecyclerAdapter adapter = (RecyclerAdapter) recycler.getAdapter();
        String[] rows = new String[adapter.getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            // Each row is bound into a fresh holder without laying out the RecyclerView, so every
            // item is read even if it would be offscreen.
            RecyclerAdapter.ViewHolder holder = adapter.onCreateViewHolder(recycler, 0);
            adapter.onBindViewHolder(holder, i);
            rows[i] = holder.binding.tvHourStart.getText() + "-" + holder.binding.tvHourEnd.getText() + " " + holder.binding.tvMatter.getText();
        }
        return rows;
    }

    @Test
    public void onlineCheckFillsTheSubjectsAndADayListsItsClasses() {
        // Plain HTTP is closed here, so only HTTPS requests get answers, and the check still has
        // to fill the subjects.
        plainHttp(false);
        AcademicCharge activity = validated();
        String[] subjects = new DatabaseHelper2(context(), "sqliteHorarios", null, 1).getNameOfMatters();
        Arrays.sort(subjects);
        assertArrayEquals(new String[]{"Física I", "Inglés IV", "Literatura I", "Matemáticas IV"}, subjects);
        assertEquals(4, preferences().getInt("currentSemester", 0));

        // Inserted out of time order; the list must come back with 07:00 before 09:00 and without
        // the MARTES row.
        addClass("LUNES", "09:00", "10:00", 2);
        addClass("LUNES", "07:00", "08:00", 1);
        addClass("MARTES", "08:00", "09:00", 3);
        chooseDay(activity, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerGridView).getVisibility());
        assertArrayEquals(new String[]{"07:00-08:00 Matemáticas IV", "09:00-10:00 Física I"}, shownClasses(activity));

        // Position 5 is a day without rows here, so a dialog appears and the list is hidden.
        chooseDay(activity, 5);
        assertEquals("Sin asignación de materias previa", dialogTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerGridView).getVisibility());
    }

    @Test
    public void restoreEmptiesTheSchedule() {
        AcademicCharge activity = validated();
        addClass("MARTES", "08:00", "09:00", 3);
        chooseDay(activity, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerGridView).getVisibility());

        activity.findViewById(R.id.btn_restore_school_material).performClick();
        assertEquals("Restablecer horario", dialogTitle());
        // Confirms the dialog; idle lets the removal and its toast finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows("horarios"));
        // Restoring empties only horarios; the four subjects stay.
        assertEquals(4, rows("materias"));
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerGridView).getVisibility());
        assertEquals("¡Tu horario de clases se ha restablecido correctamente!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineWithoutValidationDisablesTheComponents() {
        // Offline with only an enrollment stored, every control listed below must end up disabled.
        setOnline(false);
        storeEnrollment(AppHost.ENROLLMENT);
        ActivityController<AcademicCharge> screen = Robolectric.buildActivity(AcademicCharge.class).setup();
        assertEquals("Sin conexión a internet", dialogTitle());
        for (int id : new int[]{R.id.text_field_spinner_days, R.id.btn_add_school_material, R.id.btn_put_school_material,
                R.id.btn_edit_school_material, R.id.btn_restore_school_material})
            assertFalse(screen.get().findViewById(id).isEnabled());
        // Destroying the screen must also shut down its executorService.
        assertTrue(releasesItsThreads(screen));
    }

    @Test
    public void aNewSemesterReplacesTheSubjectsAndClearsTheSchedule() {
        // Seeds an earlier state of semester 3, a subject count of 5 and one class for subject 1,
        // so the check meets semester 4 as a new one.
        database().execSQL("INSERT INTO materias (ID_MATERIA, NOMBRE_MATERIA) VALUES (?, ?)", new Object[]{1, "Matemáticas III"});
        addClass("LUNES", "07:00", "08:00", 1);
        preferences().edit().putInt("currentSemester", 3).putInt("countSubjectNamesStudent", 5).commit();

        validated();
        assertEquals(0, rows("horarios"));
        // The old subject and its class are gone, only the four new subjects remain, and the count
        // is rewritten to 1.
        assertEquals(4, rows("materias"));
        assertEquals(1, preferences().getInt("countSubjectNamesStudent", 0));
    }
}
