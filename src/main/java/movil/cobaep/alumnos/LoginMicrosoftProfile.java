/*
 * Signs a student in with one Microsoft account through MSAL, fetches their Graph profile and
 * photo, and shows them on screen. onCreate calls configApp, which asks for storage permissions on
 * devices below Android Q and opens the default shared preferences. It then wires the buttons,
 * builds the thread pool and creates the MSAL single-account client on that pool. Once the client
 * exists, loadAccount restores any signed-in account. A sign-in hands its token to
 * callGraphAPISignIn, which stores the name, job title and mail in preferences and the photo in a
 * cache file; updateUI and refreshDataUser read them back. All view changes are posted through
 * mainThreadHandler.
 */
package movil.cobaep.alumnos;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.HandlerCompat;
import androidx.preference.PreferenceManager;

import com.microsoft.graph.concurrency.ICallback;
import com.microsoft.graph.core.ClientException;
import com.microsoft.graph.models.extensions.IGraphServiceClient;
import com.microsoft.graph.models.extensions.User;
import com.microsoft.graph.requests.extensions.GraphServiceClient;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import movil.cobaep.alumnos.databinding.ActivityLoginMicrosoftProfileBinding;

public class LoginMicrosoftProfile extends AppCompatActivity {
    /* ---------- Attributes ---------- */
    private final Context context = this;
    /**
     * signIn receives this reference as the Activity on which MSAL shows its interactive prompt.
     */
    private final Activity activity = this;
    private ActivityLoginMicrosoftProfileBinding binding;
    /**
     * User.Read is the Graph permission requested at sign-in; the /me profile and photo requests
     * in callGraphAPISignIn rely on it.
     */
    private final static String[] SCOPES = { "User.Read" };
    /**
     * Stays null until the MSAL creation callback sets it, so loadAccount and both button
     * listeners return early until then.
     */
    private ISingleAccountPublicClientApplication mSingleAccountApp;
    /* Handler for posting work to the main thread */
    private Handler mainThreadHandler;
    /* Share preferences for persistence login */
    private SharedPreferences sharedPreferences;
    /* Editor share preferences for persistence login */
    private SharedPreferences.Editor editor;
    /* Permissions */
    private final static int PERMISSION_REQUEST_CODE = 200;
    /* Procesors Core */
    private final static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    /* Time threads */
    private final static int KEEP_ALIVE_TIME = 20;
    private final static TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    /* Asynchronous blocking queue */
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    /* Executor service */
    private ExecutorService executorService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginMicrosoftProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        configApp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new tasks, but queued and running ones still complete.
        executorService.shutdown();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only action_config is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids other than action_config fall through to the superclass handler.
        switch (item.getItemId()) {
            case R.id.action_config:
                startActivity(new Intent(context, SettingsApplication.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the background thread pool and the main thread handler
     */
    private void initializeExecutor() {
        // Core and max sizes are equal, so the pool never grows past the processor count, and the
        // keep-alive has no effect because no thread above the core size ever exists. With 8
        // cores, at most 8 tasks run at once and the rest wait in workQueue.
        executorService = new ThreadPoolExecutor(NUMBER_OF_CORES, // Initial pool size
                // the number of threads to keep in the pool,
                // even if they are idle
                NUMBER_OF_CORES, // Max pool size
                // the maximum number of threads to allow in the pool
                KEEP_ALIVE_TIME, // Time idle threads will wait for work
                KEEP_ALIVE_TIME_UNIT, // TimeUnit for KEEP_ALIVE_TIME
                workQueue); // Work queue to store the Runnables waiting to be executed
        // Runnables posted here run on the main looper, the only thread where the binding's views
        // may be touched.
        mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    }

    /**
     * The application configuration is carried out.
     */
    private void configApp() {
        // The permission request is asynchronous; configApp carries on, and the answer arrives
        // later in onRequestPermissionsResult.
        if (legacyStorage()) {
            if (!checkPermission())
                requestPermission();
        }
        // Preferences and editor are set before the listeners and MSAL callbacks that write
        // through editor can run.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        initializeUI();
        initializeExecutor();
        // The client is built from the raw resource auth_config_single_account on a pool thread,
        // keeping that work off the main thread.
        executorService.execute(() -> {
            PublicClientApplication.createSingleAccountPublicClientApplication(context,
                    R.raw.auth_config_single_account, new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
                        @Override
                        public void onCreated(ISingleAccountPublicClientApplication application) {
                            mSingleAccountApp = application;
                            // loadAccount runs right after the assignment, so its null check
                            // passes here.
                            loadAccount();
                        }
                        @Override
                        public void onError(MsalException exception) {
                            mainThreadHandler.post(() -> {
                                // When the client cannot be created, the modules section is hidden
                                // and sign-in is disabled, so the screen cannot proceed.
                                binding.contentVisitModules.setVisibility(View.GONE);
                                binding.signIn.setEnabled(false);
                                displayErrorUser("¡Error al conectarse con el servidor!");
                            });
                        }
                    });
        });
    }

    /**
     * Loads currently signed-in account, if there's any.
     */
    private void loadAccount() {
        if (mSingleAccountApp == null) {
            return;
        }
        // onAccountLoaded receives null when no one is signed in, and updateUI(null) then resets
        // the screen.
        mSingleAccountApp.getCurrentAccountAsync(new ISingleAccountPublicClientApplication.CurrentAccountCallback() {
            @Override
            public void onAccountLoaded(@Nullable IAccount activeAccount) {
                // You can use the account data to update your UI or your app database.
                updateUI(activeAccount);
            }
            @Override
            public void onAccountChanged(@Nullable IAccount priorAccount, @Nullable IAccount currentAccount) {
                // Only a change to no account shows the sign-out toast; a switch to another
                // account does nothing here.
                if (currentAccount == null)
                    mainThreadHandler.post(() -> performOperationOnSignOut());
            }
            @Override
            public void onError(@NonNull MsalException exception) {
                mainThreadHandler.post(() -> displayErrorUser("¡Error al cargar la cuenta!"));
            }
        });
    }

    /**
     * Initializes UI variables and callbacks.
     */
    private void initializeUI() {
        binding.signIn.setOnClickListener(view -> {
            // A click is ignored while the client is still being created or its creation failed.
            if (mSingleAccountApp == null)
                return;
            executorService.execute(() -> {
                // The null login hint lets the user choose the account in the interactive prompt.
                mSingleAccountApp.signIn(activity, null, SCOPES, getAuthInteractiveCallbackSignIn());
            });
        });
        binding.clearCache.setOnClickListener(view -> {
            if (mSingleAccountApp == null)
                return;
            executorService.execute(() -> {
                mSingleAccountApp.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {
                    @Override
                    public void onSignOut() {
                        // The signed-out account's photo and profile go, so the next account
                        // never shows them.
                        resolveFile().delete();
                        // These are the three keys that callGraphAPISignIn writes.
                        editor.remove("displayName").remove("jobTitle").remove("eMail").apply();
                        // updateUI(null) resets the views first; the posted block then shows the
                        // toast and starts MainActivity.
                        updateUI(null);
                        mainThreadHandler.post(() -> {
                            performOperationOnSignOut();
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                        });

                    }
                    @Override
                    public void onError(@NonNull MsalException exception) {
                        mainThreadHandler.post(() -> displayErrorUser("¡Error al cerrar la sesión!"));
                    }
                });
            });
        });
        // Opens the modules menu with no extras.
        binding.visitModules.setOnClickListener(view -> {
            Intent i = new Intent(context, ModulesStudent.class);
            startActivity(i);
        });
    }

    /**
     * Callback used for interactive request.
     * If succeeds we use the access token to call the Microsoft Graph.
     */
    private AuthenticationCallback getAuthInteractiveCallbackSignIn() {
        // onSuccess starts both Graph requests and then updateUI without waiting. updateUI first
        // shows whatever preferences and the cache file already hold, and the Graph callbacks
        // repaint when their replies arrive.
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                /* Successfully got a token, call graph now */
                callGraphAPISignIn(authenticationResult);
                /* You can use the account data to update your UI or your app database. */
                updateUI(authenticationResult.getAccount());
            }
            @Override
            public void onError(MsalException exception) {
                mainThreadHandler.post(() -> displayErrorUser("¡Error al iniciar sesión!"));
            }
            @Override
            public void onCancel() {
                mainThreadHandler.post(() -> displayErrorUser("¡Se ha cancelado el inicio de sesión!"));
            }
        };
    }

    /**
     * Make an HTTP request to obtain MS Graph data
     */
    private void callGraphAPISignIn(IAuthenticationResult authenticationResult) {
        // The token is captured once, and the provider adds it as a Bearer header on every request
        // this client builds.
        final String accessToken = authenticationResult.getAccessToken();
        IGraphServiceClient graphClient = GraphServiceClient.builder().authenticationProvider(request -> {
            request.addHeader("Authorization", "Bearer " + accessToken);
        }).buildClient();
        // The profile and photo requests are issued independently, so their callbacks may arrive
        // in either order.
        graphClient.me().buildRequest().get(new ICallback<User>() {
            @Override
            public void success(User user) {
                // Null fields are replaced with the same fallbacks refreshDataUser uses as
                // defaults, so a missing value looks the same whether stored or unset.
                String displayname = (user.displayName != null)
                        ? user.displayName
                        : "Desconocido";
                String jobTitle = (user.jobTitle != null)
                        ? user.jobTitle
                        : "Estudiante";
                String eMail = (user.mail != null)
                        ? user.mail
                        : "alumno@colegio.example";
                editor.putString("displayName", displayname);
                editor.putString("jobTitle", jobTitle);
                editor.putString("eMail", eMail);
                // apply updates the in-memory values at once and writes to disk later, so the
                // posted refreshDataUser already sees the new strings.
                editor.apply();
                mainThreadHandler.post(() -> refreshDataUser());
            }
            @Override
            public void failure(ClientException error) {
                mainThreadHandler.post(() -> displayErrorUser("¡Error al cargar los datos de la cuenta!"));
            }
        });
        graphClient.me().photo().content().buildRequest().get(new ICallback<InputStream>() {
            @Override
            public void success(InputStream result) {
                // A null stream leaves the current image unchanged.
                if (result != null)
                    downloadProfileImage(result);
            }
            @Override
            public void failure(ClientException ex) {
                // Any failure of the photo request shows this message, not only a missing photo.
                mainThreadHandler.post(() -> displayErrorUser("¡Aún no has establecido una imagen de perfil!"));
            }
        });
    }

    /**
     * Updates UI based on the obtained account.
     */
    private void updateUI(@Nullable IAccount account) {
        // For a signed-in account, the cached photo is decoded on the calling thread and only the
        // view changes are posted. The one-element array lets the lambda capture a final holder
        // whose content is set after it is declared.
        if (account != null) {
            Bitmap[] bitmap = { null };
            File file = resolveFile();
            if (file.exists())
                bitmap[0] = BitmapFactory.decodeFile(file.getAbsolutePath());
            mainThreadHandler.post(() -> {
                updateProfileImage(bitmap[0]);
                refreshDataUser();
                binding.contentVisitModules.setVisibility(View.VISIBLE);
                binding.signIn.setEnabled(false);
                binding.clearCache.setEnabled(true);
            });
        } else {
            // With no account, the texts are cleared, the gray placeholder is shown, sign-in is
            // enabled and sign-out is disabled.
            mainThreadHandler.post(() -> {
                binding.profileImg.setImageResource(R.drawable.default_user_gray);
                binding.currentUser.setText("");
                binding.tvJobTitle.setText("");
                binding.tvEmail.setText("");
                binding.contentVisitModules.setVisibility(View.GONE);
                binding.signIn.setEnabled(true);
                binding.clearCache.setEnabled(false);
            });
        }
    }

    /**
     * Resolve the cache file where the profile image will be saved
     */
    private File resolveFile() {
        // Uses the app's cache directory with a fixed file name, so only one profile photo is kept
        // at a time.
        ContextWrapper wrapper = new ContextWrapper(context);
        File directory = wrapper.getCacheDir();
        return new File(directory, "foto_perfil.png");
    }

    /**
     * Copy object istream to file
     */
    private void copyInputStreamToFile(InputStream inputStream) {
        // Exceptions are printed and swallowed; a partly copied file is deleted, so the caller then
        // finds no photo.
        OutputStream outputStream = null;
        try {
            File file = resolveFile();
            // The old photo is removed before the new stream is written over it.
            if (file.exists())
                /* Delete the previous image */
                file.delete();
            outputStream = new FileOutputStream(file);
            int read;
            // read returns -1 at end of stream, and only the bytes actually read are written; a
            // 10000-byte photo is copied as 4096, 4096 and 1808 bytes.
            byte[] bytes = new byte[4096];
            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy removes the partial file.
            resolveFile().delete();
        } finally {
            // The streams are closed in finally, so they are released even when the copy fails.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Update profile image on Main Thread
     */
    private void updateProfileImage(Bitmap bitmap) {
        // A null bitmap, from a missing file or a failed decode, shows the green placeholder,
        // unlike the gray one used when signed out.
        if (bitmap != null)
            binding.profileImg.setImageBitmap(bitmap);
        else
            binding.profileImg.setImageResource(R.drawable.default_user_green);
    }

    /**
     * Download profile image
     */
    private void downloadProfileImage(InputStream inputStream) {
        // The stream is copied to the cache file and decoded on the calling thread; only the
        // finished bitmap is posted to the main thread.
        Bitmap[] bitmap = { null };
        /* Copy istream to file */
        copyInputStreamToFile(inputStream);
        File file = resolveFile();
        if (file.exists())
            bitmap[0] = BitmapFactory.decodeFile(file.getAbsolutePath());
        mainThreadHandler.post(() -> updateProfileImage(bitmap[0]));
    }

    /**
     * Refresh user data
     */
    private void refreshDataUser() {
        // The defaults match the fallbacks in callGraphAPISignIn.
        binding.currentUser.setText(sharedPreferences.getString("displayName", "Desconocido"));
        binding.tvJobTitle.setText(sharedPreferences.getString("jobTitle", "Estudiante"));
        binding.tvEmail.setText(sharedPreferences.getString("eMail", "alumno@colegio.example"));
    }

    /**
     * Display error message
     */
    private void displayErrorUser(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Executes operation on sign out.
     */
    private void performOperationOnSignOut() {
        Toast.makeText(context, "¡Sesión finalizada!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks the permissions of the mobile device.
     */
    private boolean checkPermission() {
        // Returns true only when both write and read storage are granted.
        int permissionWrite = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int permissionRead = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        return permissionWrite == PackageManager.PERMISSION_GRANTED &&
                permissionRead == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request the permissions of the mobile device.
     */
    private void requestPermission() {
        String[] permissions = { WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE };
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores results for request codes other than the one used in requestPermission.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                // grantResults follows the order of the array in requestPermission, so write is at
                // index 0 and read at index 1.
                boolean permissionWrite = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                boolean permissionRead = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                if (permissionWrite && permissionRead)
                    displayErrorUser("¡Permisos concedidos!");
                else {
                    displayErrorUser("¡Permisos no concedidos!");
                    // Refusing either permission closes the activity and then ends the process.
                    finish();
                    System.exit(0);
                }
            }
        }
    }

    private boolean legacyStorage() {
        // Q is API level 29; only older versions take the storage-permission path.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
