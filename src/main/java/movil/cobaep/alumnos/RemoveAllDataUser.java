/*
 * Removes the user's local data. It deletes named files from the app cache directory: the profile
 * image, six semester report card PDFs, the calendar PDF and the schedule PDF. It then clears the
 * matters, schedule and profiles in the "sqliteHorarios" database through DatabaseHelper6.
 * removeAllDataUser is the entry point and runs these steps in that order.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import java.io.File;

public class RemoveAllDataUser {

    /**
     * Each removal overwrites this before use, so its value only matters between that assignment
     * and the File built from it.
     */
    private String nameFile;
    private final Context context;

    public RemoveAllDataUser(Context context) {
        this.context = context;
    }

    public void removeAllDataUser() {
        removeProfileImage();
        removeAllReportCardStudent();
        removeInstitutionalCalendar();
        removeSchedulePdf();
        deleteAllDataBase();
    }

    private void removeProfileImage() {
        nameFile = "foto_perfil.png";
        File file = new File(resolveDirectory(), nameFile);
        // A missing file is skipped, and the boolean from delete() is ignored, so a failed delete
        // does not stop the later steps.
        if (file.exists()) {
            file.delete();
        }
    }

    private void removeAllReportCardStudent() {
        File file;
        String[] name = {"boleta_primer_semestre.pdf", "boleta_segundo_semestre.pdf", "boleta_tercer_semestre.pdf", "boleta_cuarto_semestre.pdf", "boleta_quinto_semestre.pdf", "boleta_sexto_semestre.pdf"};

        // The six names are tried one by one, and any that are absent are passed over.
        for (int i = 0; i < name.length; i++) {
           file = new File(resolveDirectory(), name[i]);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private void removeInstitutionalCalendar() {
        nameFile = "Cal-final-2024.pdf";
        File file = new File(resolveDirectory(), nameFile);
        if (file.exists()) {
            file.delete();
        }
    }

    private void removeSchedulePdf() {
        nameFile = "schedule.pdf";
        File pdfFile = new File(resolveDirectory(), nameFile);
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
    }

    /**
     * Every file path resolves against the context's cache directory; a new wrapper is made on
     * each call.
     */
    private File resolveDirectory() {
        return new ContextWrapper(context).getCacheDir();
    }

    private boolean legacyStorage() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    private void deleteAllDataBase() {
        // Opens the helper at version 1, then clears matters, schedule and profiles in that order.
        DatabaseHelper6 databaseHelper6 = new DatabaseHelper6(context, "sqliteHorarios", null, 1);
        databaseHelper6.deleteMatters();
        databaseHelper6.deleteSchedule();
        databaseHelper6.deleteProfiles();
    }
}
