/*
 * Shows a student's report cards, one PDF per semester, fetched from a SOAP web service, and lets
 * the student save a copy. On each resume, if an enrollment number is stored and the network is
 * up, a background task checks that the student exists and asks for the highest semester. It
 * stores that semester in shared preferences and reveals one button per semester up to it;
 * offline, the values from the last good check are used instead. Tapping a semester downloads the
 * Base64 PDF on the executor, writes it to the cache directory, then shows it in a PDF pager on
 * the main thread. Below Android 10 a label opens the Downloads folder; from Android 10 on, a
 * button opens a create-document picker and onActivityResult copies the cached file there.
 * Background tasks reach the UI only through mainThreadHandler, so onCreate must build the
 * executor before onResume runs.
 */
package movil.cobaep.alumnos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.HandlerCompat;
import androidx.preference.PreferenceManager;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import movil.cobaep.alumnos.databinding.ActivityReportCardStudentBinding;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ReportCardStudent extends AppCompatActivity {

    // region Objects
    private final Context context = this;
    /**
     * Owner window for the alert dialogs built in showDialogUser.
     */
    private final Activity liveActivity = this;
    private ActivityReportCardStudentBinding binding;
    private SharedPreferences sharedPreferences;
    /**
     * Single editor shared by the UI thread and background tasks; consumeWebService and
     * setDefaultControlVariables write through it and commit with apply().
     */
    private SharedPreferences.Editor editor;
    /**
     * Viewer for the PDF now on screen; its adapter is closed before a new viewer replaces it and
     * again in onDestroy.
     */
    private PDFViewPager pdfViewPager;
    // endregion

    // region Custom Objects
    private static final int CREATE_FILE = 1;
    /**
     * Each semester has its own cache file, so a report card fetched earlier can still be opened
     * when a later download fails or there is no network.
     */
    private final String fileName1 = "boleta_primer_semestre.pdf";
    private final String fileName2 = "boleta_segundo_semestre.pdf";
    private final String fileName3 = "boleta_tercer_semestre.pdf";
    private final String fileName4 = "boleta_cuarto_semestre.pdf";
    private final String fileName5 = "boleta_quinto_semestre.pdf";
    private final String fileName6 = "boleta_sexto_semestre.pdf";
    /**
     * Name of the last PDF shown, set only when legacyStorage is false; the save button and
     * onActivityResult read it.
     */
    private String currentFileName;
    /**
     * True below Android 10 (API 29); decides which download control is used.
     */
    private boolean legacyStorage;
    /**
     * Stays true until the first semester tap, which skips clearing pdfLayout because no viewer
     * has been added yet.
     */
    private boolean firstTime;
    /**
     * Index 1 to 6 of the highlighted semester button; it stays 0 until the first tap.
     */
    private int currentActiveButton;
    // endregion

    // region Handler and Executor
    private final static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    private final static int KEEP_ALIVE_TIME = 1;
    private final static TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private ExecutorService executorService;
    /**
     * Unbounded queue, so the pool never grows past its core size and extra tasks wait here
     * instead of being rejected.
     */
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    /**
     * Every UI change made from an executor task is posted through this handler on the main
     * looper.
     */
    private Handler mainThreadHandler;
    // endregion

    // region Methods to the lifecycle of the activity
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Initialization binding
        binding = ActivityReportCardStudentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Activate the method "onOptionsItemSelected"
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Manage and initialization to sharedPreferences
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        // Define our custom variables
        firstTime = true;
        // Must run before configBtnDownload, which reads legacyStorage.
        evaluateAndroidVersion();
        configBtnDownload();
        // Call the method "setListenerButtons"
        setListenerButtons();
        // Call the method "initializeExecutor"
        initializeExecutor();
        // Call the method "consultEnrollmentStudent"
        consultEnrollmentStudent();
    }

    @Override
    protected void onResume(){
        // Runs on every resume, so returning from the enrollment screen opened by
        // consultEnrollmentStudent triggers validation with the new number.
        super.onResume();
        // Update UI in realtime
        updateUI();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Clear resources
        executorService.shutdown();
        // Releases the PDF held open by the last viewer's adapter.
        if (pdfViewPager != null)
            ((BasePDFPagerAdapter) Objects.requireNonNull(pdfViewPager.getAdapter())).close();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item){
        // Add functionality to the ActionBar button
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // Also passes the item to the superclass after handling Up.
        return super.onOptionsItemSelected(item);
    }
    // endregion

    // region Methods to the add functionality to our custom objects
    private void initializeExecutor(){
        // Fixed pool with one thread per available processor (core size equals maximum size).
        executorService = new ThreadPoolExecutor(NUMBER_OF_CORES, NUMBER_OF_CORES, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, workQueue);
        mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    }

    /**
     * At start, hides the control that configBtnDownload(String) later reveals once a PDF is
     * shown: the Downloads label below Android 10, otherwise the save button.
     */
    private void configBtnDownload(){
        if (legacyStorage)
            binding.tvInfoDownload.setVisibility(View.GONE);
        else
            binding.btnDownloadPdf.setVisibility(View.GONE);
    }

    /**
     * Besides making the control visible, stores the file name that the save flow will copy, but
     * only on Android 10 and later.
     */
    private void configBtnDownload(String name){
        if (legacyStorage) {
            binding.tvInfoDownload.setVisibility(View.VISIBLE);
        } else {
            currentFileName = name;
            binding.btnDownloadPdf.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each semester button passes its own cache file name and index 1 to 6; the index is sent as
     * the grade parameter and also picks the button to highlight.
     */
    private void setListenerButtons(){

        binding.btnFirstGrade.setOnClickListener(v ->
            generatePdf(fileName1, 1));

        binding.btnSecondGrade.setOnClickListener(v ->
            generatePdf(fileName2, 2));

        binding.btnThirdGrade.setOnClickListener(v ->
            generatePdf(fileName3, 3));

        binding.btnFourGrade.setOnClickListener(v ->
            generatePdf(fileName4, 4));

        binding.btnFifthGrade.setOnClickListener(v ->
            generatePdf(fileName5, 5));

        binding.btnSixthGrade.setOnClickListener(v ->
            generatePdf(fileName6, 6));

        // currentFileName stays null until a PDF has been shown, and the button is hidden until
        // then.
        binding.btnDownloadPdf.setOnClickListener(v ->
            saveFilePdf(currentFileName));

        binding.tvInfoDownload.setOnClickListener(v ->
            openFolder());

    }

    /**
     * Builds a path-based Uri to the Downloads folder under external storage and lets the user
     * pick an app to open it.
     */
    private void openFolder(){
        Uri path = Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/*");
        startActivity(Intent.createChooser(intent, "Seleccione un explorador de archivos"));
    }

    /**
     * Returns null when no enrollment number is stored; this null gates validation, and the value
     * is sent as the enrollment parameter.
     */
    private String getEnrollmentStudent(){
        return sharedPreferences.getString("enrollmentStudent", null);
    }

    /**
     * Makes buttons 1 through currentSemester visible, for example 3 shows the first three; any
     * value outside 1 to 6 reveals none, though all six are still re-enabled.
     */
    private void activateButtons(int currentSemester){
        // Buttons disabled by an earlier failed validation work again.
        for (View button : new View[]{binding.btnFirstGrade, binding.btnSecondGrade, binding.btnThirdGrade,
                binding.btnFourGrade, binding.btnFifthGrade, binding.btnSixthGrade})
            button.setEnabled(true);
        switch(currentSemester){
            case 1:
                binding.btnFirstGrade.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.btnFirstGrade.setVisibility(View.VISIBLE);
                binding.btnSecondGrade.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.btnFirstGrade.setVisibility(View.VISIBLE);
                binding.btnSecondGrade.setVisibility(View.VISIBLE);
                binding.btnThirdGrade.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.btnFirstGrade.setVisibility(View.VISIBLE);
                binding.btnSecondGrade.setVisibility(View.VISIBLE);
                binding.btnThirdGrade.setVisibility(View.VISIBLE);
                binding.btnFourGrade.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.btnFirstGrade.setVisibility(View.VISIBLE);
                binding.btnSecondGrade.setVisibility(View.VISIBLE);
                binding.btnThirdGrade.setVisibility(View.VISIBLE);
                binding.btnFourGrade.setVisibility(View.VISIBLE);
                binding.btnFifthGrade.setVisibility(View.VISIBLE);
                break;
            case 6:
                binding.btnFirstGrade.setVisibility(View.VISIBLE);
                binding.btnSecondGrade.setVisibility(View.VISIBLE);
                binding.btnThirdGrade.setVisibility(View.VISIBLE);
                binding.btnFourGrade.setVisibility(View.VISIBLE);
                binding.btnFifthGrade.setVisibility(View.VISIBLE);
                binding.btnSixthGrade.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only disables the buttons; anything already made visible stays on screen.
     */
    private void deactivateButtons(){
        binding.btnFirstGrade.setEnabled(false);
        binding.btnSecondGrade.setEnabled(false);
        binding.btnThirdGrade.setEnabled(false);
        binding.btnFourGrade.setEnabled(false);
        binding.btnFifthGrade.setEnabled(false);
        binding.btnSixthGrade.setEnabled(false);
    }

    /**
     * Falls back to the marker and semester saved by the last successful online check;
     * setDefaultControlVariables clears both after any failed check.
     */
    private void updateUINotInternetConnection(){
        String validateEnrollmentStudent = sharedPreferences.getString("previousEnrollmentValidation", null);
        int currentSemester = sharedPreferences.getInt("currentSemester", 0);
        // Both values are needed: a stored marker and a semester above 0.
        if (validateEnrollmentStudent != null && currentSemester > 0) {
            activateButtons(currentSemester);
            showDialogUser("Sin conexión a internet", "¡Para poder visualizar y descargar tus " +
                    "boletas es necesario que tengas una conexión a internet. De lo contrario, " +
                    "solo podrás visualizar aquellas boletas que se encuentren descargadas en tu " +
                    "dispositivo móvil!");
        } else {
            deactivateButtons();
            showDialogUser("Sin conexión a internet", "¡Para poder visualizar y descargar tus " +
                    "boletas, es necesario que cuentes con una conexión a internet. De lo contrario, " +
                    "no podrás realizar ninguna operación!");
        }
    }

    /**
     * There are three outcomes: validate online, use the offline fallback, or disable every button
     * when no enrollment number is stored.
     */
    private void updateUI(){
        if (getEnrollmentStudent() != null) {
            if (UtilMethods.haveNetworkConnection(context)) {
                consumeWebService();
            } else {
                updateUINotInternetConnection();
            }
        } else {
            deactivateButtons();
        }
    }

    /**
     * The enrollment screen is started without finishing this one, so the user comes back here and
     * onResume runs validation.
     */
    private void consultEnrollmentStudent(){
        if (getEnrollmentStudent() == null)
            startActivity(new Intent(context, EnrollmentStudent.class));
    }

    /**
     * PDFs live in the app's cache directory, which the system may clear, and which both the
     * viewer and the save flow read.
     */
    private File resolveDirectory(){
        return new ContextWrapper(context).getCacheDir();
    }

    /**
     * Restores the empty-area background for the current theme; viewEmbeddedPdf switches it to
     * white while a PDF is shown.
     */
    private void detectedDayNightTheme(){
        if (UtilMethods.detectedNightTheme(context))
            binding.pdfLayout.setBackgroundColor(getResources().getColor(R.color.red_4));
        else
            binding.pdfLayout.setBackgroundColor(getResources().getColor(R.color.background_login_2));
    }

    /**
     * Clears the selected state of button 1 to 6; any other value does nothing.
     */
    private void unColoredButtons(int current){
        switch(current){
            case 1:
                binding.btnFirstGrade.setSelected(false);
                break;
            case 2:
                binding.btnSecondGrade.setSelected(false);
                break;
            case 3:
                binding.btnThirdGrade.setSelected(false);
                break;
            case 4:
                binding.btnFourGrade.setSelected(false);
                break;
            case 5:
                binding.btnFifthGrade.setSelected(false);
                break;
            case 6:
                binding.btnSixthGrade.setSelected(false);
                break;
        }
    }

    /**
     * Sets the selected state that marks the active semester; values outside 1 to 6 do nothing.
     */
    private void coloredButtons(int current){
        switch(current){
            case 1:
                binding.btnFirstGrade.setSelected(true);
                break;
            case 2:
                binding.btnSecondGrade.setSelected(true);
                break;
            case 3:
                binding.btnThirdGrade.setSelected(true);
                break;
            case 4:
                binding.btnFourGrade.setSelected(true);
                break;
            case 5:
                binding.btnFifthGrade.setSelected(true);
                break;
            case 6:
                binding.btnSixthGrade.setSelected(true);
                break;
        }
    }

    /**
     * From the second tap on, the old viewer is removed, and the progress bar is added back
     * because removeAllViews detached it too.
     */
    private void refreshPdfLayout(int current){
        if (firstTime) {
            coloredButtons(current);
            currentActiveButton = current;
            binding.progressBarReportCard.setVisibility(View.VISIBLE);
            firstTime = false;
        } else {
            unColoredButtons(currentActiveButton);
            coloredButtons(current);
            currentActiveButton = current;
            binding.pdfLayout.removeAllViews();
            detectedDayNightTheme();
            binding.pdfLayout.addView(binding.progressBarReportCard);
            binding.progressBarReportCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the executor; the UI step is posted at the end whether or not the download worked.
     */
    private void generatePdf(String fileName, int current){
        refreshPdfLayout(current);
        executorService.execute(() -> {
            // Offline, the download is skipped and only the cached copy, if any, is shown.
            if (UtilMethods.haveNetworkConnection(context)) {
                try {
                    // Calls the report-card method with the stored enrollment number and this
                    // semester index as the grade.
                    SoapPrimitive resultPrimitive = bodyWebService("GetEnrollmentStudent", "matricula", "grado", current);
                    if (resultPrimitive != null) {
                        String base64Data = resultPrimitive.toString();
                        // An empty response is treated as an unexpected error, just like a missing
                        // one.
                        if (base64Data.length() > 0) {
                            File directory = resolveDirectory();
                            File file = new File(directory, fileName);
                            // Any old copy is deleted first and the stream opens with append set
                            // to false, so the file holds only the new PDF.
                            if (file.exists())
                                file.delete();
                            try {
                                // Base64.decode throws IllegalArgumentException on malformed
                                // input, which is reported as an unexpected error.
                                byte[] binaryData = Base64.decode(base64Data, Base64.DEFAULT);
                                try (FileOutputStream fos = new FileOutputStream(file, false)) {
                                    fos.write(binaryData);
                                }
                            } catch (IllegalArgumentException exception) {
                                notSuccessCall("¡Error inesperado, favor de intentarlo más tarde!");
                            }
                        } else {
                            notSuccessCall("¡Error inesperado, favor de intentarlo más tarde!");
                        }
                    } else {
                        notSuccessCall("¡Error de validación, favor de intentarlo más tarde!");
                    }
                } catch (IOException exception) {
                    notSuccessCall("¡Error al descargar el PDF!");
                }
            }
            // Runs on every path, so after a failed download a copy cached earlier is still shown;
            // if there is none, viewEmbeddedPdf reports the file as missing.
            mainThreadHandler.post(() -> viewEmbeddedPdf(fileName));
        });
    }

    /**
     * Opens the system create-document picker with the file name as the suggested title; the
     * chosen Uri comes back in onActivityResult under CREATE_FILE.
     */
    private void saveFilePdf(String fileName){
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        startActivityForResult(intent, CREATE_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The whole handler runs on the executor; results with another request code, or without
        // RESULT_OK, do nothing.
        executorService.execute(() -> {
            if (requestCode == CREATE_FILE && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        Uri uri = data.getData();
                        outputStream = getContentResolver().openOutputStream(uri);
                        File directory = resolveDirectory();
                        // Copies the last PDF shown, the same name that saveFilePdf offered as the
                        // title.
                        File file = new File(directory, currentFileName);
                        if(file.exists())
                            inputStream = new FileInputStream(file);
                        else {
                            notSuccessCall("¡Archivo PDF no encontrado!");
                            return;
                        }
                        // Copies in 1 KB chunks until read returns -1 at end of file.
                        byte[] buffer = new byte[1024];
                        int read;
                        while((read = inputStream.read(buffer)) > 0) {
                            assert outputStream != null;
                            outputStream.write(buffer, 0, read);
                        }
                        // The success message goes through the same toast-posting helper as the
                        // errors.
                        notSuccessCall("¡PDF descargado correctamente!");
                    }catch (IOException exception){
                        notSuccessCall("¡Error al descargar el archivo PDF!");
                    } finally{
                        // Also runs after the early return for a missing file, so the output
                        // stream opened before that check is closed.
                        try{
                            if (inputStream != null)
                                inputStream.close();
                            if (outputStream != null)
                                outputStream.close();
                        } catch (IOException exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears the marker and sets the semester to 0, so the offline fallback keeps the buttons
     * disabled.
     */
    private void setDefaultControlVariables(){
        editor.putString("previousEnrollmentValidation", null);
        editor.putInt("currentSemester", 0);
        editor.apply();
    }

    /**
     * Shows a toast from any thread by posting it to the main looper.
     */
    private void notSuccessCall(String messageToast){
        mainThreadHandler.post(() -> showMessageUser(messageToast));
    }

    /**
     * Dialog version: disables all semester buttons and shows the dialog only while the activity
     * is not finishing.
     */
    private void notSuccessCall(String title, String message){
        mainThreadHandler.post(() -> {
            deactivateButtons();
            if (!isFinishing())
                showDialogUser(title, message);
        });
    }

    /**
     * Makes one SOAP 1.1 call with the .NET flag and returns the primitive result; an IOException
     * is rethrown so the caller reports a download error, and any other exception leaves the
     * result null.
     */
    private SoapPrimitive bodyWebService(String method, String parameterEnrollment, String parameterGrado, int semester) throws IOException {
        final String NAMESPACES_SERVICE = "http://www.cobaep.edu.mx/alumnos/";
        final String DIR_SERVICE = NAMESPACES_SERVICE + method;
        final String URL = "https://www.cobaep.edu.mx/alumnos/ConsultaBoletaAndroid.asmx?WSDL";
        SoapPrimitive resultados = null;
        try{
            SoapObject request = new SoapObject(NAMESPACES_SERVICE, method);
            request.addProperty(parameterEnrollment, getEnrollmentStudent());
            request.addProperty(parameterGrado, semester);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transportSE = new HttpTransportSE(URL);
            transportSE.call(DIR_SERVICE, envelope);
            resultados = (SoapPrimitive) envelope.getResponse();
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) {}
        return resultados;
    }

    /**
     * Returns the whole response body for a call that takes only the enrollment number; any
     * exception, network ones included, yields null.
     */
    private SoapObject bodyWebService(String method, String parameterEnrollment){
        final String NAMESPACES_SERVICE = "http://www.cobaep.edu.mx/alumnos/";
        final String DIR_SERVICE = NAMESPACES_SERVICE + method;
        final String URL = "https://www.cobaep.edu.mx/alumnos/ConsultaBoletaAndroid.asmx?WSDL";
        SoapObject resultados = null;
        try{
            SoapObject request = new SoapObject(NAMESPACES_SERVICE, method);
            request.addProperty(parameterEnrollment, getEnrollmentStudent());
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transportSE = new HttpTransportSE(URL);
            transportSE.call(DIR_SERVICE, envelope);
            resultados = (SoapObject) envelope.bodyIn;
        } catch (Exception ex) {}
        return resultados;
    }

    /**
     * Checks IfExistStudent first, then GetMaxSemester; a failure at any step clears the stored
     * values and shows a dialog with its own title.
     */
    private void consumeWebService() {
        executorService.execute(() -> {
            SoapObject resultResponse = bodyWebService("IfExistStudent", "matricula");
            if (resultResponse != null) {
                // Boolean.parseBoolean returns true only for "true", ignoring case; any other text
                // leads to the wrong-enrollment dialog.
                boolean existStudent = Boolean.parseBoolean(resultResponse.getPropertyAsString("IfExistStudentResult"));
                if (existStudent) {
                    resultResponse = bodyWebService("GetMaxSemester", "matricula");
                    if (resultResponse != null) {
                        int currentSemester = Integer.parseInt(resultResponse.getPropertyAsString("GetMaxSemesterResult"));
                        // Zero or a negative semester counts as failure EI01.
                        if (currentSemester > 0) {
                            editor.putString("previousEnrollmentValidation", "YES");
                            editor.putInt("currentSemester", currentSemester);
                            editor.apply();
                            // Preferences are committed before the buttons change, so a later
                            // offline resume shows the same set of buttons.
                            mainThreadHandler.post(() -> activateButtons(currentSemester));
                        } else {
                            setDefaultControlVariables();
                            notSuccessCall("Error inesperado EI01", "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                        }
                    } else {
                        setDefaultControlVariables();
                        notSuccessCall("Error de validación EV02", "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
                    }
                } else {
                    setDefaultControlVariables();
                    notSuccessCall("Matricula de estudiante incorrecta", "¡La matricula de estudiante que ha ingresado no existe, favor de verificarla!");
                }
            } else {
                setDefaultControlVariables();
                notSuccessCall("Error de validación EV01", "¡Ha ocurrido un error al momento de verificar sus datos. Favor de intentarlo más tarde!");
            }
        });
    }

    /**
     * Runs on the main thread and shows the cached file for the given name, or clears the area if
     * the file does not exist.
     */
    private void viewEmbeddedPdf(String name){
        File directory = resolveDirectory();
        File file = new File(directory, name);
        if (file.exists()) {
            binding.pdfLayout.removeAllViews();
            // White sits behind the pages in place of the theme background.
            binding.pdfLayout.setBackgroundColor(Color.WHITE);
            if (pdfViewPager != null)
                ((BasePDFPagerAdapter) Objects.requireNonNull(pdfViewPager.getAdapter())).close();
            pdfViewPager = new PDFViewPager(context, file.getAbsolutePath());
            // The viewer fills the width and takes only the height its content needs.
            binding.pdfLayout.addView(pdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
            // The download control appears only after a PDF has been shown.
            configBtnDownload(name);
            showMessageUser("¡Vista generada correctamente!");
        } else {
            binding.pdfLayout.removeAllViews();
            detectedDayNightTheme();
            showMessageUser("¡Archivo PDF no encontrado!");
        }
    }

    /**
     * BadTokenException, thrown when the activity's window is gone, is caught and the dialog is
     * skipped.
     */
    private void showDialogUser(String title, String message){
        try{
            AlertDialog.Builder dialog = new AlertDialog.Builder(liveActivity, R.style.AlertDialogStyle);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setPositiveButton("Aceptar", null);
            dialog.create().show();
        } catch (WindowManager.BadTokenException exception){}
    }

    private void showMessageUser(String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Android 10 is API 29 (Q); lower levels count as legacy storage.
     */
    private void evaluateAndroidVersion(){
        legacyStorage = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
    // endregion

}
