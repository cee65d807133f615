package movil.cobaep.alumnos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.HandlerCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import movil.cobaep.alumnos.databinding.ActivityAcademicChargeBinding;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AcademicCharge extends AppCompatActivity {

    //Clase encargada de instanciar los valores correspondientes a los componentes gráficos
    private ActivityAcademicChargeBinding binding;
    private DatabaseHelper dataBase;

    //Variable utilizada para cargar el archivo PDF
    private final String fileName = "schedule.pdf";
    private static final int CREATE_FILE = 1;

    //Variable utilizada para almacenar el contexto de la clase
    private final Context context = this;
    private final Activity liveActivity = this;

    //Variable utilizada para controlar el nombre del día de la semana
    private String day;

    //Clase encargada de administrar todas las peticiones asincronas a realizar
    private ExecutorService executorService;
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    private Handler mainThreadHandler;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Instanciando la variable (binding) encargada de controlar toda la vista
        binding = ActivityAcademicChargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Activando el botón de regresar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        //Creando el objeto para manipular el archivos de preferencias propias de la aplicación
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();

        //Definiendo las variables (executorService y mainThreadHandler) encargadas de administrar todas las peticiones asincronas que se realizarán en la aplicación
        initializeExecutor();

        //Configurando y definiendo las variables necesarias para poder usar la base de datos SQLITE
        configDataBase();

        //Configurando todos los Listener de los componentes gráficos de la pantalla
        setListenerButtons();

        //Obteniendo los días de la semana y mostrandolos en el TextField Autocomplete
        configAutoComplete();

        //Se consulta si el estudiante ingresó su matricula
        consultEnrollmentStudent();

    }

    @Override
    protected void onResume() {
        super.onResume();

        //Invocando el metodo encargado de actualizar la vista dependiendo si el estudiante o no ingreso su matrícula
        updateUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executorService.shutdown();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initializeExecutor() {
        executorService = new ThreadPoolExecutor(NUMBER_OF_CORES, NUMBER_OF_CORES, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, workQueue);
        mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    }

    //Configurando y definiendo las variables necesarias para poder usar la base de datos SQLITE
    private void configDataBase() {
        dataBase = new DatabaseHelper(context, "sqliteHorarios", null, 1);
    }

    //Configurando todos los Listener de los componentes gráficos de la pantalla
    private void setListenerButtons() {

        //Configurando el Listener para el botón de agregar asignaturas/materias en el HORARIO DE CLASES
        binding.btnAddSchoolMaterial.setOnClickListener(view -> {
            //Creando un objeto de tipo Intet para poder saltar de activity
            Intent intent = new Intent(context, LoadOfMatters.class);

            if (day != null && !day.equals(""))
                intent.putExtra("k_dayOfWeek", day);

            startActivity(intent);
        });

        //Configurando el Listener para el botón de eliminar asignaturas/materias en el HORARIO DE CLASES
        binding.btnPutSchoolMaterial.setOnClickListener(view -> {
            //Creando un objeto de tipo Intet para poder saltar de activity
            Intent intent = new Intent(context, DeleteOfMatters.class);

            if (day != null && !day.equals(""))
                intent.putExtra("k_dayOfWeek", day);

            startActivity(intent);
        });

        //Configurando el Listener para el botón de editar asignaturas/materias en el HORARIO DE CLASES
        binding.btnEditSchoolMaterial.setOnClickListener(view -> {
            //Creando un objeto de tipo Intet para poder saltar de activity
            Intent intent = new Intent(context, EditOfMatters.class);

            if (day != null && !day.equals(""))
                intent.putExtra("k_dayOfWeek", day);

            startActivity(intent);
        });

        //Configurando el Listener para el botón de restablecer el HORARIO DE CLASES completo
        binding.btnRestoreSchoolMaterial.setOnClickListener(view -> showDialogUser("Restablecer horario",
                "¿Desea eliminar su horario de clases actual?", 1));

        //Configurando el Listener para botón visualizar horario de clases en PDF
        binding.btnViewSchedulePdf.setOnClickListener(view -> startActivity(new Intent(context, ViewSchedulePdf.class)));

        //Configurando el Listener para botón guardar horario de clases en PDF
        binding.btnSaveSchedulePdf.setOnClickListener(view -> saveFilePdf());

    }

    //Obteniendo los días de la semana y mostrandolos en el TextField Autocomplete
    private void configAutoComplete() {
        String[] daysOfWeek = {"LUNES", "MARTES", "MIÉRCOLES", "JUEVES", "VIERNES", "SÁBADO"};

        //Creando el adaptador con los días de la semana
        ArrayAdapter<String> adaptador = new ArrayAdapter<>
                (context, android.R.layout.simple_spinner_dropdown_item, daysOfWeek);

        //Sustituyendo todos los datos de la variable (adaptador) a un componente de tipo Spinner (AutoCompleteTextView)
        binding.spinnerDaysOfWeek.setAdapter(adaptador);

        //Configurando el Listener para cuando se selecciona uno de los días de la semana
        binding.spinnerDaysOfWeek.setOnItemClickListener((adapterView, view, i, l) ->
                configTableLayout(day = adapterView.getItemAtPosition(i).toString()));
    }

    private void configTableLayout(String dayOfWeek) {
        //Obteniendo el horario de clases almacenado para el día seleccionado
        ArrayList<SchoolHours> recyclerList = dataBase.getScheduleForDay(dayOfWeek);

        //Verificando si se encontraron resultados para dicho día
        if (recyclerList.size() > 0) {
            //Seteando datos al recyclerView para mostrar cada una de las clases del día
            binding.recyclerGridView.setNestedScrollingEnabled(false);
            binding.recyclerGridView.setHasFixedSize(true);
            binding.recyclerGridView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerGridView.setAdapter(new RecyclerAdapter(context, recyclerList));

            binding.thTvTitlesSchedule.setVisibility(View.VISIBLE);
            binding.recyclerGridView.setVisibility(View.VISIBLE);
            binding.layoutOptionsButtons.setVisibility(View.VISIBLE);
        } else {
            binding.thTvTitlesSchedule.setVisibility(View.GONE);
            binding.recyclerGridView.setVisibility(View.GONE);
            binding.layoutOptionsButtons.setVisibility(View.GONE);

            showDialogUser("Sin asignación de materias previa",
                    "¡No se encontrarón asignaturas asociadas a este día!", 0);
        }
    }

    private String getEnrollmentStudent() {
        return sharedPreferences.getString("enrollmentStudent", null);
    }

    //Verificando si el estudiante ya ingresó su matrícula
    private void consultEnrollmentStudent() {
        //Si no existe la matrícula, se solicita al estudiante
        if (getEnrollmentStudent() == null)
            startActivity(new Intent(context, EnrollmentStudent.class));
    }

    private void deactivateComponents() {
        binding.btnAddSchoolMaterial.setEnabled(false);
        binding.btnPutSchoolMaterial.setEnabled(false);
        binding.btnEditSchoolMaterial.setEnabled(false);
        binding.btnRestoreSchoolMaterial.setEnabled(false);
        binding.textFieldSpinnerDays.setEnabled(false);

        binding.thTvTitlesSchedule.setVisibility(View.GONE);
        binding.recyclerGridView.setVisibility(View.GONE);
        binding.layoutOptionsButtons.setVisibility(View.GONE);
    }

    private void updateUINotInternetConnection() {
        String previousEnrollmentValidation = sharedPreferences.getString("previousEnrollmentValidation", null);
        int currentSemester = sharedPreferences.getInt("currentSemester", 0);

        String subjectNamesStudentValidation = sharedPreferences.getString("subjectNamesStudentValidation", null);
        int countSubjectNamesStudent = sharedPreferences.getInt("countSubjectNamesStudent", 0);

        if (previousEnrollmentValidation == null || currentSemester == 0 || subjectNamesStudentValidation == null || countSubjectNamesStudent == 0) {

            deactivateComponents();

            showDialogUser("Sin conexión a internet",
                    "¡Para poder visualizar las materias de tu semestre actual, y a su vez," +
                            "armar tu horario de clases, es necesario que cuentes con una conexión a internet." +
                            "De lo contrario, no podrás realizar ninguna operación!", 0);
        }
    }

    private void setDefaultControlVariables() {
        editor.putString("previousEnrollmentValidation", null);
        editor.putInt("currentSemester", 0);
        editor.putString("subjectNamesStudentValidation", null);
        editor.putInt("countSubjectNamesStudent", 0);
        editor.apply();
    }

    //Cuerpo del proceso SOAP, usado en el metodo GetPeriodStudent
    private SoapPrimitive bodyWebService(String methodName, String parameterEnrollment, String parameterGrado,
                                         String parameterStatus,
                                         int grade) {
        String NAMESPACE = "http://www.school.example/alumnos/";
        String SOAP_ACTION = NAMESPACE + methodName;
        final String URL = "https://www.school.example/alumnos/ConsultaBoletaAndroid.asmx?WSDL";

        SoapPrimitive response = null;

        try {
            SoapObject request = new SoapObject(NAMESPACE, methodName);

            request.addProperty(parameterEnrollment, getEnrollmentStudent());
            request.addProperty(parameterGrado, grade); //Grado del Estudiante
            request.addProperty(parameterStatus, 1); //Estatus del Estudiante

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapEnvelope.dotNet = true;

            soapEnvelope.setOutputSoapObject(request);

            HttpTransportSE transport = new HttpTransportSE(URL);
            transport.call(SOAP_ACTION, soapEnvelope);

            response = (SoapPrimitive) soapEnvelope.getResponse();

        } catch (Exception ignored) {
        }

        return response;
    }


    //Cuerpo del proceso SOAP, usado en el metodo GetSchoolSubjectNamesStudent
    private SoapObject bodyWebService(String methodName, String parameterEnrollment, String parameterPeriodo,
                                      String periodo) {
        String NAMESPACE = "http://www.school.example/alumnos/";
        String SOAP_ACTION = NAMESPACE + methodName;
        final String URL = "https://www.school.example/alumnos/ConsultaBoletaAndroid.asmx?WSDL";

        SoapObject response = null;

        try {
            SoapObject request = new SoapObject(NAMESPACE, methodName);

            request.addProperty(parameterEnrollment, getEnrollmentStudent());
            request.addProperty(parameterPeriodo, periodo); //Periodo del Estudiante

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapEnvelope.dotNet = true;

            soapEnvelope.setOutputSoapObject(request);

            HttpTransportSE transport = new HttpTransportSE(URL);
            transport.call(SOAP_ACTION, soapEnvelope);

            response = (SoapObject) soapEnvelope.getResponse();

        } catch (Exception ignored) {
        }

        return response;
    }

    //Cuerpo del proceso SOAP, usado en los metodos IfExistStudent y GetMaxSemester
    private SoapObject bodyWebService(String methodName, String parameterEnrollment) {
        String NAMESPACE = "http://www.school.example/alumnos/";
        String SOAP_ACTION = NAMESPACE + methodName;
        final String URL = "https://www.school.example/alumnos/ConsultaBoletaAndroid.asmx?WSDL";

        SoapObject response = null;

        try {
            SoapObject request = new SoapObject(NAMESPACE, methodName);

            request.addProperty(parameterEnrollment, getEnrollmentStudent());

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapEnvelope.dotNet = true;

            soapEnvelope.setOutputSoapObject(request);

            HttpTransportSE transport = new HttpTransportSE(URL);
            transport.call(SOAP_ACTION, soapEnvelope);

            response = (SoapObject) soapEnvelope.bodyIn;

        } catch (Exception ignored) {
        }

        return response;
    }

    private void successValidation(int maxGrade, int countResults) {

        editor.putString("previousEnrollmentValidation", "YES");
        editor.putInt("currentSemester", maxGrade);

        editor.putString("subjectNamesStudentValidation", "YES");
        editor.putInt("countSubjectNamesStudent", countResults+1);

        editor.putInt("hasChangedEnrollment", 0);

        editor.apply();

        startActivity(new Intent(context, LoadOfMatters.class));
    }


    private void consumeWebService() {
        executorService.execute(() -> {


            int hasChangedEnrollment = sharedPreferences.getInt("hasChangedEnrollment", 0);
            int countSubjectNamesStudent = sharedPreferences.getInt("countSubjectNamesStudent", 0);
            int currentSemester = sharedPreferences.getInt("currentSemester", 0);



            SoapObject resultsPreService = bodyWebService("IfExistStudent", "matricula");

            if (resultsPreService != null) {

                boolean responsePreService = Boolean.parseBoolean(resultsPreService.getPropertyAsString("IfExistStudentResult"));

                if (responsePreService) {

                    int maxGrade = 0;

                    SoapObject maxGradeService = bodyWebService("GetMaxSemester", "matricula");


                    if (maxGradeService != null) {
                        maxGrade = Integer.parseInt(maxGradeService.getPropertyAsString("GetMaxSemesterResult"));

                        if(maxGrade > 0) {

                            //El semestre del estudiante cambió, por lo tanto debe actualizarse su horario
                            if(currentSemester != maxGrade && currentSemester != 0 && hasChangedEnrollment == 0) {
                                dataBase.deleteMatters();
                                dataBase.deleteSchedule();

                                countSubjectNamesStudent = 0;
                            }


                            if (countSubjectNamesStudent == 0) { //Se consulta los periodos de los cuales cursó el estudiante para obtener el periodo mas actual

                                SoapPrimitive periodStudentSubject = bodyWebService("GetPeriodStudent", "matricula", "grado", "status", maxGrade);

                                if (periodStudentSubject != null) {
                                    String periodo = periodStudentSubject.toString();

                                    if (!periodo.equals("")) {
                                        SoapObject subjectNamesStudent = bodyWebService("GetSchoolSubjectNamesStudent", "matricula", "periodo", periodo.trim());

                                        if (subjectNamesStudent != null) {

                                            int countProperty = subjectNamesStudent.getPropertyCount();

                                            if (countProperty > 0) {

                                                String[] subjectsNameStudent = new String[countProperty];

                                                for (int i = 0; i < subjectsNameStudent.length; i++) {
                                                    subjectsNameStudent[i] = subjectNamesStudent.getProperty(i).toString().trim();
                                                }


                                                //Validación si hay previo inserción de las materias de los estudiantes
                                                if(dataBase.isMatters()) {

                                                    if(dataBase.updateMatters(subjectsNameStudent)) {
                                                        successValidation(maxGrade, countSubjectNamesStudent);
                                                    } else {
                                                        //Eliminando las materias y devolviendo las variables de control a cero
                                                        dataBase.deleteMatters();
                                                        setDefaultControlVariables();


                                                        notSuccessCall("Error inesperado EI05",
                                                                "¡Ha ocurrido un error interno con la base de datos. Favor de intentarlo más tarde!");

                                                    }
                                                } else {

                                                    if(dataBase.insertMatters(subjectsNameStudent)) {
                                                        successValidation(maxGrade, countSubjectNamesStudent);
                                                    } else {
                                                        //Eliminando las materias y devolviendo las variables de control a cero
                                                        dataBase.deleteMatters();
                                                        setDefaultControlVariables();
                                                        notSuccessCall("Error inesperado EI04",
                                                                "¡Ha ocurrido un error interno con la base de datos. Favor de intentarlo más tarde!");

                                                    }
                                                }
                                            } else {
                                                setDefaultControlVariables();
                                                notSuccessCall("Error inesperado EI03",
                                                        "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                                            }

                                        } else {
                                            setDefaultControlVariables();
                                            notSuccessCall("Error de validación EV04",
                                                "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                                        }
                                    } else {
                                        setDefaultControlVariables();
                                        notSuccessCall("Error inesperado EI02",
                                                "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                                    }
                                } else {
                                    setDefaultControlVariables();
                                    notSuccessCall("Error de validación EV03",
                                            "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                                }

                            } else if (countSubjectNamesStudent > 0 && countSubjectNamesStudent <= 48) {
                                editor.putString("previousEnrollmentValidation", "YES");
                                editor.putInt("currentSemester", maxGrade);

                                editor.putInt("countSubjectNamesStudent", countSubjectNamesStudent + 1);

                                editor.apply();
                            } else if (countSubjectNamesStudent == 49) {
                                editor.putString("previousEnrollmentValidation", "YES");
                                editor.putInt("currentSemester", maxGrade);

                                editor.putInt("countSubjectNamesStudent", 0);

                                editor.apply();
                            }


                        } else {
                            setDefaultControlVariables();
                            notSuccessCall("Error inesperado EI01",
                                    "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                        }

                    } else {
                        setDefaultControlVariables();
                        notSuccessCall("Error de validación EV02",
                                "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                    }
                } else {
                    setDefaultControlVariables();
                    notSuccessCall("Matricula de estudiante incorrecta",
                            "¡La matricula de estudiante que ha ingresado no existe, favor de verificarla!");
                }

            } else {
                setDefaultControlVariables();
                notSuccessCall("Error de validación EV01",
                        "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
            }
        });
    }


    private void updateUI() {
        //Verificando si previamente ingreso la matrícula
        if (getEnrollmentStudent() != null) {

            if(UtilMethods.haveNetworkConnection(context))
                consumeWebService();
            else
                updateUINotInternetConnection();


           //Mostrando las materias del día seleccionado al regresar a la pantalla
            if (day != null && !day.equals(""))
                configTableLayout(day);
        } else {
            //Desactivando todos los componentes gráficos que se pueden usar
            deactivateComponents();
        }
    }

    private void notSuccessCall(String message) {
        mainThreadHandler.post(() ->
                showMessageUser(message));
    }

    private void notSuccessCall(String title, String contentDialog) {
        mainThreadHandler.post(() -> {
            deactivateComponents();

            if (!isFinishing())
                showDialogUser(title, contentDialog, 0);
        });
    }

    //Metodo encargado de solicitar la ubicación donde se guardará el PDF
    private void saveFilePdf() {
        //Realizando el intent para poder guardar el PDF en una dirección del dispositivo seleccionada por parte del estudiante
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        startActivityForResult(intent, CREATE_FILE);
    }

    //Metodo encargado de guardar el archivo PDF dependiendo el resultado del Intent
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        executorService.execute(() -> {
            if (requestCode == CREATE_FILE) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();

                        // Copiar el archivo PDF existente a la ubicación recibida
                        ContextWrapper contextWrapper = new ContextWrapper(context);

                        //Variables encargadas de leer y escribir el archivo
                        InputStream inputStream = null;
                        OutputStream outputStream = null;

                        try {

                            //El outputStream se encargará de escribir el archivo, donde además se le indica cual será la ruta por la cual se copiara el archivo
                            outputStream = getContentResolver().openOutputStream(uri);

                            // Leer el PDF desde el directorio de caché
                            File directoryDownload = contextWrapper.getCacheDir();
                            File sourceFile = new File(directoryDownload, fileName);

                            //Si el archivo fue encontrado, el inputStream se encargará de leer el archivo
                            if (sourceFile.exists()) {
                                inputStream = new FileInputStream(sourceFile);

                                byte[] buffer = new byte[1024];
                                int bytesRead;

                                //Asignando un buffer al inputStream y asignando los valores al arreglo de buffer
                                while ((bytesRead = inputStream.read(buffer)) > 0) {
                                    outputStream.write(buffer, 0, bytesRead);
                                }

                                notSuccessCall("¡PDF guardado correctamente!");
                            } else
                                notSuccessCall("¡Archivo PDF no encontrado!");

                        } catch (IOException e) {
                            notSuccessCall("¡Error al guardar el archivo PDF!");
                        } finally {
                            try {

                                //Cerrando el archivo que se lee
                                if (inputStream != null) {
                                    inputStream.close();
                                }

                                //Cerrando el archivo que se escribe
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    //Metodo encargado de restablecer el horario de clases de la base de datos
    private void restoreSchoolMatters() {
        //Eliminando todos los horario de clases almacenados en la base de datos
        dataBase.deleteSchedule();

        //Ocultando la tabla correspondiente al horario de clases
        binding.thTvTitlesSchedule.setVisibility(View.GONE);
        binding.recyclerGridView.setVisibility(View.GONE);
        binding.layoutOptionsButtons.setVisibility(View.GONE);

        showMessageUser("¡Tu horario de clases se ha restablecido correctamente!");
    }

    //action: 0 muestra solo el botón Aceptar, 1 pide confirmación para restablecer el horario
    private void showDialogUser(String title, String content, int action) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(liveActivity, R.style.AlertDialogStyle);

            builder.setTitle(title);
            builder.setMessage(content);

            switch (action) {
                case 0:
                    builder.setPositiveButton("Aceptar", null);

                    break;

                case 1:
                    builder.setPositiveButton("Aceptar", (dialog, which) -> restoreSchoolMatters());

                    builder.setNegativeButton("Cancelar", null);

                    break;
            }

            builder.create().show();

        } catch(WindowManager.BadTokenException ignore) {}
    }

    private void showMessageUser(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
