/*
 * Builds a schedule PDF on a worker thread, writes it to one cache file and shows it in a paged
 * PDF viewer that replaces the activity's layout. onStart queues generation in the default style,
 * and the menu action cycles through styles 1 to 3 and regenerates. Each task writes the file
 * under the class lock, then posts viewEmbeddedPdf to the main thread. That method opens the file
 * under the same lock, or shows a not-found image when the file is absent. The executor and
 * main-thread handler are created in onCreate, ahead of every loadPdf call.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.pdf.PdfDocument;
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

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import movil.cobaep.alumnos.databinding.ActivityViewSchedulePdfBinding;

public class ViewSchedulePdf extends AppCompatActivity {

    /**
     * Captured by the background lambdas, so generation and file lookup run with the activity as
     * their context.
     */
    private final Context context = this;

    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private Handler mainThreadHandler;
    /**
     * Static, so the selected style carries over to later instances of this activity; selectStyle
     * keeps it within 1 to 3.
     */
    private static int myBackgroundStyle = 1;
    private final int backgroundDefault = 1;

    private ActivityViewSchedulePdfBinding binding;
    private PDFViewPager pdfViewPager;
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private ExecutorService executorService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewSchedulePdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Runs before onStart, whose loadPdf needs both executorService and mainThreadHandler.
        initializeExecutor();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the activity regenerates the file in style 1 while
        // myBackgroundStyle keeps its last value.
        loadPdf(backgroundDefault);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown refuses new tasks but still lets queued ones run.
        executorService.shutdown();
        if (pdfViewPager != null)
            ((BasePDFPagerAdapter) Objects.requireNonNull(pdfViewPager.getAdapter())).close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_schedule, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_change_background)
            selectStyle();
        return super.onOptionsItemSelected(item);
    }

    private void initializeExecutor() {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool holds at most
        // one thread per processor and the keep-alive time never applies.
        executorService = new ThreadPoolExecutor(NUMBER_OF_CORES, NUMBER_OF_CORES,
                KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, workQueue);
        mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    }

    private void loadPdf(final int style) {
        executorService.execute(() -> {
            // Generation happens outside the lock, so several styles can be built at once; only
            // writing and reading the file are serialized.
            PdfDocument document = new GenerateSchedulePdf().createBodyPdf(context, style);
            // One writer at a time, in every instance, and never while the viewer opens the file.
            synchronized (ViewSchedulePdf.class) {
                File filePath = resolveFile();
                if (filePath.exists()) {
                    filePath.delete();
                }
                try (FileOutputStream fos = new FileOutputStream(filePath, false)) {
                    document.writeTo(fos);
                } catch (IOException e) {
                    // A partly written file is not shown.
                    filePath.delete();
                    notSuccessCall("¡Error al generar el PDF!");
                } finally {
                    document.close();
                }
            }
            // Also posted after a failed write; the deleted file then sends viewEmbeddedPdf to its
            // not-found branch, so the user sees both messages.
            mainThreadHandler.post(this::viewEmbeddedPdf);
        });
    }

    private void selectStyle() {
        // Puts the inflated layout back in place of the PDF viewer, so its progress bar shows
        // while the new file is generated.
        setContentView(binding.getRoot());
        // Pre-increment cycles 1, 2, 3: from 3 it becomes 4, exceeds 3, and resets to 1 before
        // loading style 1.
        if (++myBackgroundStyle > 3) {
            myBackgroundStyle = backgroundDefault;
            loadPdf(backgroundDefault);
        } else
            loadPdf(myBackgroundStyle);
    }

    private void viewEmbeddedPdf() {
        synchronized (ViewSchedulePdf.class) {
            File filePath = resolveFile();
            if (filePath.exists()) {
                // The replaced viewer's renderer is closed with it.
                if (pdfViewPager != null)
                    ((BasePDFPagerAdapter) Objects.requireNonNull(pdfViewPager.getAdapter())).close();
                pdfViewPager = new PDFViewPager(context, filePath.getAbsolutePath());
                setContentView(pdfViewPager);
                showMessageUser("¡PDF generado correctamente!");
            } else {
                binding.progressBarSchedule.setVisibility(View.GONE);
                binding.imageViewNotFoundSchedule.setVisibility(View.VISIBLE);
                showMessageUser("¡Archivo PDF no encontrado!");
            }
        }
    }

    private File resolveFile() {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getCacheDir();
        // Writer and viewer both use this fixed name, so each new PDF overwrites the previous one.
        return new File(directory, "schedule.pdf");
    }

    private void notSuccessCall(final String message) {
        // Toasts are shown from the main thread, so the worker posts the message instead of
        // showing it.
        mainThreadHandler.post(() -> showMessageUser(message));
    }

    private void showMessageUser(final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
