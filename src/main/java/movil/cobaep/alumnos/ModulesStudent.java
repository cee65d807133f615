/*
 * Shows the student's menu of modules, where each of four buttons opens its own screen. Every time
 * the screen resumes, it reads "enrollmentStudent" from the default shared preferences and, if the
 * value is absent, shows a dialog asking the student to set their enrollment. The action bar's up
 * arrow acts as the back button.
 */
package movil.cobaep.alumnos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import java.util.Objects;

import movil.cobaep.alumnos.databinding.ActivityModulesStudentBinding;

public class ModulesStudent extends AppCompatActivity {
    /* ---------- Attributes ---------- */
    private ActivityModulesStudentBinding binding;
    private final Context context = this;
    /**
     * The button listeners build their intents from this reference.
     */
    private final Activity context_activity = this;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModulesStudentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        /* Back page */
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        setListenerButtons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs in onResume, so a return from another screen checks again, and the dialog
        // appears on each resume while no enrollment is stored.
        updateUI();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow is treated as a back press, so this screen closes instead of opening a
            // new parent activity.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the click listeners of the buttons
     */
    private void setListenerButtons() {
        binding.btnReportCard.setOnClickListener(view -> startActivity(new Intent(context_activity,
                ReportCardStudent.class)));
        binding.btnInstitutionalEvents.setOnClickListener(view -> startActivity(new Intent(context_activity,
                InstitutionalEvents.class)));
        binding.btnClassSchedule.setOnClickListener(view -> startActivity(new Intent(context_activity,
                AcademicCharge.class)));
        binding.btnTeachers.setOnClickListener(view -> startActivity(new Intent(context_activity,
                ProfileTeachers.class)));
    }

    /**
     * Returns the enrollment of the student stored in shared preferences
     */
    private String getEnrollmentStudent() {
        // The null default tells an unset enrollment apart; an empty stored string still counts as
        // set.
        return sharedPreferences.getString("enrollmentStudent",
                null);
    }

    /**
     * Compose user interface
     */
    private void updateUI() {
        if (getEnrollmentStudent() == null)
            showDialogUser("Matricula de estudiante no configurada", "¡Para poder visualizar y descargar tus boletas, es necesario que configures tu matricula de estudiante!");
    }

    /**
     * Display a dialog to the user
     */
    private void showDialogUser(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        // With a null listener, Aceptar only dismisses the dialog.
        builder.setPositiveButton("Aceptar", null);
        builder.create().show();
    }
}
