/*
 * Lets the user edit one class-schedule row and save it back to the local database. onCreate opens
 * the helper first, because the subject dropdown is filled from it. It then loads the row from the
 * intent extras into the fields and local state, and wires the save button. Picking from a
 * dropdown updates day_of_week or id_of_matter. Saving validates the fields, builds a
 * SchoolHoursUpdate, writes it by id and closes the screen on success.
 */
package movil.cobaep.alumnos;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import movil.cobaep.alumnos.databinding.ActivityUpdateOfMattersBinding;

/**
 * Edits one schedule row (day, start, end, subject) opened from EditOfMatters and writes it back
 * by its id.
 */
public class UpdateOfMatters extends AppCompatActivity {

    private ActivityUpdateOfMattersBinding binding;

    private DatabaseHelper2 dataBase;

    private int id_schedule;
    /**
     * A selection stores position + 1, as in LoadOfMatters.
     */
    private int id_of_matter;
    private String day_of_week;

    private final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateOfMattersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before configAutoComplete, which reads subject names from dataBase; in the
        // other order that call would hit a null helper.
        configDataBase();
        configAutoComplete();
        // Runs after configAutoComplete, so the row's day and subject are shown in dropdowns that
        // already have their lists.
        getPutExtras();
        binding.btnUpdateRow.setOnClickListener(view -> actionUpdateMatter());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_enrollment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        if(menuItem.getItemId() == R.id.action_close){
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void configDataBase(){
        dataBase = new DatabaseHelper2(context, "sqliteHorarios", null, 1);
    }

    private void configAutoComplete(){
        // A day picked here replaces the one from the intent; typing alone does not, since only
        // the item click sets day_of_week.
        String[] daysOfWeek = new String[]{"LUNES", "MARTES", "MIÉRCOLES", "JUEVES", "VIERNES", "SÁBADO"};
        binding.spinnerDaysOfWeek.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, daysOfWeek));
        binding.spinnerDaysOfWeek.setOnItemClickListener((parent, view, position, id) ->
                day_of_week = parent.getItemAtPosition(position).toString());

        binding.spinnerNamesOfMatter.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, dataBase.getNameOfMatters()));
        binding.spinnerNamesOfMatter.setOnItemClickListener((parent, view, position, id) ->
                id_of_matter = position + 1);
    }

    /**
     * RecyclerAdapterEdit sends the row's texts as CharSequences and the day as a String.
     */
    private void getPutExtras(){
        // Extras arrive as CharSequence, so String.valueOf turns them to text before parsing; a
        // missing extra becomes "null" and parseInt throws NumberFormatException, ending onCreate.
        id_schedule = Integer.parseInt(String.valueOf(getIntent().getCharSequenceExtra("k_id_schedule")));
        id_of_matter = Integer.parseInt(String.valueOf(getIntent().getCharSequenceExtra("k_id_matter")));
        day_of_week = getIntent().getStringExtra("k_day_of_week");
        // false stops the text change from filtering and opening the dropdown.
        binding.spinnerDaysOfWeek.setText(day_of_week, false);
        binding.tieHourStart.setText(getIntent().getCharSequenceExtra("k_tv_hour_start"));
        binding.tieHourEnd.setText(getIntent().getCharSequenceExtra("k_tv_hour_end"));
        binding.spinnerNamesOfMatter.setText(getIntent().getCharSequenceExtra("k_tv_matter"), false);
    }

    /**
     * Checks in the order of LoadOfMatters: day, start, end, subject, then an exact repeat in the
     * database. The first failure shows a dialog and nothing is written.
     */
    private void actionUpdateMatter(){
        // requireNonNull guards the Editable; trim means " 08:00 " is checked and stored as
        // "08:00", and spaces alone count as empty.
        String hour_start = Objects.requireNonNull(binding.tieHourStart.getText()).toString().trim();
        String hour_end = Objects.requireNonNull(binding.tieHourEnd.getText()).toString().trim();

        // day_of_week is null when the intent had no day and none was picked.
        if(day_of_week == null || day_of_week.equals("")){
            showDialogUser("Campo vacío", "¡Favor de seleccionar un día de la semana!");
        }else if(hour_start.equals("")){
            showDialogUser("Campo vacío", "¡Favor de ingresar una hora de inicio!");
        }else if(!LoadOfMatters.evaluateFormatHour(hour_start)){
            showDialogUser("Formato de hora incorrecto", "¡Favor de ingresar una hora válida, similar a la siguiente: 08:00!");
        }else if(hour_end.equals("")){
            showDialogUser("Campo vacío", "¡Favor de ingresar una hora de termino!");
        }else if(!LoadOfMatters.evaluateFormatHour(hour_end)){
            showDialogUser("Formato de hora incorrecto", "¡Favor de ingresar una hora válida, similar a la siguiente: 12:10!");
        }else if(id_of_matter <= 0){
            showDialogUser("Campo vacío", "¡Favor de seleccionar una materia!");
        }else if(!dataBase.evaluateNotRepeatedBdUpdate(hour_start, hour_end, day_of_week, id_of_matter)){
            showDialogUser("Horario repetido", "¡Favor de verificar su hora de inicio, su hora de termino, y el día de la semana!");
        }else{
            SchoolHoursUpdate schoolHoursUpdate = new SchoolHoursUpdate();
            schoolHoursUpdate.setIdSchedule(id_schedule);
            schoolHoursUpdate.setDayOfWeek(day_of_week);
            schoolHoursUpdate.setHourStart(hour_start);
            schoolHoursUpdate.setHourEnd(hour_end);
            schoolHoursUpdate.setIdOfMatter(id_of_matter);
            // On a failed write the screen stays open with the user's edits still in the fields.
            if(dataBase.updateRowById(schoolHoursUpdate)){
                showMessageUser("¡Materia actualizada correctamente!");
                onBackPressed();
            }else{
                showDialogUser("Actualización de materia incorrecta", "¡Ha ocurrido un error interno con la base de datos. Favor de intentarlo más tarde!");
            }
        }
    }

    private void showDialogUser(String title, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Aceptar", null);
        builder.create().show();
    }

    private void showMessageUser(String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
