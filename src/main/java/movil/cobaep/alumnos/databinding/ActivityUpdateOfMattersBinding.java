/*
 * Binds the activity_update_of_matters layout, a ScrollView root holding a Button, two
 * AppCompatAutoCompleteTextView fields, and two TextInputEditText fields, each paired with a
 * TextInputLayout. Callers get a ready instance from inflate or bind and reach the views through
 * the final public fields. bind either finds all seven children or throws, so the fields never
 * hold null.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import movil.cobaep.alumnos.R;

public final class ActivityUpdateOfMattersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUpdateRow;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerDaysOfWeek;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerNamesOfMatter;

  @NonNull
  public final TextInputEditText tieHourEnd;

  @NonNull
  public final TextInputEditText tieHourStart;

  @NonNull
  public final TextInputLayout tilHourEnd;

  @NonNull
  public final TextInputLayout tilHourStart;

  private ActivityUpdateOfMattersBinding(
      @NonNull ScrollView rootView,
      @NonNull Button btnUpdateRow,
      @NonNull AppCompatAutoCompleteTextView spinnerDaysOfWeek,
      @NonNull AppCompatAutoCompleteTextView spinnerNamesOfMatter,
      @NonNull TextInputEditText tieHourEnd,
      @NonNull TextInputEditText tieHourStart,
      @NonNull TextInputLayout tilHourEnd,
      @NonNull TextInputLayout tilHourStart
  ) {
    this.rootView = rootView;
    this.btnUpdateRow = btnUpdateRow;
    this.spinnerDaysOfWeek = spinnerDaysOfWeek;
    this.spinnerNamesOfMatter = spinnerNamesOfMatter;
    this.tieHourEnd = tieHourEnd;
    this.tieHourStart = tieHourStart;
    this.tilHourEnd = tilHourEnd;
    this.tilHourStart = tilHourStart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateOfMattersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateOfMattersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the parent's layout params
    // while letting bind run on the root alone. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_of_matters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateOfMattersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of the block with id still set to the missing view, which
    // skips construction.
    missingId: {
      id = R.id.btn_update_row;
      Button btnUpdateRow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateRow == null) {
        break missingId;
      }

      id = R.id.spinner_days_of_week;
      AppCompatAutoCompleteTextView spinnerDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.spinner_names_of_matter;
      AppCompatAutoCompleteTextView spinnerNamesOfMatter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNamesOfMatter == null) {
        break missingId;
      }

      // These ids are camel case, unlike the snake case ids above. Each must match the layout's id
      // exactly, or the R.id constant will not exist.
      id = R.id.tieHourEnd;
      TextInputEditText tieHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (tieHourEnd == null) {
        break missingId;
      }

      id = R.id.tieHourStart;
      TextInputEditText tieHourStart = ViewBindings.findChildViewById(rootView, id);
      if (tieHourStart == null) {
        break missingId;
      }

      id = R.id.tilHourEnd;
      TextInputLayout tilHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (tilHourEnd == null) {
        break missingId;
      }

      id = R.id.tilHourStart;
      TextInputLayout tilHourStart = ViewBindings.findChildViewById(rootView, id);
      if (tilHourStart == null) {
        break missingId;
      }

      // Three pairs of parameters share a type: the auto-complete views, the edit texts and the
      // input layouts. Swapping arguments within a pair would compile but bind the wrong views.
      return new ActivityUpdateOfMattersBinding((ScrollView) rootView, btnUpdateRow,
          spinnerDaysOfWeek, spinnerNamesOfMatter, tieHourEnd, tieHourStart, tilHourEnd,
          tilHourStart);
    }
    // getResourceName turns the int id into a readable name, for example package:id/tilHourStart
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
