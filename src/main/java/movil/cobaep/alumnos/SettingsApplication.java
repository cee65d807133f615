/*
 * Shows the app's settings and ties each preference to an action: opening the enrollment screen,
 * reapplying the theme, wiping user data, or removing keys from the default shared preferences.
 * The activity places the fragment once. The fragment looks up each preference by its key string
 * and attaches a click listener. That listener runs the action with the fragment's context and
 * then, where one is given, shows a short toast.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import java.util.Objects;
import java.util.function.Consumer;

import movil.cobaep.alumnos.databinding.ActivitySettingsApplicationBinding;

/**
 * Settings screen: hosts the preferences of R.xml.preferences in its FrameLayout.
 */
public class SettingsApplication extends AppCompatActivity {

    private ActivitySettingsApplicationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsApplicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Throws at once when the theme gives no action bar, instead of failing on a null later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.containerMainSettings.getId(), new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);

            // A click listener runs after a switch has stored its new value.
            onClick(R.string.preferences_key_edit_enrollment, context ->
                    startActivity(new Intent(context, EnrollmentStudent.class)));
            // UtilMethods reads the switch's stored value, so the night mode follows what the
            // switch now shows.
            onClick(R.string.preferences_key_enable_dark_mode, UtilMethods::setDayNightTheme);
            onClick(R.string.preferences_key_delete_data, context -> {
                new RemoveAllDataUser(context).removeAllDataUser();
                showMessageUser(context, "¡Datos eliminados correctamente!");
            });
            onClick(R.string.preferences_key_restore_enrollment, context -> {
                // Only the stored enrollment is removed; other keys and data stay.
                getEditor(context).remove("enrollmentStudent").apply();
                showMessageUser(context, "¡Matricula restablecida correctamente!");
            });
            onClick(R.string.preferences_key_restore_config_data, context -> {
                // Removed keys read back as the defaults the screens use: null and 0.
                getEditor(context).remove("previousEnrollmentValidation")
                        .remove("currentSemester")
                        .remove("subjectNamesStudentValidation")
                        .remove("countSubjectNamesStudent")
                        .remove("countProfileTeachersStudent")
                        .remove("hasChangedEnrollment")
                        .apply();
                showMessageUser(context, "¡Datos de configuración restablecidos correctamente!");
            });
        }

        private void onClick(int keyId, Consumer<Context> action) {
            // Throws a NullPointerException when the XML has no preference under this key, so a
            // renamed key fails as soon as the screen opens.
            Preference preference = Objects.requireNonNull(findPreference(getString(keyId)));
            preference.setOnPreferenceClickListener(clicked -> {
                // requireContext is read at click time, while the fragment is attached; returning
                // true marks the click as handled.
                action.accept(requireContext());
                return true;
            });
        }

        private SharedPreferences.Editor getEditor(Context context) {
            return PreferenceManager.getDefaultSharedPreferences(context).edit();
        }

        private void showMessageUser(Context context, String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
