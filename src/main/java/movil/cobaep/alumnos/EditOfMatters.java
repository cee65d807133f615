/*
 * Shows the stored time slots for one weekday in a list whose adapter also receives that day. The
 * day comes from the k_dayOfWeek extra or from the weekday dropdown. The extra only fills the
 * dropdown text, and onResume then builds the list, so the list is also rebuilt each time the user
 * comes back to this screen.
 */
package movil.cobaep.alumnos;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import movil.cobaep.alumnos.databinding.ActivityEditOfMattersBinding;

public class EditOfMatters extends AppCompatActivity {

    private final Context context = this;

    private ActivityEditOfMattersBinding binding;

    private String day;

    /**
     * Opened on database sqliteHorarios at version 1 by configDataBase, which must run before any
     * list is built.
     */
    private DatabaseHelper2 dataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditOfMattersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configDataBase();
        configAutoComplete();
        getPutExtras();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return, so changes made on another screen show up
        // here.
        updateUI();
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


    private void updateUI(){
        // Nothing is loaded before a day is chosen, so no empty-day dialog appears on a plain
        // first open.
        if(this.day != null && !this.day.equals("")) {
            configTableLayout(this.day);
        }
    }

    private void configAutoComplete(){
        String[] daysOfWeek = {"LUNES", "MARTES", "MIÉRCOLES", "JUEVES", "VIERNES", "SÁBADO"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, daysOfWeek);
        binding.spinnerDaysOfWeek.setAdapter(adapter);
        // Choosing a day rebuilds the list at once and keeps the day for later refreshes in
        // onResume.
        binding.spinnerDaysOfWeek.setOnItemClickListener((adapterView, view, i, l) -> {
            day = adapterView.getItemAtPosition(i).toString();
            configTableLayout(this.day);
        });
    }

    private void getPutExtras(){
        if(getIntent().hasExtra("k_dayOfWeek")){
            day = getIntent().getStringExtra("k_dayOfWeek");
            // The list is not built here; onResume, which follows onCreate, loads it.
            binding.spinnerDaysOfWeek.setText(this.day);
        }
    }


    private void configTableLayout(String day){
        ArrayList<SchoolHoursEdit> scheduleForDay = dataBase.getScheduleForDayE(day);
        // With no slots, the header and list are hidden and a dialog says nothing is assigned to
        // this day.
        if(scheduleForDay.size() > 0){
            binding.recyclerGridView.setNestedScrollingEnabled(false);
            binding.recyclerGridView.setHasFixedSize(true);
            binding.recyclerGridView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerGridView.setAdapter(new RecyclerAdapterEdit(context, scheduleForDay, day));
            binding.thTvTitlesSchedule.setVisibility(View.VISIBLE);
            binding.recyclerGridView.setVisibility(View.VISIBLE);
        }else{
            binding.thTvTitlesSchedule.setVisibility(View.GONE);
            binding.recyclerGridView.setVisibility(View.GONE);
            showDialogUser("Sin asignación de materias previa", "¡No se encontrarón asignaturas " +
                    "asociadas a este día!");
        }
    }

    private void showDialogUser(String title, String message){
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setPositiveButton("Aceptar", null);
        alert.create().show();
    }

}
