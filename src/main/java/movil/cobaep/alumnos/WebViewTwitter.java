package movil.cobaep.alumnos;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import movil.cobaep.alumnos.databinding.ActivityWebViewTwitterBinding;

/**
 * Shows the school's page on Twitter in a WebView, with up navigation in the action bar. Its
 * layout has no progress bar, so the WebView is visible from the start.
 */
public class WebViewTwitter extends AppCompatActivity {

    private ActivityWebViewTwitterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewTwitterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        configWebViewTwitter();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configWebViewTwitter() {
        binding.webViewTwitter.getSettings().setJavaScriptEnabled(true);
        binding.webViewTwitter.getSettings().setDomStorageEnabled(true);
        binding.webViewTwitter.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // As in WebViewFacebook, only https links load inside this WebView.
                if (url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }
        });
        binding.webViewTwitter.loadUrl("https://twitter.com/ExampleSchoolPage");
    }

}
