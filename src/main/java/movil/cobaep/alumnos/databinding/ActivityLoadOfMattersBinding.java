/*
 * Binds the layout used for entering subjects row by row: two buttons, two auto-complete text
 * views and two start/end hour fields, each with its TextInputLayout. inflate builds the tree from
 * R.layout.activity_load_of_matters and hands it to bind. bind resolves the eight views in a fixed
 * order, so the order of the checks decides which id an error names. Only when all eight lookups
 * succeed does bind call the private constructor. This means every public field of a live instance
 * refers to a view inside the ScrollView returned by getRoot.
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

public final class ActivityLoadOfMattersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddRow;

  @NonNull
  public final Button btnFinish;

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

  /**
   * Stores the eight references as final fields, so they cannot be swapped later; a new layout
   * needs a new binding from bind.
   */
  private ActivityLoadOfMattersBinding(@NonNull ScrollView rootView, @NonNull Button btnAddRow,
      @NonNull Button btnFinish, @NonNull AppCompatAutoCompleteTextView spinnerDaysOfWeek,
      @NonNull AppCompatAutoCompleteTextView spinnerNamesOfMatter,
      @NonNull TextInputEditText tieHourEnd, @NonNull TextInputEditText tieHourStart,
      @NonNull TextInputLayout tilHourEnd, @NonNull TextInputLayout tilHourStart) {
    this.rootView = rootView;
    this.btnAddRow = btnAddRow;
    this.btnFinish = btnFinish;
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
  public static ActivityLoadOfMattersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent to take layout parameters
    // from and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadOfMattersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the attach step below is done separately, so
    // each call returns a binding for a fresh view tree whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_load_of_matters, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null on this path; a null parent with attachToParent true
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadOfMattersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_row;
      Button btnAddRow = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRow == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.spinner_days_of_week;
      // The declared type decides the cast, so a view with this id that is of another class throws
      // ClassCastException rather than taking the missing-view path.
      AppCompatAutoCompleteTextView spinnerDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.spinner_names_of_matter;
      AppCompatAutoCompleteTextView spinnerNamesOfMatter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNamesOfMatter == null) {
        break missingId;
      }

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

      // Passing rootView as a ScrollView means bind only works on trees whose root is a
      // ScrollView.
      return new ActivityLoadOfMattersBinding((ScrollView) rootView, btnAddRow, btnFinish,
          spinnerDaysOfWeek, spinnerNamesOfMatter, tieHourEnd, tieHourStart, tilHourEnd,
          tilHourStart);
    }
    // The message carries the resource name of the first id not found, so if both tieHourEnd and
    // tilHourStart are missing it names id/tieHourEnd and stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
