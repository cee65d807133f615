/*
 * An activity that only inflates its view-bound layout and shows it. It reads no extras and sets
 * no listeners.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import movil.cobaep.alumnos.databinding.ActivityRedirectBinding;

public class Redirect extends AppCompatActivity {

    private ActivityRedirectBinding binding;
    private final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRedirectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
