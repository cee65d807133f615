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

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import movil.cobaep.alumnos.databinding.ActivityLoadOfMattersBinding;

/**
 * Lets the user build a list of schedule rows (day, start, end, subject) and insert them into the
 * database in one batch.
 */
public class LoadOfMatters extends AppCompatActivity {

    // Binding
    private ActivityLoadOfMattersBinding binding;

    // Variables globales a usar
    private DatabaseHelper2 dataBase;
    /**
     * Rows pending insertion. Only finishAddMatter writes them to the database.
     */
    private ArrayList<SchoolHoursInsert> my_selections;
    /**
     * 0 means no subject selected; a selection stores position + 1.
     */
    private int id_of_matter;
    /**
     * null or "" means no day selected.
     */
    private String day_of_week;

    // Contexto de la aplicación
    private final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoadOfMattersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before onResume, because updateUI uses dataBase and the field setup.
        initializeVariables();
        configDataBase();
        configAutoComplete();
        setListenerButtons();
    }


    @Override
    protected void onResume(){
        super.onResume();
        // The subject list is queried again on every resume.
        updateUI();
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


 /*---------------------------------------------METODOS PRIVADOS A USAR-----------------------------------------------*/

    /**
     * Metodo que se encarga de inicializar las variables a utilizar dentro del Activity.
     */
    private void initializeVariables(){
        id_of_matter = 0;
        my_selections = new ArrayList<>();
    }

    /**
     * Metodo que se encarga de configurar helper SqLite para obtener los datos de las materias.
     */
    private void configDataBase(){
        dataBase = new DatabaseHelper2(context, "sqliteHorarios", null, 1);
    }

    /**
     * Metodo que se encarga de desactivar componentes del layout si surge un problema con la base de datos.
     */
    private void deactivateComponents(){
        binding.spinnerDaysOfWeek.setEnabled(false);
        binding.tieHourStart.setEnabled(false);
        binding.tieHourEnd.setEnabled(false);
        binding.spinnerNamesOfMatter.setEnabled(false);
        binding.btnAddRow.setEnabled(false);
        binding.btnFinish.setEnabled(false);
    }

    /**
     * Metodo que se encarga de consultar las materias de la base de datos y mostrarlas en el spinner correspondiente.
     */
    private void updateUI(){
        String[] my_data = dataBase.getNameOfMatters();
        // No subject (the one-element placeholder "") disables the whole form and shows an error
        // dialog.
        if(!my_data[0].equals("")){
            ArrayAdapter<String> nameOfMattersAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, my_data);
            binding.spinnerNamesOfMatter.setAdapter(nameOfMattersAdapter);
            binding.spinnerNamesOfMatter.setOnItemClickListener((parent, view, position, id) -> {
                // Assumes subject ids follow the list order starting at 1: position 0 gives id 1.
                id_of_matter = position + 1;
            });
        }else{
            deactivateComponents();
            showDialogUser("Error inesperado", "Ha ocurrido un error al momento de consultar los datos. Favor de intentarlo más tarde.", 0);
        }
    }

    /**
     * Metodo que se encarga de configurar el spinner de los días de la semana.
     */
    private void configAutoComplete(){
        // Monday to Saturday only; no Sunday entry is offered.
        String[] daysOfWeek = new String[]{"LUNES", "MARTES", "MIÉRCOLES", "JUEVES", "VIERNES", "SÁBADO"};
        ArrayAdapter<String> daysOfWeekAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, daysOfWeek);
        binding.spinnerDaysOfWeek.setAdapter(daysOfWeekAdapter);

        binding.spinnerDaysOfWeek.setOnItemClickListener((parent, view, position, id) -> {
            day_of_week = parent.getItemAtPosition(position).toString();
        });

        // The caller can preselect a day through the "k_dayOfWeek" extra.
        if(getIntent().hasExtra("k_dayOfWeek")){
            day_of_week = getIntent().getStringExtra("k_dayOfWeek");
            binding.spinnerDaysOfWeek.setText(day_of_week);
        }
    }

    /**
     * Metodo que se encarga de asignar sus respectivos escuchadores de evento a los componentes del layout.
     */
    private void setListenerButtons(){
        binding.btnAddRow.setOnClickListener(view -> actionAddMatter());
        binding.btnFinish.setOnClickListener(view -> showDialogUser("Carga de materias", "¿Estás seguro de querer finalizar tu carga de materias?", 1));
    }

    /**
     * Metodo que se encarga de validar la información y agregarla a un ArrayList.
     */
    private void actionAddMatter(){
        String hour_start = Objects.requireNonNull(binding.tieHourStart.getText()).toString();
        String hour_end = Objects.requireNonNull(binding.tieHourEnd.getText()).toString();

        // A las horas ingresadas, las limpiamos de posibles espacios al principio y al final.
        hour_start = hour_start.trim();
        // Trimming lets " 08:00 " pass the format check.
        hour_end = hour_end.trim();

        // Checks run in order: day, start (empty, format), end (empty, format), subject, database
        // duplicates, list duplicates. The first failure shows a dialog and nothing is added.
        if(day_of_week != null && !day_of_week.equals("")){
            if(!hour_start.equals("")){
                if(evaluateFormatHour(hour_start)){
                    if(!hour_end.equals("")){
                        if(evaluateFormatHour(hour_end)){
                            if(id_of_matter > 0){
                                if(dataBase.evaluateNotRepeatedBd(hour_start, hour_end, day_of_week)){
                                    if(evaluateNotRepeatedArray(hour_start, hour_end, day_of_week)){
                                        SchoolHoursInsert schoolHoursInsert = new SchoolHoursInsert();
                                        schoolHoursInsert.setDayOfWeek(day_of_week);
                                        schoolHoursInsert.setHourStart(hour_start);
                                        schoolHoursInsert.setHourEnd(hour_end);
                                        schoolHoursInsert.setIdOfMatter(id_of_matter);
                                        my_selections.add(schoolHoursInsert);
                                        // Every field is reset after each add, including the day,
                                        // so the next row starts empty.
                                        cleanComponents();
                                        showMessageUser("¡Materia agregada correctamente!");
                                    }else{
                                        showDialogUser("Horario repetido", "¡Favor de verificar su hora de inicio, su hora de termino, y el día de la semana!", 0);
                                    }
                                }else{
                                    showDialogUser("Horario repetido", "¡Favor de verificar su hora de inicio, su hora de termino, y el día de la semana!", 0);
                                }
                            }else{
                                showDialogUser("Campo vacío", "¡Favor de seleccionar una materia!", 0);
                            }
                        }else{
                            showDialogUser("Formato de hora incorrecto", "¡Favor de ingresar una hora válida, similar a la siguiente: 12:10!", 0);
                        }
                    }else{
                        showDialogUser("Campo vacío", "¡Favor de ingresar una hora de termino!", 0);
                    }
                }else{
                    showDialogUser("Formato de hora incorrecto", "¡Favor de ingresar una hora válida, similar a la siguiente: 08:00!", 0);
                }
            }else{
                showDialogUser("Campo vacío", "¡Favor de ingresar una hora de inicio!", 0);
            }
        }else{
            showDialogUser("Campo vacío", "¡Favor de seleccionar un día de la semana!", 0);
        }
    }

    /**
     * Metodo que se encarga de cerrar el proceso de agregar una materia.
     */
    private void finishAddMatter(){
        if(my_selections.size() >= 1){
            // Any non-zero result is treated as failure and passed to deleteSchedules.
            // my_selections is kept, so the user can retry.
            int result = dataBase.insertSchedules(my_selections);
            if(result == 0){
                showMessageUser("¡Materias cargadas correctamente!");
                onBackPressed();
            }else{
                dataBase.deleteSchedules(result);
                showDialogUser("Carga de materias incorrecta", "¡Ha ocurrido un error interno con la base de datos. Favor de intentarlo más tarde!", 0);
            }
        }else{
            showDialogUser("Carga de materias vacía", "¡Favor de agregar al menos una materia!", 0);
        }
    }

    /**
     * Metodo que se encarga de limpiar los campos de los componentes del layout.
     */
    private void cleanComponents(){
        // Resets the day to "" rather than null; the check in actionAddMatter treats both as
        // unset.
        day_of_week = "";
        id_of_matter = 0;
        binding.spinnerDaysOfWeek.setText(null);
        binding.tieHourStart.setText("");
        binding.tieHourEnd.setText("");
        binding.spinnerNamesOfMatter.setText(null);
    }

    /**
     * Metodo que se encarga de evaluar si la hora ingresada no es repetida en el arreglo.
     */
    private boolean evaluateNotRepeatedArray(String hour_start, String hour_end, String day_of_week){
        // Returns true for an empty list. Returns false when a pending row on the same day has the
        // same start or the same end. With 08:00–09:00 pending, 08:00–10:00 is rejected and
        // 08:30–09:30 is accepted.
        boolean isNotRepeated = true;
        if(my_selections.size() > 0){
            isNotRepeated = false;
            for(int i = 0; i < my_selections.size(); i++){
                SchoolHoursInsert row = my_selections.get(i);
                if(row.getHourStart().equals(hour_start) && row.getHourEnd().equals(hour_end) && row.getDayOfWeek().equals(day_of_week)){
                    isNotRepeated = false;
                }else if(row.getHourStart().equals(hour_start) && !row.getHourEnd().equals(hour_end) && row.getDayOfWeek().equals(day_of_week)){
                    isNotRepeated = false;
                }else if(!row.getHourStart().equals(hour_start) && row.getHourEnd().equals(hour_end) && row.getDayOfWeek().equals(day_of_week)){
                    isNotRepeated = false;
                }else{
                    isNotRepeated = true;
                }
                if(!isNotRepeated){
                    break;
                }
            }
        }
        return isNotRepeated;
    }



    /**
     * Metodo que se encarga de evaluar el formato de la hora.
     */
    static boolean evaluateFormatHour(String hour){
        // 24-hour HH:MM with a two-digit hour, matched against the whole string. "08:00" and
        // "23:59" pass; "8:00" and "24:00" fail.
        Pattern pattern = Pattern.compile("([0-1][0-9]|2[0-3]):[0-5][0-9]");
        Matcher matcher = pattern.matcher(hour);
        return matcher.matches();
    }


    /**
     * Funcionalidad para mostrar un diálogo emergente al usuario.
     *
     * @param title   String con el título del diálogo.
     * @param message String con el mensaje a mostrar al usuario.
     * @param op      Entero con la opción de negocio a ejecutar.
     */
    private void showDialogUser(String title, String message, int op){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        // Option 1 is the finish confirmation; only Aceptar inserts the rows.
        switch (op){
            case 0:{
                builder.setPositiveButton("Aceptar", null);
                break;
            }
            case 1:{
                builder.setPositiveButton("Aceptar", (dialog, which) -> finishAddMatter());
                builder.setNegativeButton("Cancelar", null);
                break;
            }
        }
        builder.create().show();
    }

    /**
     * Funcionalidad que se encarga de mostrar un mensaje emergente al usuario por medio de un Toast.
     *
     * @param message String con el mensaje a mostrar al usuario.
     */
    private void showMessageUser(String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
