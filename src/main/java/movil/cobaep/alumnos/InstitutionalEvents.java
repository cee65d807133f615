package movil.cobaep.alumnos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.HandlerCompat;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import movil.cobaep.alumnos.databinding.ActivityInstitutionalEventsBinding;

/**
 * Shows the school calendar PDF. When online it downloads the PDF from url. When offline it offers
 * a cached copy instead. Once a PDF is on screen, the user can save a copy through the system
 * document picker.
 */
public class InstitutionalEvents extends AppCompatActivity implements DownloadFile.Listener {

    // Activity Result
    private static final int CREATE_FILE = 1;
    /**
     * Created by updateUI only when online on the first resume. It triggers onSuccess or onFailure
     * when the download ends.
     */
    private RemotePDFViewPager remotePDFViewPager;
    /**
     * Set only by showCalendarCache, when the calendar is shown from the cached file.
     */
    private PDFViewPager pdfViewPager;
    private PDFPagerAdapter pdfPagerAdapter;
    /**
     * Reused as the adapter's file name, the cache file name looked up by resolveFile, and
     * the suggested title when saving.
     */
    private String nameCalendarFile;
    private String url;
    /**
     * onResume runs every time the activity returns to the foreground. This flag makes updateUI
     * act only on the first resume.
     */
    private boolean firstTime;

    // Binding
    private ActivityInstitutionalEventsBinding binding;

    // Contexto de la aplicación
    private final Context context = this;

    // Atributos para Thread Pools
    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    /**
     * Core and maximum pool sizes are equal, so no thread ever exceeds the core size. Core threads
     * do not time out by default, so this keep-alive has no effect.
     */
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    /**
     * Unbounded queue: tasks are queued, never rejected, once all threads are busy.
     */
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private ExecutorService executorService;
    /**
     * Views and Toasts must be touched on the main thread, so worker results are posted through
     * this handler.
     */
    private Handler mainThreadHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstitutionalEventsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Must run before onResume. updateUI and showCalendarCache rely on the executor and on url
        // being set.
        initializeExecutor();
        initialVariables();
        setListenerButtons();
    }


    @Override
    protected void onResume(){
        super.onResume();
        updateUI();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        executorService.shutdown();
        if(pdfPagerAdapter != null){
            pdfPagerAdapter.close();
        }
        if(pdfViewPager != null){
            ((BasePDFPagerAdapter) Objects.requireNonNull(pdfViewPager.getAdapter())).close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // The Up arrow acts like Back, then still falls through to super.
        if(menuItem.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Método implementado de la interfaz DownloadFile.Listener.
     *
     * @param absolutePath Ruta del archivo descargado.
     * @param method       Dato adicional recibido al finalizar la descarga.
     */
    @Override
    public void onSuccess(String absolutePath, String method) {
        // absolutePath is ignored; the adapter is rebuilt from nameCalendarFile.
        showCalendarDownload();
    }

    /**
     * Método implementado de la interfaz DownloadFile.Listener.
     *
     * @param current Progreso actual de la operación.
     * @param total   Progreso total de la operación.
     */
    @Override
    public void onProgressUpdate(int current, int total) {

    }

    /**
     * Método implementado de la interfaz DownloadFile.Listener.
     *
     * @param e Excepción ocurrida durante la descarga.
     */
    @Override
    public void onFailure(Exception e) {
        // A failed download shows the not-found image and does not fall back to the cache.
        showImageNotFoundCalendar();
        showMessageUser("¡Error al descargar el calendario escolar!");
    }


    /*---------------------------------------------METODOS PRIVADOS A USAR-----------------------------------------------*/

    /**
     * Metodo que se encarga de inicializar las configuraciones del Executor y el Handler.
     */
    private void initializeExecutor(){
        executorService = new ThreadPoolExecutor(NUMBER_OF_CORES, NUMBER_OF_CORES, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, workQueue);
        // Messages from an async handler are not held back by synchronous barriers on the main
        // looper.
        mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    }

    /**
     * Inicializar variables a usar dentro de la clase
     */
    private void initialVariables(){
        firstTime = true;
        // The file name is derived from this URL, so changing it also changes the cache file name
        // and the save title.
        url = "https://www.escuela.example/wp-content/uploads/2023/09/Cal-final-2024.pdf";
        nameCalendarFile = FileUtil.extractFileNameFromURL(url);
    }

    private void setListenerButtons(){
        // This button is made visible only after a PDF is shown, so the cached file normally
        // exists when saving.
        binding.btnDownloadCalendar.setOnClickListener(view -> saveFilePdf());
        binding.imgViewFacebook.setOnClickListener(view -> {
            // Connectivity is checked on each tap, not once.
            if(UtilMethods.haveNetworkConnection(context)){
                startActivity(new Intent(context, WebViewFacebook.class));
            }else{
                showDialogUser("Sin conexión a internet", "¡Para poder visualizar la página oficial de ESCUELA EJEMPLO en Facebook, es necesario que estes conectado a internet!", 0);
            }
        });
        binding.imgViewTwitter.setOnClickListener(view -> {
            if(UtilMethods.haveNetworkConnection(context)){
                startActivity(new Intent(context, WebViewTwitter.class));
            }else{
                showDialogUser("Sin conexión a internet", "¡Para poder visualizar la página oficial de ESCUELA EJEMPLO en Twitter, es necesario que estes conectado a internet!", 0);
            }
        });
    }

    /**
     * Método para actualizar interfaz desde hilo principal
     */
    private void updateUI(){
        // If the first resume happens offline, later resumes never start the download, because
        // firstTime is already false.
        if(UtilMethods.haveNetworkConnection(context)){
            if(firstTime){
                remotePDFViewPager =  new RemotePDFViewPager(context, url, this);
                firstTime = false;
            }
        }else{
            if(firstTime){
                // Option 1 loads the cached copy when the user taps Aceptar.
                showDialogUser("Sin conexión a internet", "¡Para poder visualizar y descargar tu calendario escolar, es necesario que tengas una conexión a internet. De lo contrario, no podrás visualizar tu calendario escolar correctamente!", 1);
                firstTime = false;
            }
        }
    }

    /**
     * Método para mostrar el ImageView de calendario no encontrado.
     */
    private void showImageNotFoundCalendar(){
        binding.progressBarCalendarStudent.setVisibility(View.GONE);
        binding.imageViewNotFoundCalendar.setVisibility(View.VISIBLE);
    }

    /**
     * Método que se encarga de mostrar el calendario descargado desde una url.
     */
    private void showCalendarDownload(){

        // Inicializar el PDFPagerAdapter
        pdfPagerAdapter = new PDFPagerAdapter(context, nameCalendarFile);
        // The adapter is attached before the view is added to the layout.
        remotePDFViewPager.setAdapter(pdfPagerAdapter);

        // Ocultar progressBar y mostrar el objeto remotePDFViewPager
        binding.progressBarCalendarStudent.setVisibility(View.GONE);
        binding.pdfLayout.setBackgroundColor(Color.WHITE);
        binding.pdfLayout.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.btnDownloadCalendar.setVisibility(View.VISIBLE);
    }

    /**
     * Método que devuelve el archivo del calendario dentro del directorio caché.
     */
    private File resolveFile(){
        ContextWrapper contextWrapper = new ContextWrapper(context);
        File directory = contextWrapper.getCacheDir();
        return new File(directory, nameCalendarFile);
    }

    /**
     * Método que se encarga de mostrar el calendario guardado en el caché del usuario.
     */
    private void showCalendarCache(){

        // The file existence check runs on a pool thread. Both outcomes post their UI work back to
        // the main thread.
        executorService.execute(() -> {

            File file = resolveFile();
            if(file.exists()){
                mainThreadHandler.post(() -> {

                    // Ocultar progressBar y mostrar el objeto pdfViewPager
                    binding.progressBarCalendarStudent.setVisibility(View.GONE);
                    binding.pdfLayout.setBackgroundColor(Color.WHITE);
                    pdfViewPager = new PDFViewPager(context, file.getAbsolutePath());
                    binding.pdfLayout.addView(pdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    binding.btnDownloadCalendar.setVisibility(View.VISIBLE);
                });
            }else{
                mainThreadHandler.post(() -> {
                    showImageNotFoundCalendar();
                    showMessageUser("¡Archivo PDF no encontrado!");
                });
            }
        });
    }

    /**
     * Método para guardar el archivo pdf
     */
    private void saveFilePdf(){
        // Lets the user pick a destination. The chosen Uri comes back in onActivityResult under
        // CREATE_FILE.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, nameCalendarFile);
        startActivityForResult(intent, CREATE_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        super.onActivityResult(requestCode, resultCode, resultData);
        // The copy runs on a pool thread. All user messages go through notSuccessCall.
        executorService.execute(() -> {

            // A cancelled picker or another request code does nothing.
            if (requestCode == CREATE_FILE && resultCode == RESULT_OK) {
                if (resultData != null) {
                    Uri uri = resultData.getData();
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        outputStream = getContentResolver().openOutputStream(uri);
                        File fileIn = resolveFile();
                        if(fileIn.exists()){
                            inputStream = new FileInputStream(fileIn);
                        }else{
                            notSuccessCall("¡Archivo PDF no encontrado!");
                            // Returning inside try still runs finally, which closes the already
                            // opened outputStream.
                            return;
                        }

                        byte[] buffer = new byte[1024];
                        int read;
                        // Copies in 1 KB chunks until read returns -1 at end of stream.
                        while ((read = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, read);
                        }
                        notSuccessCall("¡PDF descargado correctamente!");
                    } catch (IOException e) {
                        notSuccessCall("¡Error al descargar el archivo PDF!");
                    } finally {

                        // A close failure is only logged; the user message has already been
                        // posted.
                        try {
                            if(inputStream != null){
                                inputStream.close();
                            }
                            if(outputStream != null){
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }

    /**
     * Método para mostrar mensaje desde el hilo principal.
     *
     * @param message Mensaje a mostrar al usuario.
     */
    private void notSuccessCall(String message){
        mainThreadHandler.post(() -> showMessageUser(message));
    }

    /**
     * Funcionalidad que se encarga de mostrar un mensaje emergente al usuario por medio de un Toast.
     *
     * @param message String con el mensaje a mostrar al usuario.
     */
    private void showMessageUser(String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Funcionalidad para mostrar un diálogo emergente al usuario.
     *
     * @param title   String con el título del diálogo.
     * @param message String con el mensaje a mostrar al usuario.
     * @param op      Opción para definir el comportamiento del botón positivo.
     */
    private void showDialogUser(String title, String message, int op){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        // Option 0 only acknowledges the dialog. Option 1 loads the cache. Any other value shows
        // no button.
        switch (op){
            case 0:{
                builder.setPositiveButton("Aceptar", null);
                break;
            }
            case 1:{
                builder.setPositiveButton("Aceptar", (dialog, which) -> showCalendarCache());
                break;
            }
        }
        builder.create().show();
    }

}
