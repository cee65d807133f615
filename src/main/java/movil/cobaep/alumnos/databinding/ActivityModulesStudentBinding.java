/*
 * Binds the module-menu layout to typed references for four buttons. inflate builds the tree from
 * R.layout.activity_modules_student and passes it to bind. bind checks the four button ids in
 * order. It builds the binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the ScrollView root.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ActivityModulesStudentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnClassSchedule;

  @NonNull
  public final Button btnInstitutionalEvents;

  @NonNull
  public final Button btnReportCard;

  @NonNull
  public final Button btnTeachers;

  /**
   * Private, so every instance comes from bind with four non-null buttons already checked.
   */
  private ActivityModulesStudentBinding(@NonNull ScrollView rootView,
      @NonNull Button btnClassSchedule, @NonNull Button btnInstitutionalEvents,
      @NonNull Button btnReportCard, @NonNull Button btnTeachers) {
    this.rootView = rootView;
    this.btnClassSchedule = btnClassSchedule;
    this.btnInstitutionalEvents = btnInstitutionalEvents;
    this.btnReportCard = btnReportCard;
    this.btnTeachers = btnTeachers;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModulesStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment; the root returned is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModulesStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so the parent only lends layout parameters; the
    // optional attach below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_modules_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModulesStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_class_schedule;
      Button btnClassSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnClassSchedule == null) {
        break missingId;
      }

      id = R.id.btn_institutional_events;
      Button btnInstitutionalEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnInstitutionalEvents == null) {
        break missingId;
      }

      id = R.id.btn_report_card;
      // The lookup result is cast to Button at assignment, so a view with this id of another type
      // throws ClassCastException here.
      Button btnReportCard = ViewBindings.findChildViewById(rootView, id);
      if (btnReportCard == null) {
        break missingId;
      }

      id = R.id.btn_teachers;
      Button btnTeachers = ViewBindings.findChildViewById(rootView, id);
      if (btnTeachers == null) {
        break missingId;
      }

      // Requires a ScrollView root; a different root element makes this cast fail after all four
      // buttons were found.
      return new ActivityModulesStudentBinding((ScrollView) rootView, btnClassSchedule,
          btnInstitutionalEvents, btnReportCard, btnTeachers);
    }
    // Because the checks stop at the first failure, a layout missing both btn_report_card and
    // btn_teachers reports only id/btn_report_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
