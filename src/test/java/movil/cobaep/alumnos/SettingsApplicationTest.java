/*
 * Drives the SettingsApplication screen under Robolectric by finding preference rows by their
 * shown title and clicking them. Each test then checks what that row changed: the screen started,
 * the stored preferences, the app-wide night mode, the files in the cache directory or the
 * schedule tables. The night mode set through AppCompatDelegate is static, so it is put back to
 * follow-system after each test to keep it from leaking into later ones.
 */
package movil.cobaep.alumnos;

import static movil.cobaep.alumnos.AppHost.context;
import static movil.cobaep.alumnos.AppHost.fillTables;
import static movil.cobaep.alumnos.AppHost.preferences;
import static movil.cobaep.alumnos.AppHost.rows;
import static movil.cobaep.alumnos.AppHost.storeEnrollment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Settings: the preference rows of the settings screen and what each one does.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsApplicationTest {

    /**
     * These files are created in the cache directory before the delete-data row is clicked, and
     * each must be gone afterwards.
     */
    private static final String[] CACHED_FILES = {"foto_perfil.png", "boleta_primer_semestre.pdf",
            "boleta_sexto_semestre.pdf", "Cal-final-2024.pdf", "schedule.pdf"};

    @After
    public void defaultTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static AppCompatActivity open() {
        return Robolectric.buildActivity(SettingsApplication.class).setup().get();
    }

    /**
     * Clicks the settings row that shows the title.
     */
    private static void clickRow(AppCompatActivity activity, int titleId) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container_main_settings);
        RecyclerView list = fragment.getListView();
        String title = activity.getString(titleId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // A RecyclerView binds only rows that are laid out. Scrolling to each position and
            // idling the looper gives it a view holder, so findViewHolderForAdapterPosition does
            // not return null.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            TextView shown = row.findViewById(android.R.id.title);
            // Rows are matched by the title shown, not by preference key, as a user would find
            // them.
            if (title.contentEquals(shown.getText())) {
                row.performClick();
                return;
            }
        }
        // Reached only when no row of the list shows the title.
        throw new AssertionError("No settings row titled " + title);
    }

    @Test
    public void editEnrollmentOpensTheEnrollmentScreen() {
        AppCompatActivity activity = open();
        clickRow(activity, R.string.preferences_edit_enrollment);
        assertEquals(EnrollmentStudent.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void darkModeSwitchChangesTheThemeOfTheApp() {
        String key = context().getString(R.string.preferences_key_enable_dark_mode);
        // The switch starts off (the preference defaults to false), so the first click turns dark
        // mode on. A freshly built screen then reports the night configuration.
        clickRow(open(), R.string.preferences_enable_dark_mode);
        assertTrue(preferences().getBoolean(key, false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(UtilMethods.detectedNightTheme(Robolectric.buildActivity(ModulesStudent.class).setup().get()));

        // Each click opens a new settings screen. This second click turns the switch back off and
        // the night mode to NO.
        clickRow(open(), R.string.preferences_enable_dark_mode);
        assertFalse(preferences().getBoolean(key, true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(UtilMethods.detectedNightTheme(Robolectric.buildActivity(ModulesStudent.class).setup().get()));
    }

    @Test
    public void deleteDataRemovesTheCachedFilesAndEmptiesTheTables() throws Exception {
        for (String name : CACHED_FILES)
            assertTrue(new File(context().getCacheDir(), name).createNewFile());
        // One row in each of materias, horarios and perfiles, so that emptying every table can be
        // seen.
        fillTables();

        clickRow(open(), R.string.preferences_delete_data);

        assertEquals("¡Datos eliminados correctamente!", ShadowToast.getTextOfLatestToast());
        for (String name : CACHED_FILES)
            assertFalse(name, new File(context().getCacheDir(), name).exists());
        assertEquals(0, rows("materias"));
        assertEquals(0, rows("horarios"));
        assertEquals(0, rows("perfiles"));
    }

    @Test
    public void restoreEnrollmentAndRestoreConfigurationClearTheirOwnData() {
        storeEnrollment(AppHost.ENROLLMENT);
        // The configuration values are stored before the screen opens, so they are in place when
        // the rows are clicked.
        preferences().edit().putString("previousEnrollmentValidation", "YES").putInt("currentSemester", 4)
                .putString("subjectNamesStudentValidation", "YES").putInt("countSubjectNamesStudent", 7)
                .putInt("countProfileTeachersStudent", 3).putInt("hasChangedEnrollment", 1).commit();
        AppCompatActivity activity = open();

        clickRow(activity, R.string.preferences_restore_enrollment);
        assertEquals("¡Matricula restablecida correctamente!", ShadowToast.getTextOfLatestToast());
        assertNull(preferences().getString("enrollmentStudent", null));
        // Restoring the enrollment removes only the enrollment and leaves the semester at 4.
        assertEquals(4, preferences().getInt("currentSemester", 0));

        clickRow(activity, R.string.preferences_restore_config_data);
        assertEquals("¡Datos de configuración restablecidos correctamente!", ShadowToast.getTextOfLatestToast());
        assertNull(preferences().getString("previousEnrollmentValidation", null));
        // A 0 here passes whether the key was removed or reset to 0. Either way the semester
        // stored earlier as 4 is gone.
        assertEquals(0, preferences().getInt("currentSemester", 0));
        assertNull(preferences().getString("subjectNamesStudentValidation", null));
        assertEquals(0, preferences().getInt("countSubjectNamesStudent", 0));
        assertEquals(0, preferences().getInt("countProfileTeachersStudent", 0));
        assertEquals(0, preferences().getInt("hasChangedEnrollment", 0));
    }
}
