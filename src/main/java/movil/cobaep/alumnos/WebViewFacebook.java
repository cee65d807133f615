/*
 * Shows one fixed https page in an embedded WebView and keeps a progress bar on screen until a
 * page finishes loading. JavaScript, DOM storage, file access and zoom are enabled before the
 * first load, and the up button goes back.
 */
package movil.cobaep.alumnos;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import movil.cobaep.alumnos.databinding.ActivityWebViewFacebookBinding;

public class WebViewFacebook extends AppCompatActivity {

    private ActivityWebViewFacebookBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewFacebookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getSupportActionBar returns null when the theme has no action bar, and requireNonNull
        // then throws during onCreate.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        configWebViewFacebook();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Silences the lint warning for turning JavaScript on below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configWebViewFacebook() {
        binding.webViewFacebook.getSettings().setJavaScriptEnabled(true);
        binding.webViewFacebook.getSettings().setDomStorageEnabled(true);
        binding.webViewFacebook.getSettings().setAllowFileAccess(true);
        binding.webViewFacebook.getSettings().setBuiltInZoomControls(true);
        // Set before loadUrl so that the very first page load already reports through this client.
        binding.webViewFacebook.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only https links load inside this WebView, through loadUrl alone; returning true
                // cancels the WebView's own navigation, for any scheme.
                if (url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, later navigations included; once the first page
                // is up, repeating these calls changes nothing.
                binding.progressBarWebViewFacebook.setVisibility(View.GONE);
                binding.webViewFacebook.setVisibility(View.VISIBLE);
            }
        });
        binding.webViewFacebook.loadUrl("https://www.facebook.com/ExampleSchoolPage/");
    }

}
