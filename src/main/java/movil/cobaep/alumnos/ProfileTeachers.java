package movil.cobaep.alumnos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.HandlerCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import movil.cobaep.alumnos.databinding.ActivityProfileTeachersBinding;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ProfileTeachers extends AppCompatActivity {

    /* Declaración de instancias del contexto de la activity */
    private final Context context = this;
    private final Activity liveActivity = this;

    /* Declaración de atributos globales de la activity */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private DatabaseHelper5 dataBase;
    private ActivityProfileTeachersBinding binding;

    /* Configuración del ThreadPoolExecutor */
    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private Handler mainThreadHandler;
    private ExecutorService executorService;
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Configuración del layout de visualización */
        binding = ActivityProfileTeachersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /* Habilitación del menú de navegación por defecto */
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        /* Lectura de las preferencias locales del usuario */
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        /* Configuración del editor de las preferencias */
        editor = sharedPreferences.edit();

        /* Configuración y ejecución del ThreadPoolExecutor */
        initializeExecutor();

        /* Configuración de la base de datos SQLite */
        configDataBase();
    }

    @Override
    protected void onStart() {
        super.onStart();

        /* Actualizar el estado de la interfaz del usuario */
        updateUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        /* Liberación de los hilos del ThreadPoolExecutor */
        executorService.shutdown();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initializeExecutor() {
        /* Configuración del ThreadPoolExecutor */
        executorService = new ThreadPoolExecutor(
                        NUMBER_OF_CORES,
                        NUMBER_OF_CORES,
                        KEEP_ALIVE_TIME,
                        KEEP_ALIVE_TIME_UNIT,
                        workQueue);

        /* Creación del handler para ejecutar operaciones de la UI */
        mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    }

    private void configDataBase() {
        dataBase = new DatabaseHelper5(context, "sqliteHorarios", null, 1);
    }

    private String getEnrollmentStudent() {
        return sharedPreferences.getString("enrollmentStudent", null);
    }

    private void updateUI() {
        /* Validación para comprobar la existencia de la matricula */
        if (getEnrollmentStudent() != null) {
            /* Validación para comprobar la conexión a internet */
            if (UtilMethods.haveNetworkConnection(context)) {
                /* Consumir WebService */
                consumeWebService();
            } else {
                /* Actualizar la UI según el estado de la conexión */
                updateUINotInternetConnection();
            }
        } else {
            /* Mostrar error en la interfaz */
            showErrorInterface();
            /* Mostrar mensaje al usuario */
            showDialogUser("Matricula no configurada", "Para poder visualizar la lista de sus docentes. Es necesario que de manera previa, configure una matricula de estudiante.", 0);
        }
    }

    private void updateUINotInternetConnection() {
        /* Obtención de los perfiles de los docentes almacenados */
        ArrayList<ProfileTeachersGet> resultQuery = dataBase.getProfilesTeachers();

        /* Validación para comprobar si existen perfiles almacenados */
        if (resultQuery.size() > 0) {
            /* Configurar la interfaz de la lista de perfiles */
            configListProfiles(resultQuery);
        } else {
            /* Mostrar error en la interfaz */
            showErrorInterface();
            /* Mostrar mensaje al usuario */
            showDialogUser("Sin conexión a internet", "Para poder visualizar la lista de tus docentes, es necesario que cuentes con una conexión a internet. De lo contrario, no podrás visualizar ninguna información.", 0);
        }
    }

    private SoapObject bodyWebService(String nameMethod, String parameterEnrollment) {
        /* Definición de la URL del WebService */
        final String NAMESPACE = "http://www.escolar.example/alumnos/";
        final String URL = "https://www.escolar.example/alumnos/ConsultaBoletaAndroid.asmx?WSDL";

        /* Definición de la variable tipo SoapObject en null */
        SoapObject resultResponse = null;

        try {
            /* Obtención de la acción soap para el método seleccionado */
            String SOAP_ACTION = NAMESPACE + nameMethod;

            /* Declaración del objeto SoapObject */
            SoapObject request = new SoapObject(NAMESPACE, nameMethod);

            /* Configuración del objeto SoapObject con los parámetros requeridos */
            request.addProperty(parameterEnrollment, getEnrollmentStudent());

            /* Declaración del objeto SoapSerializationEnvelope */
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

            /* Configuración para la obtención del Datatype de la respuesta y la lógica de procesamiento de los datos */
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            /* Conexión al WebService */
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            androidHttpTransport.call(SOAP_ACTION, envelope);

            /* Obtención de la respuesta del WebService */
            resultResponse = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            /* Gestión de la excepción */
        }

        /* Retornar la respuesta del web service */
        return resultResponse;
    }

    private SoapPrimitive bodyWebService(String nameMethod, String parameterEnrollment, String parameterGrado, String parameterStatus, int semester) {
        /* Definición de la URL del WebService */
        final String NAMESPACE = "http://www.escolar.example/alumnos/";
        final String URL = "https://www.escolar.example/alumnos/ConsultaBoletaAndroid.asmx?WSDL";

        /* Definición de la variable tipo SoapPrimitive a null */
        SoapPrimitive resultResponse = null;

        try {
            /* Obtención de la acción soap para el método seleccionado */
            String SOAP_ACTION = NAMESPACE + nameMethod;

            /* Declaración del objeto SoapObject */
            SoapObject request = new SoapObject(NAMESPACE, nameMethod);

            /* Configuración del objeto SoapObject con los parámetros requeridos */
            request.addProperty(parameterEnrollment, getEnrollmentStudent());
            request.addProperty(parameterGrado, semester);
            request.addProperty(parameterStatus, 1);

            /* Declaración del objeto SoapSerializationEnvelope */
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

            /* Configuración para la obtención del Datatype de la respuesta y la lógica de procesamiento de los datos */
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            /* Conexión al WebService */
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            androidHttpTransport.call(SOAP_ACTION, envelope);

            /* Obtención de la respuesta del WebService */
            resultResponse = (SoapPrimitive) envelope.getResponse();
        } catch (Exception e) {
            /* Gestión de la excepción */
        }

        /* Retornar la respuesta del web service */
        return resultResponse;
    }

    private SoapObject bodyWebService(String nameMethod, String parameterEnrollment, String parameterPeriodo, String period) {
        /* Definición de la URL del WebService */
        final String NAMESPACE = "http://www.escolar.example/alumnos/";
        final String URL = "https://www.escolar.example/alumnos/ConsultaBoletaAndroid.asmx?WSDL";

        /* Definición de la variable tipo SoapObject a null */
        SoapObject resultResponse = null;

        try {
            /* Obtención de la acción soap para el método seleccionado */
            String SOAP_ACTION = NAMESPACE + nameMethod;

            /* Declaración del objeto SoapObject */
            SoapObject request = new SoapObject(NAMESPACE, nameMethod);

            /* Configuración del objeto SoapObject con los parámetros requeridos */
            request.addProperty(parameterEnrollment, getEnrollmentStudent());
            request.addProperty(parameterPeriodo, period);

            /* Declaración del objeto SoapSerializationEnvelope */
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

            /* Configuración para la obtención del Datatype de la respuesta y la lógica de procesamiento de los datos */
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            /* Conexión al WebService */
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            androidHttpTransport.call(SOAP_ACTION, envelope);

            /* Obtención de la respuesta del WebService */
            resultResponse = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            /* Gestión de la excepción */
        }

        /* Retornar la respuesta del web service */
        return resultResponse;
    }

    private void successValidation(int semester, int count, ArrayList<ProfileTeachersGet> resultQuery) {
        /* Actualización de las sharedPreferences */
        editor.putInt("currentSemester", semester);
        editor.putInt("countProfileTeachersStudent", count + 1);
        editor.putInt("hasChangedEnrollment", 0);
        editor.apply();

        /* Configurar la interfaz de la lista de perfiles */
        mainThreadHandler.post(() -> configListProfiles(resultQuery));
    }

    private void setDefaultControlVariables() {
        /* Actualización de las sharedPreferences */
        editor.putInt("currentSemester", 0);
        editor.putInt("countProfileTeachersStudent", 0);
        editor.apply();
    }

    private void consumeWebService() {
        /* Consulta de los perfiles de los docentes en segundo plano */
        executorService.execute(() -> {
            /* Obtener el indicador de cambio de matricula */
            int hasChangedEnrollment = sharedPreferences.getInt("hasChangedEnrollment", 0);
            /* Obtener el contador del proceso de validación */
            int count = sharedPreferences.getInt("countProfileTeachersStudent", 0);
            /* Obtener el semestre actual */
            int currentSemester = sharedPreferences.getInt("currentSemester", 0);
            /* Consumir el método "IfExistStudent" */
            SoapObject response = bodyWebService("IfExistStudent", "matricula");
            /* Validación para comprobar la respuesta del WebService */
            if (response != null) {
                /* Obtener el resultado de la consulta */
                boolean queryResult = Boolean.parseBoolean(response.getPropertyAsString("IfExistStudentResult"));
                /* Validación para comprobar si el resultado es satisfactorio y si la matricula existe */
                if (queryResult) {
                    /* Consumir el método "GetMaxSemester" */
                    SoapObject maxSemesterResponse = bodyWebService("GetMaxSemester", "matricula");
                    /* Validación para comprobar la respuesta del WebService */
                    if (maxSemesterResponse != null) {
                        /* Obtener el resultado de la consulta */
                        int maxSemester = Integer.parseInt(maxSemesterResponse.getPropertyAsString("GetMaxSemesterResult"));
                        /* Validación para comprobar si el resultado de la consulta es válido */
                        if (maxSemester > 0) {
                            /* Si el semestre cambió, se descartan los perfiles almacenados */
                            if (currentSemester != maxSemester && currentSemester != 0 && hasChangedEnrollment == 0) {
                                /* Invocar el método para eliminar los perfiles de los estudiantes */
                                dataBase.deleteProfiles();
                                /* Configurar el contador en cero */
                                count = 0;
                            }
                            /* Validación en función del contador para realizar la acción adecuada */
                            if (count == 0) {
                                /* Consumiendo el método GetPeriodStudent */
                                SoapPrimitive periodResponse = bodyWebService("GetPeriodStudent", "matricula", "grado", "status", maxSemester);
                                /* Validación para verificar que el resultado no es null */
                                if (periodResponse != null) {
                                    /* Obtención de los datos de la respuesta */
                                    String period = periodResponse.toString();
                                    /* Validación para comprobar que el periodo obtenido no esté vacío */
                                    if (!period.equals("")) {
                                        /* Consumiendo el método GetProfileTeachersStudent */
                                        SoapObject profilesResponse = bodyWebService("GetProfileTeachersStudent", "matricula", "periodo", period.trim());
                                        /* Validación para verificar que el resultado no es null */
                                        if (profilesResponse != null) {
                                            /* Definición de un array list */
                                            ArrayList<String[]> profilesData = new ArrayList<>();

                                            /* Obtención del número de perfiles */
                                            int profiles = profilesResponse.getPropertyCount();

                                            /* Validación para controlar el conteo de perfiles */
                                            if (profiles > 0) {
                                                /* Recorrido de los indices de cada objeto */
                                                for (int i = 0; i < profiles; i++) {
                                                    /* Obtener la información del docente en turno */
                                                    SoapObject currentProfile = (SoapObject) profilesResponse.getProperty(i);

                                                    /* Definición de un String array */
                                                    String[] profileData = new String[3];

                                                    /* Recorrido de los indices del array */
                                                    for (int l = 0; l < currentProfile.getPropertyCount(); l++) {
                                                        /* Obtención de los datos del indice en turno */
                                                        profileData[l] = currentProfile.getProperty(l).toString().trim();
                                                    }

                                                    /* Almacenar el indice en el array list principal */
                                                    profilesData.add(profileData);
                                                }

                                                /* Validación para comprobar si existen datos en la base de datos SQLite */
                                                if (dataBase.isProfiles()) {
                                                    /* Verificación para validar acción tomada por la bd sqlite */
                                                    if (dataBase.updateProfiles(profilesData)) {
                                                        /* Validación correcta del método */
                                                        successValidation(maxSemester, count, dataBase.getProfilesTeachers());
                                                    } else {
                                                        /* Eliminación de datos en la bd SQLite */
                                                        dataBase.deleteProfiles();
                                                        /* Configuración de las variables en caso de error */
                                                        setDefaultControlVariables();
                                                        /* Validación fallida */
                                                        notSuccessCall("Error inesperado EI05", "¡Ha ocurrido un error interno con la base de datos. Favor de intentarlo más tarde!");
                                                    }
                                                } else {
                                                    /* Verificación para validar acción tomada por la bd sqlite */
                                                    if (dataBase.insertProfiles(profilesData)) {
                                                        /* Validación correcta del método */
                                                        successValidation(maxSemester, count, dataBase.getProfilesTeachers());
                                                    } else {
                                                        /* Eliminación de datos en la bd SQLite */
                                                        dataBase.deleteProfiles();
                                                        /* Configuración de las variables en caso de error */
                                                        setDefaultControlVariables();
                                                        /* Validación fallida */
                                                        notSuccessCall("Error inesperado EI04", "¡Ha ocurrido un error interno con la base de datos. Favor de intentarlo más tarde!");
                                                    }
                                                }
                                            } else {
                                                /* Configuración de las variables en caso de error */
                                                setDefaultControlVariables();
                                                /* Validación fallida */
                                                notSuccessCall("Error inesperado EI03", "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                                            }
                                        } else {
                                            /* Configuración de las variables en caso de error */
                                            setDefaultControlVariables();
                                            /* Validación fallida */
                                            notSuccessCall("Error de validación EV04", "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                                        }
                                    } else {
                                        /* Configuración de las variables en caso de error */
                                        setDefaultControlVariables();
                                        /* Validación fallida */
                                        notSuccessCall("Error inesperado EI02", "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                                    }
                                } else {
                                    /* Configuración de las variables en caso de error */
                                    setDefaultControlVariables();
                                    /* Validación fallida */
                                    notSuccessCall("Error de validación EV03", "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                                }
                            } else if (count > 0 && count <= 48) {
                                /* Validación correcta del método */
                                successValidation(maxSemester, count, dataBase.getProfilesTeachers());
                            } else if (count == 49) {
                                /* Definición de un array list */
                                ArrayList<ProfileTeachersGet> storedProfiles = dataBase.getProfilesTeachers();

                                /* Actualización de las shared preferences */
                                editor.putInt("currentSemester", maxSemester);
                                editor.putInt("countProfileTeachersStudent", 0);
                                editor.apply();

                                /* Validación correcta del método */
                                mainThreadHandler.post(() -> configListProfiles(storedProfiles));
                            }
                        } else {
                            /* Configuración de las variables en caso de error */
                            setDefaultControlVariables();
                            /* Validación fallida */
                            notSuccessCall("Error inesperado EI01", "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                        }
                    } else {
                        /* Configuración de las variables en caso de error */
                        setDefaultControlVariables();
                        /* Validación fallida */
                        notSuccessCall("Error de validación EV02", "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                    }
                } else {
                    /* Configuración de las variables en caso de error */
                    setDefaultControlVariables();
                    /* Validación fallida */
                    notSuccessCall("Matricula de estudiante incorrecta", "¡La matricula de estudiante que ha ingresado no existe, favor de verificarla!");
                }
            } else {
                /* Configuración de las variables en caso de error */
                setDefaultControlVariables();
                /* Validación fallida */
                notSuccessCall("Error de validación EV01", "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
            }
        });
    }

    private void configListProfiles(ArrayList<ProfileTeachersGet> resultQuery) {
        /* Validación para comprobar el tamaño de la lista */
        if (resultQuery.size() > 0) {
            /* Configuración del recycler */
            binding.recyclerViewProfiles.setNestedScrollingEnabled(false);
            binding.recyclerViewProfiles.setHasFixedSize(true);
            binding.recyclerViewProfiles.setLayoutManager(new LinearLayoutManager(context));

            /* Objeto del adaptador con los parámetros requeridos */
            RecyclerAdapterProfile recyclerAdapterProfile = new RecyclerAdapterProfile(context, resultQuery);
            binding.recyclerViewProfiles.setAdapter(recyclerAdapterProfile);

            /* Configurar los parametros del layout */
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP;

            /* Actualizar los parámetros del layout */
            binding.container.setLayoutParams(layoutParams);
            binding.progressBarProfileTeachers.setVisibility(ConstraintLayout.GONE);
            binding.recyclerViewProfiles.setVisibility(ConstraintLayout.VISIBLE);
            showMessageUser("¡Perfiles cargados correctamente!");
        } else {
            /* Mostrar error en la interfaz */
            showErrorInterface();
            /* Mostrar mensaje al usuario */
            showMessageUser("¡Error al cargar los perfiles!");
        }
    }

    private void showErrorInterface() {
        /* Configuración de la interfaz en caso de error */
        binding.progressBarProfileTeachers.setVisibility(ConstraintLayout.GONE);
        binding.containerNfProfiles.setVisibility(ConstraintLayout.VISIBLE);
    }

    private void notSuccessCall(String title, String message) {
        /* Acciones a realizar cuando la respuesta no sea válida */
        mainThreadHandler.post(() -> {
            showErrorInterface();
            /* Validación para mostrar mensaje al usuario */
            if (!isFinishing()) {
                showDialogUser(title, message, 0);
            }
        });
    }

    private void showDialogUser(String titleMessage, String bodyMessage, int type) {
        try {
            /* Configuración del diálogo */
            final AlertDialog.Builder builder = new AlertDialog.Builder(liveActivity, R.style.AlertDialogStyle);
            /* Seteo de los datos y la acción a realizar */
            builder.setTitle(titleMessage);
            builder.setMessage(bodyMessage);

            switch (type) {
                case 0:
                    builder.setPositiveButton("Aceptar", null);
                    break;
                case 1:
                    builder.setPositiveButton("Aceptar", (dialog, which) -> {
                        /* Acciones a realizar si así es el caso */
                    });
                    builder.setNegativeButton("Cancelar", null);
                    break;
            }

            /* Mostrar el mensaje al usuario */
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            /* Si sucede alguna excepción */
        }
    }

    private void showMessageUser(String message) {
        /* Mostrar mensaje al usuario */
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
