/*
 * Tests the ModulesStudent screen, reached from the signed-in login screen, and the dialog it
 * shows while no student enrollment is stored. The full path signs in, takes the intent the login
 * screen starts and builds ModulesStudent from that intent. One helper clicks a button and reads
 * the intent it starts; the other presses a dialog's positive button and runs the main looper.
 * Pausing and resuming the controller stands for a return to the screen, so the test can check
 * whether the dialog comes back.
 */
package movil.cobaep.alumnos;

import static movil.cobaep.alumnos.AppHost.dialogTitle;
import static movil.cobaep.alumnos.AppHost.storeEnrollment;
import static movil.cobaep.alumnos.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/**
 * The modules menu: reached from the signed-in login screen; its enrollment dialog and buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulesStudentTest {

    /**
     * Title of the dialog shown while no enrollment is stored.
     */
    private static final String NO_ENROLLMENT = "Matricula de estudiante no configurada";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private static String opened(Activity from, int buttonId) {
        from.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the intent
        // from the latest click.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void accept(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dismissal triggered by the click run before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void signedInStudentOpensTheModulesAndEachModule() {
        LoginMicrosoftProfile login = Robolectric.buildActivity(LoginMicrosoftProfile.class).setup().get();
        // signIn can only be clicked once mSingleAccountApp is set.
        waitFor(() -> ReflectionHelpers.getField(login, "mSingleAccountApp") != null);
        login.findViewById(R.id.signIn).performClick();
        // Waits for the panel and the name together, so that visitModules is shown and the profile
        // is loaded.
        waitFor(() -> login.findViewById(R.id.contentVisitModules).getVisibility() == View.VISIBLE
                && "Ana López".contentEquals(((TextView) login.findViewById(R.id.current_user)).getText()));
        login.findViewById(R.id.visitModules).performClick();
        Intent modulesIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(ModulesStudent.class.getName(), modulesIntent.getComponent().getClassName());

        Activity modules = Robolectric.buildActivity(ModulesStudent.class, modulesIntent).setup().get();
        // This test stores no enrollment, so the screen opens with the dialog.
        assertEquals(NO_ENROLLMENT, dialogTitle());
        accept(ShadowAlertDialog.getLatestAlertDialog());

        // Each module button starts its own activity.
        assertEquals(ReportCardStudent.class.getName(), opened(modules, R.id.btn_report_card));
        assertEquals(InstitutionalEvents.class.getName(), opened(modules, R.id.btn_institutional_events));
        assertEquals(AcademicCharge.class.getName(), opened(modules, R.id.btn_class_schedule));
        assertEquals(ProfileTeachers.class.getName(), opened(modules, R.id.btn_teachers));
    }

    @Test
    public void dialogReturnsOnEachVisitUntilAnEnrollmentIsStored() {
        ActivityController<ModulesStudent> modules = Robolectric.buildActivity(ModulesStudent.class).setup();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        accept(first);

        // Still without an enrollment, the return to the screen must show a new dialog instance.
        modules.pause().resume();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        assertEquals(NO_ENROLLMENT, dialogTitle());
        accept(second);

        // Once AppHost.ENROLLMENT is stored, resuming shows no new dialog: the latest one is still
        // the dismissed second dialog.
        storeEnrollment(AppHost.ENROLLMENT);
        modules.pause().resume();
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(second.isShowing());
    }
}
