/*
 * Lets the student view, edit and store an enrollment code in the default shared preferences under
 * the key enrollmentStudent. onCreate sets up the view binding, the preferences editor, the button
 * listeners and one background thread. onResume then fills the field from storage and chooses
 * read-only or editing mode. Saving reads and normalizes the field on the main thread, then
 * validates and stores it on the background thread. Every UI change and toast is posted back to
 * the main thread. When a different valid code replaces a stored one, the subject, schedule and
 * profile tables are cleared and related counters reset.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.HandlerCompat;
import androidx.preference.PreferenceManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import movil.cobaep.alumnos.databinding.ActivityEnrollmentStudentBinding;

public class EnrollmentStudent extends AppCompatActivity {

    /**
     * Holds the activity itself, set in the constructor, and serves as the Context for
     * preferences, the database helper and toasts.
     */
    private final Context context;
    private final String dbName;
    private ActivityEnrollmentStudentBinding binding;
    private SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and reused by each background save; apply() updates the in-memory
     * preferences at once and writes to disk asynchronously.
     */
    private SharedPreferences.Editor editor;

    /**
     * A single thread, so saves from repeated clicks run one after another in click order.
     */
    private ExecutorService executorService;
    private Handler mainThreadHandler;

    public EnrollmentStudent () {
        this.context = this;
        this.dbName = "sqliteHorarios";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Configurando Binding
        binding = ActivityEnrollmentStudentBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        //Configurar Preferencias Compartidas
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();

        //Configuración de Listener Button
        setListenerButtons();

        // Runs before onCreate returns, so the executor and handler exist before any click can
        // reach saveEnrollment.
        initializeExecutor();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Establecer (TextInputEditText) con la matrícula guardada, si no existe se deja vacío
        this.setDefaultEnrollment();
    }

    @Override
    protected void onDestroy() {
        // shutdown() lets a save that is already queued finish, but the executor accepts no new
        // tasks.
        super.onDestroy();

        //Liberando el hilo en segundo plano
        this.executorService.shutdown();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Infla las opciones en el toolbar
        getMenuInflater().inflate(R.menu.menu_enrollment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        //Manejador de eventos dentro de la Toolbar
        if (item.getItemId() == R.id.action_close) {
            // The close item goes through the normal back handling, and the item is still passed
            // to the superclass.
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initializeExecutor() {
        this.executorService = Executors.newSingleThreadExecutor(); //Hilos en segundo plano
        this.mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper()); //Hilo principal
    }

    //Configuración de Listener Button
    private void setListenerButtons() {

        //Button: Editar
        binding.btnEditEnrollment.setOnClickListener(v -> editEnrollment());

        //Button: Guardar
        binding.btnSaveEnrollment.setOnClickListener(v -> saveEnrollment());

        //Colocando cursor en TextInputEditText al final cuando enfocan el campo de texto
        binding.tieEnrollment.setOnFocusChangeListener((view, focus) -> {

            //TextInputEditText: Matrícula
            if (focus) {
                // Placing the selection at the text length puts the cursor after the last
                // character, for example at 11 for 1/2024B0001.
                int lengthTextLiteral = Objects.requireNonNull(binding.tieEnrollment.getText()).length();
                binding.tieEnrollment.setSelection(lengthTextLiteral);
            }
        });
    }

    //Obtener texto del TextInputEditText
    private String getEnrollmentByTextInputEditText() {
        // For example, " 1/2024b0001v " becomes "1/2024B0001V", which is the uppercase form the
        // pattern requires and the form that gets stored.
        return Objects.requireNonNull(binding.tieEnrollment.getText()).toString().trim().toUpperCase(Locale.ROOT);
    }

    //Configuración de Vistas para Editar
    private void updateUIEdit() {
        //TextInputEditText: Matricula
        this.binding.tieEnrollment.setEnabled(true);
        // Taking focus also fires the focus listener, which moves the cursor to the end of the
        // text.
        this.binding.tieEnrollment.requestFocus();

        //Button: Editar
        this.binding.btnEditEnrollment.setEnabled(false);

        //Button: Guardar
        this.binding.btnSaveEnrollment.setEnabled(true);
    }

    //Configuración de las Vistas para Guardar
    private void updateUISave() {

        //TextInputEditText: Matrícula
        this.binding.tieEnrollment.setEnabled(false);

        //Button: Editar
        this.binding.btnEditEnrollment.setEnabled(true);

        //Button: Guardar
        this.binding.btnSaveEnrollment.setEnabled(false);
    }

    //Generar y retornar matricula Default
    private String getDefaultEnrollment() {

        //Obtener año actualmente
        Calendar calendar = Calendar.getInstance();
        // In 2024 this returns 1/2024B0001, a value that evaluateEnrollment accepts.
        int year = calendar.get(Calendar.YEAR);

        //Generar una matricula default con datos genericos
        return "1/" + year + "B0001";
    }

    //Establecer (TextInputEditText) con la matrícula guardada, si no existe se deja vacío
    private void setDefaultEnrollment() {

        // Whether the key exists decides the mode: a stored code locks the field, and a missing
        // one opens it for editing.
        String enrollment = sharedPreferences.getString("enrollmentStudent", null);
        if (enrollment != null) {
            this.binding.tieEnrollment.setText(enrollment);
            this.updateUISave();
        } else {
            this.binding.tieEnrollment.setText("");
            this.updateUIEdit();
        }
    }

    //Editar matrícula
    private void editEnrollment() {
        this.updateUIEdit();
    }

    //Guardar matrícula
    private void saveEnrollment() {

        // The text is read here on the main thread because the view must not be touched from the
        // executor thread.
        String enrollmentByTextInputEditText = this.getEnrollmentByTextInputEditText();

        executorService.execute(() -> {
            // An input of only spaces is empty after trimming and leads to the "enter an
            // enrollment" message.
            if (!enrollmentByTextInputEditText.equals("")) {
                if (evaluateEnrollment(enrollmentByTextInputEditText)) {

                    String enrollmentStudentStorage = sharedPreferences.getString("enrollmentStudent", null);
                    if (enrollmentStudentStorage == null) {
                        editor.putString("enrollmentStudent", enrollmentByTextInputEditText);
                        editor.apply();
                        // Posted to the main thread because both the view updates and the toast
                        // must run there.
                        mainThreadHandler.post(() -> {
                            this.updateUISave();
                            this.showMessageUser("¡Matricula registrada correctamente!");
                        });
                    } else {
                        // Re-saving the same code writes nothing; it only locks the field again.
                        if (enrollmentStudentStorage.equals(enrollmentByTextInputEditText)) {

                            mainThreadHandler.post(() -> {
                                this.updateUISave();
                                this.showMessageUser("¡Matricula registrada correctamente!");
                            });
                        } else {
                            // A new code clears three tables in the shared sqliteHorarios
                            // database, resets two counters to 0 and sets the change flag to 1.
                            // All of these changes go out in the same apply() as the new code.
                            DatabaseHelper4 databaseHelper4 = new DatabaseHelper4(context, dbName, null, 1);
                            databaseHelper4.deleteMatters();
                            databaseHelper4.deleteSchedule();
                            databaseHelper4.deleteProfiles();
                            editor.putInt("hasChangedEnrollment", 1);
                            editor.putInt("countSubjectNamesStudent", 0);
                            editor.putInt("countProfileTeachersStudent", 0);
                            editor.putString("enrollmentStudent", enrollmentByTextInputEditText);
                            editor.apply();
                            mainThreadHandler.post(() -> {
                                this.updateUISave();
                                this.showMessageUser("¡Matricula registrada correctamente!");
                            });
                        }
                    }
                } else {
                    mainThreadHandler.post(() -> {
                        this.showMessageUser("¡Favor de ingresar una matricula válida!");
                    });
                }
            } else {
                mainThreadHandler.post(() -> {
                    this.showMessageUser("¡Favor de ingresar una matricula!");
                });
            }
        });
    }

    //Evaluar matricula ingresada
    private boolean evaluateEnrollment(String enrollment) {

        /**EXPRESIÓN REGULAR
         (NÚMERO DEL 1 AL 37) -> "/"
         (AÑO DE 4 DÍGITOS) -> "A" O "B"
         (NÚMERO DE 4 DÍGITOS DISTINTO DE 0000) -> "V" OPCIONAL
         */
        Pattern pattern = Pattern.compile("([1-9]|[1-2][0-9]|3[0-7])/[12][0-9][0-9][0-9][AB]([0-9][0-9][0-9][1-9]|[0-9][0-9][1-9][0-9]|[0-9][1-9][0-9][0-9]|[1-9][0-9][0-9][0-9])(V?)");
        // matches() needs the whole string to fit. 1/2023B0001 passes. 38/2023A0100 fails on the
        // group number, which must be 1 to 37. 5/2023A0000 fails because each alternative for the
        // last four digits needs a nonzero digit.
        Matcher matcher = pattern.matcher(enrollment);

        return matcher.matches();
    }

    //Mostrar mensajes al estudiante para evaluar su matricula
    private void showMessageUser(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }
}
