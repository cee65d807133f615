/*
 * Binds the enrollment layout to typed view references. inflate builds the view tree from
 * R.layout.activity_enrollment_student and passes it to bind, which looks up the two buttons, the
 * text field, its wrapping layout and the warning text by id. An instance is built only after all
 * five lookups succeed, so every public field is non-null once an object exists. If a view is not
 * found, bind throws a NullPointerException that names the first id it could not find. getRoot
 * returns the ScrollView at the top of the tree.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import movil.cobaep.alumnos.R;

public final class ActivityEnrollmentStudentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEditEnrollment;

  @NonNull
  public final Button btnSaveEnrollment;

  @NonNull
  public final TextInputEditText tieEnrollment;

  @NonNull
  public final TextInputLayout tilEnrollment;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so bind is the only way to get an instance; the references are stored unchecked
   * because bind has already rejected nulls.
   */
  private ActivityEnrollmentStudentBinding(@NonNull ScrollView rootView,
      @NonNull Button btnEditEnrollment, @NonNull Button btnSaveEnrollment,
      @NonNull TextInputEditText tieEnrollment, @NonNull TextInputLayout tilEnrollment,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnEditEnrollment = btnEditEnrollment;
    this.btnSaveEnrollment = btnSaveEnrollment;
    this.tieEnrollment = tieEnrollment;
    this.tilEnrollment = tilEnrollment;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrollmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so the parent only supplies layout
    // parameters and attaching is done by hand below; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_enrollment_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollmentStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_edit_enrollment;
      Button btnEditEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (btnEditEnrollment == null) {
        break missingId;
      }

      id = R.id.btn_save_enrollment;
      Button btnSaveEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEnrollment == null) {
        break missingId;
      }

      id = R.id.tieEnrollment;
      TextInputEditText tieEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (tieEnrollment == null) {
        break missingId;
      }

      id = R.id.tilEnrollment;
      TextInputLayout tilEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (tilEnrollment == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView; any other root type throws
      // ClassCastException, even after every lookup has passed.
      return new ActivityEnrollmentStudentBinding((ScrollView) rootView, btnEditEnrollment,
          btnSaveEnrollment, tieEnrollment, tilEnrollment, tvWarning);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so a layout missing only
    // tv_warning gives a message ending in id/tv_warning; lookups run in the order above, so if
    // several views are missing only the first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
