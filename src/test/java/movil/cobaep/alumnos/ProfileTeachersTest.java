/*
 * Tests ProfileTeachers: teacher profiles loaded from the service, stored through DatabaseHelper5
 * and listed in a RecyclerView with a picture chosen by gender. Offline, the screen reads what the
 * database holds; when the database is empty it shows the not-found panel and a dialog, as it also
 * does without an enrollment. rows binds every adapter position into a single holder to read the
 * text and drawable each row would show. AppHost helpers set the network state and the enrollment,
 * and the @After method restores online mode and plainHttp(true).
 */
package movil.cobaep.alumnos;

import static movil.cobaep.alumnos.AppHost.context;
import static movil.cobaep.alumnos.AppHost.dialogTitle;
import static movil.cobaep.alumnos.AppHost.plainHttp;
import static movil.cobaep.alumnos.AppHost.releasesItsThreads;
import static movil.cobaep.alumnos.AppHost.setOnline;
import static movil.cobaep.alumnos.AppHost.storeEnrollment;
import static movil.cobaep.alumnos.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import standin.server.StandInServer;

/**
 * Teachers: the service's profiles stored and listed with a picture by gender; offline the
 * stored ones; without profiles or enrollment the not-found panel and a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTeachersTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @After
    public void online() {
        // Some tests change setOnline and plainHttp; restoring both keeps the next test
        // independent of order.
        setOnline(true);
        plainHttp(true);
    }

    private static ProfileTeachers open() {
        return Robolectric.buildActivity(ProfileTeachers.class).setup().get();
    }

    /** Each row as "subject|name|picture resource", bound in turn to one holder as scrolling reuses it. */
    private static String[] rows(ProfileTeachers activity) {
        RecyclerView recycler = activity.findViewById(R.id.recyclerViewProfiles);
        RecyclerAdapterProfile adapter = (RecyclerAdapterProfile) recycler.getAdapter();
        String[] rows = new String[adapter.getItemCount()];
        RecyclerAdapterProfile.ViewHolder holder = adapter.onCreateViewHolder(recycler, 0);
        for (int i = 0; i < rows.length; i++) {
            adapter.onBindViewHolder(holder, i);
            // Joins the subject, the name and the drawable's resource id; -1 there would mean a
            // picture not built from a resource.
            rows[i] = holder.binding.tvMatterTeacher.getText() + "|" + holder.binding.tvNameTeacher.getText() + "|"
                    + shadowOf(holder.binding.imageProfile.getDrawable()).getCreatedFromResId();
        }
        return rows;
    }

    @Test
    public void serviceProfilesAreStoredAndListedWithAPictureByGender() {
        // plainHttp is false only for this test; the @After method sets it back.
        plainHttp(false);
        storeEnrollment(AppHost.ENROLLMENT);
        ProfileTeachers activity = open();
        // The list turns visible once loading has filled it.
        waitFor(() -> activity.findViewById(R.id.recyclerViewProfiles).getVisibility() == View.VISIBLE);

        // Expected order and pictures: profile_man for the first two teachers, profile_woman for
        // the third and default_user_green for the fourth.
        assertArrayEquals(new String[]{
                "Matemáticas IV|Ricardo Flores Vega|" + R.drawable.profile_man,
                "Física I|Jorge Castillo Pérez|" + R.drawable.profile_man,
                "Literatura I|Sofía Herrera Luna|" + R.drawable.profile_woman,
                "Inglés IV|Alex Ramírez Soto|" + R.drawable.default_user_green}, rows(activity));
        // All four profiles were stored in the sqliteHorarios database (version 1) through
        // DatabaseHelper5.
        assertEquals(4, new DatabaseHelper5(context(), "sqliteHorarios", null, 1).getProfilesTeachers().size());
        assertEquals("¡Perfiles cargados correctamente!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineListsTheStoredProfilesOrReportsThatThereAreNone() {
        storeEnrollment(AppHost.ENROLLMENT);
        // Offline with an empty database, the screen shows a dialog and the not-found panel and
        // hides the list.
        setOnline(false);
        ProfileTeachers empty = open();
        assertEquals("Sin conexión a internet", dialogTitle());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.container_nf_profiles).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerViewProfiles).getVisibility());

        // Each row holds a subject, a name and a gender code. As the expected rows show, F gives
        // profile_woman, M gives profile_man and ND gives default_user_green.
        new DatabaseHelper5(context(), "sqliteHorarios", null, 1).insertProfiles(new ArrayList<>(Arrays.asList(
                new String[]{"Química II", "Marta Aguilar Ruiz", "F"}, new String[]{"Ética II", "Alex Ramírez Soto", "ND"},
                new String[]{"Física II", "Jorge Castillo Pérez", "M"})));
        // Still offline, a new instance reads these rows and lists them in the order they were
        // inserted.
        ProfileTeachers stored = open();
        assertEquals(View.VISIBLE, stored.findViewById(R.id.recyclerViewProfiles).getVisibility());
        assertArrayEquals(new String[]{"Química II|Marta Aguilar Ruiz|" + R.drawable.profile_woman,
                "Ética II|Alex Ramírez Soto|" + R.drawable.default_user_green,
                "Física II|Jorge Castillo Pérez|" + R.drawable.profile_man}, rows(stored));
    }

    @Test
    public void withoutEnrollmentTheDialogAsksForIt() {
        // No enrollment has been stored in this test, so the screen asks for one and shows the
        // not-found panel.
        ActivityController<ProfileTeachers> screen = Robolectric.buildActivity(ProfileTeachers.class).setup();
        assertEquals("Matricula no configurada", dialogTitle());
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.container_nf_profiles).getVisibility());
        // releasesItsThreads must report true for this controller.
        assertTrue(releasesItsThreads(screen));
    }
}
