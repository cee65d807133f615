/*
 * Tests the enrollment screen under Robolectric through what a user sees: the text field, the save
 * and edit buttons, and the toast after each save. It also checks the stored enrollmentStudent
 * preference and the row counts of the schedule database. Each save waits for a new toast, since
 * the result may come after the click returns.
 */
package movil.cobaep.alumnos;

import static movil.cobaep.alumnos.AppHost.context;
import static movil.cobaep.alumnos.AppHost.fillTables;
import static movil.cobaep.alumnos.AppHost.preferences;
import static movil.cobaep.alumnos.AppHost.rows;
import static movil.cobaep.alumnos.AppHost.storeEnrollment;
import static movil.cobaep.alumnos.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Enrollment: saving, the enrollment rules, and a changed enrollment clearing the stored data.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentStudentTest {

    private static final String SAVED = "¡Matricula registrada correctamente!";
    private static final String INVALID = "¡Favor de ingresar una matricula válida!";

    private static Activity open() {
        return Robolectric.buildActivity(EnrollmentStudent.class).setup().get();
    }

    private static EditText field(Activity activity) {
        return activity.findViewById(R.id.tieEnrollment);
    }

    /**
     * Types the text, clicks save and returns the toast the save shows.
     */
    private static String save(Activity activity, String text) {
        field(activity).setText(text);
        // Counts toasts before the click, so the wait ends on this save's toast and not on an
        // older one with the same text.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btn_save_enrollment).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void validEnrollmentIsSavedAndLocked() {
        Activity activity = open();
        // With nothing stored, the field opens empty and editable.
        assertEquals("", field(activity).getText().toString());
        assertTrue(field(activity).isEnabled());

        assertEquals(SAVED, save(activity, AppHost.ENROLLMENT));
        assertEquals(AppHost.ENROLLMENT, preferences().getString("enrollmentStudent", null));
        // After a valid save the field and the save button lock, and the edit button is enabled.
        assertFalse(field(activity).isEnabled());
        assertTrue(activity.findViewById(R.id.btn_edit_enrollment).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_save_enrollment).isEnabled());
    }

    @Test
    public void enrollmentRules() {
        Activity activity = open();
        // Spaces alone count as no enrollment, which gets a different message from an invalid one.
        assertEquals("¡Favor de ingresar una matricula!", save(activity, "   "));
        // Each differs from the valid AppHost.ENROLLMENT in one part: 0 or 38 before the slash,
        // 3021 as the year, C as the letter, 0000 as the number, a trailing X, or a dash for the
        // slash.
        for (String wrong : new String[]{"0/2021A0123", "38/2021A0123", "5/3021A0123", "5/2021C0123", "5/2021A0000",
                "5/2021A0123X", "5-2021A0123"}) {
            // The value is the assert message, so a failure names the enrollment that was
            // accepted.
            assertEquals(wrong, INVALID, save(activity, wrong));
            assertTrue(field(activity).isEnabled());
        }
        assertNull(preferences().getString("enrollmentStudent", null));

        // Trimmed and upper-cased before storing: " 9/2021b0123 " is saved as "9/2021B0123".
        assertEquals(SAVED, save(activity, " 9/2021b0123 "));
        assertEquals("9/2021B0123", preferences().getString("enrollmentStudent", null));
        activity.findViewById(R.id.btn_edit_enrollment).performClick();
        // 37 before the slash and a trailing V are accepted, unlike 38 and a trailing X.
        assertEquals(SAVED, save(activity, "37/2024A0001V"));
        assertEquals("37/2024A0001V", preferences().getString("enrollmentStudent", null));
    }

    @Test
    public void changedEnrollmentClearsTheStoredScheduleButTheSameOneKeepsIt() {
        storeEnrollment(AppHost.ENROLLMENT);
        // The counts and a hasChangedEnrollment of 0 are the values that a change of enrollment
        // must reset.
        preferences().edit().putInt("countSubjectNamesStudent", 7).putInt("countProfileTeachersStudent", 3)
                .putInt("hasChangedEnrollment", 0).commit();
        fillTables();

        Activity activity = open();
        assertEquals(AppHost.ENROLLMENT, field(activity).getText().toString());
        assertFalse(field(activity).isEnabled());
        activity.findViewById(R.id.btn_edit_enrollment).performClick();
        assertTrue(field(activity).isEnabled());

        // Saving the same enrollment again keeps every table row and stored count.
        assertEquals(SAVED, save(activity, AppHost.ENROLLMENT));
        assertEquals(1, rows("materias"));
        assertEquals(1, rows("horarios"));
        assertEquals(1, rows("perfiles"));
        assertEquals(7, preferences().getInt("countSubjectNamesStudent", -1));
        assertEquals(0, preferences().getInt("hasChangedEnrollment", -1));

        activity.findViewById(R.id.btn_edit_enrollment).performClick();
        // A different enrollment empties materias, horarios and perfiles, zeroes both counts and
        // sets hasChangedEnrollment to 1.
        assertEquals(SAVED, save(activity, "12/2022B0456"));
        assertEquals("12/2022B0456", preferences().getString("enrollmentStudent", null));
        assertEquals(0, rows("materias"));
        assertEquals(0, rows("horarios"));
        assertEquals(0, rows("perfiles"));
        assertEquals(0, preferences().getInt("countSubjectNamesStudent", -1));
        assertEquals(0, preferences().getInt("countProfileTeachersStudent", -1));
        assertEquals(1, preferences().getInt("hasChangedEnrollment", -1));
    }
}
