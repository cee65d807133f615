package movil.cobaep.alumnos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import movil.cobaep.alumnos.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {
    /* ---------- Attributes ---------- */
    private ActivityMainBinding binding;
    private final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to this activity's views.
        UtilMethods.setDayNightTheme(context);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        configureVideo();
    }

    /**
     * Initial application video configuration
     */
    private void configureVideo() {
        // This URI points to the raw splash video by its resource id.
        String path = "android.resource://" + getPackageName() + "/" + R.raw.splash_component;
        binding.simpleSplash.setVideoURI(Uri.parse(path));
        binding.simpleSplash.setOnPreparedListener(mp -> binding.simpleSplash.start());
        // A playback error goes straight to the login screen, so the splash never blocks startup.
        // It is marked handled, so no completion follows to open the login screen twice.
        binding.simpleSplash.setOnErrorListener((mp, what, extra) -> {
            launchIntent();
            return true;
        });
        binding.simpleSplash.setOnCompletionListener(mp -> launchIntent());
    }

    /**
     * Call application intent
     */
    private void launchIntent() {
        // MainActivity is not finished, so it stays on the back stack.
        startActivity(new Intent(context, LoginMicrosoftProfile.class));
    }
}
