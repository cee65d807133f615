package movil.cobaep.alumnos;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: waiting for the app's background threads, the network state, the stored
 * preferences and the latest dialog.
 */
final class AppHost {

    static final String ENROLLMENT = "5/2021A0123";

    private AppHost() {
    }

    /**
     * Runs the main looper, while the app's background threads work, until the condition holds.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("The app did not reach the expected state in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    static void storeEnrollment(String enrollment) {
        preferences().edit().putString("enrollmentStudent", enrollment).commit();
    }

    static SQLiteDatabase database() {
        return new DatabaseHelper(context(), "sqliteHorarios", null, 1).getWritableDatabase();
    }

    static long rows(String table) {
        return DatabaseUtils.queryNumEntries(database(), table);
    }

    /**
     * One row in each table of the schedule database.
     */
    static void fillTables() {
        SQLiteDatabase db = database();
        db.execSQL("INSERT INTO materias VALUES (?, ?)", new Object[]{1, "Química"});
        db.execSQL("INSERT INTO horarios VALUES (?, ?, ?, ?, ?)", new Object[]{1, "07:00", "07:50", "Lunes", 1});
        db.execSQL("INSERT INTO perfiles VALUES (?, ?, ?, ?)", new Object[]{1, "Química", "Eva Díaz", "F"});
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Whether plain HTTP reaches the stand-in server; when not, it goes to a closed local port, so
     * that only HTTPS requests are answered.
     */
    static void plainHttp(boolean reachable) {
        System.setProperty("http.proxyPort", reachable ? System.getProperty("stub.port") : "1");
    }

    /**
     * Destroys the screen; true when its background threads are released with it.
     */
    static boolean releasesItsThreads(ActivityController<?> screen) {
        ExecutorService workers = ReflectionHelpers.getField(screen.get(), "executorService");
        screen.destroy();
        return workers.isShutdown();
    }

    /**
     * The title of the dialog shown last, or null.
     */
    static String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
    }
}
