/*
 * Shows the time slots stored for one weekday and lets the user delete the ones they have ticked.
 * The day comes from the intent extra k_dayOfWeek or from the weekday dropdown, and each choice
 * reloads the list from the database. Ticked ids are read from the shared preference
 * checkBoxDelete as a dash-separated string. After the user confirms, every slot is read, the
 * table is emptied and only the unticked slots are written back; the list is then rebuilt and the
 * preference cleared.
 */
package movil.cobaep.alumnos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;

import movil.cobaep.alumnos.databinding.ActivityDeleteOfMattersBinding;

public class DeleteOfMatters extends AppCompatActivity {

    /**
     * Set at construction; an Activity is itself a Context, so it serves for the database,
     * preferences, adapters and dialogs.
     */
    private final Context context = this;

    private ActivityDeleteOfMattersBinding binding;

    /**
     * Last day shown. It stays null until one is chosen, and a deletion reloads the list only when
     * it is set.
     */
    private String day;

    private DatabaseHelper2 dataBase;

    private SharedPreferences sharedPreferences;

    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeleteOfMattersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The database and preferences must exist before getPutExtras runs, because it may load
        // the table right away.
        configDataBase();

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();

        configAutoComplete();
        setListenerButtons();
        getPutExtras();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_enrollment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_close){
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void configDataBase(){
        dataBase = new DatabaseHelper2(context, "sqliteHorarios", null, 1);
    }

    private void setListenerButtons(){
        binding.btnDeleteMatter.setOnClickListener(view -> {
            showDialogUser("Eliminación de materias", "¿Está seguro de querer " +
                    "eliminar las materias seleccionadas?", 1);
        });
    }

    private void configAutoComplete(){
        String[] daysOfWeek = {"LUNES", "MARTES", "MIÉRCOLES", "JUEVES", "VIERNES", "SÁBADO"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, daysOfWeek);
        binding.spinnerDaysOfWeek.setAdapter(adapter);
        // Selecting an entry stores the day and rebuilds the list for it at once.
        binding.spinnerDaysOfWeek.setOnItemClickListener((adapterView, view, i, l) -> {
            day = adapterView.getItemAtPosition(i).toString();
            configTableLayout(this.day);
        });
    }

    private void getPutExtras(){
        if(getIntent().hasExtra("k_dayOfWeek")){
            day = getIntent().getStringExtra("k_dayOfWeek");
            binding.spinnerDaysOfWeek.setText(this.day);
            configTableLayout(this.day);
        }
    }

    private void configTableLayout(String day){
        ArrayList<SchoolHoursDelete> scheduleForDay = dataBase.getScheduleForDay(day);
        // An empty day hides the header, list and delete button and tells the user there is
        // nothing to show.
        if(scheduleForDay.size() > 0){
            binding.recyclerGridView.setNestedScrollingEnabled(false);
            binding.recyclerGridView.setHasFixedSize(true);
            binding.recyclerGridView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerGridView.setAdapter(new RecyclerAdapterDelete(context, scheduleForDay));
            binding.thTvTitlesSchedule.setVisibility(View.VISIBLE);
            binding.recyclerGridView.setVisibility(View.VISIBLE);
            binding.contentBtnDeleteMatter.setVisibility(View.VISIBLE);
        }else{
            binding.thTvTitlesSchedule.setVisibility(View.GONE);
            binding.recyclerGridView.setVisibility(View.GONE);
            binding.contentBtnDeleteMatter.setVisibility(View.GONE);
            showDialogUser("Sin asignación de materias previa", "¡No se encontrarón asignaturas " +
                    "asociadas a este día!", 0);
        }
    }

    private void deleteSelectedMatters(){
        RecyclerAdapterDelete adapter = (RecyclerAdapterDelete) binding.recyclerGridView.getAdapter();
        if(adapter == null) return;
        String rawCheckIds = sharedPreferences.getString("checkBoxDelete", "");
        // A value like "3-7" splits into two ids. An empty or missing preference gives one empty
        // piece, so the check below treats it as no selection.
        String[] checkIds = rawCheckIds.split("-");
        ArrayList<String> totalCheckIds = new ArrayList<>(Arrays.asList(checkIds));
        if(totalCheckIds.size() > 1){
            // All slots are read before the table is emptied; reversing these calls would lose the
            // rows that should be kept.
            ArrayList<SchoolHoursInsert> schoolHoursInsert = dataBase.getSchedule();
            ArrayList<SchoolHoursInsert>  remainingSchedules = new ArrayList<>();
            dataBase.deleteSchedules();
            for(int i = 0; i < schoolHoursInsert.size(); i++){
                // Ids are compared as strings because the preference holds text.
                String rawIdSchedule = String.valueOf(schoolHoursInsert.get(i).getIdSchedule());
                if(!totalCheckIds.contains(rawIdSchedule)){
                    remainingSchedules.add(schoolHoursInsert.get(i));
                }
            }
            dataBase.insertSchedules(remainingSchedules);
            if(this.day != null && !this.day.equals("")) {
                configTableLayout(this.day);
            }
            // Putting null removes the key, so the next read falls back to the empty default.
            editor.putString("checkBoxDelete", null);
            editor.apply();
            showMessageUser("¡Los elementos seleccionados, se han eliminado correctamente!");
        }else{
            showDialogUser("Sin materias seleccionadas", "¡Favor de seleccionar " +
                    "al menos una materia!", 0);
        }

    }

    private void showDialogUser(String title, String message, int type) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        alert.setTitle(title);
        alert.setMessage(message);
        // Type 0 shows only an accept button. Type 1 adds a cancel button and runs the deletion on
        // accept. Any other value shows a dialog with no buttons.
        switch (type) {
            case 0 -> {
                alert.setPositiveButton("Aceptar", null);
            }
            case 1 -> {
                alert.setPositiveButton("Aceptar", (dialog, which) -> {
                    deleteSelectedMatters();
                });
                alert.setNegativeButton(
                        "Cancelar",
                        null
                );
            }
        }
        alert.create().show();
    }

    private void showMessageUser(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
