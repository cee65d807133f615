/*
 * Binds the delete-of-matters layout: a delete button and its container, the schedule grid, the
 * day picker and the header text views. Both inflate overloads delegate to bind, which requires
 * all eight views under a NestedScrollView root. When any one is missing, bind throws and names
 * the first ID it could not find.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ActivityDeleteOfMattersBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; every bound field is a descendant of it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnDeleteMatter;

  @NonNull
  public final LinearLayout contentBtnDeleteMatter;

  @NonNull
  public final RecyclerView recyclerGridView;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerDaysOfWeek;

  @NonNull
  public final LinearLayout thTvTitlesSchedule;

  @NonNull
  public final TextView tvHourEnd;

  @NonNull
  public final TextView tvHourStart;

  @NonNull
  public final TextView tvMatter;

  /**
   * Private; bind is the only caller, and only after all eight lookups have succeeded.
   */
  private ActivityDeleteOfMattersBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnDeleteMatter, @NonNull LinearLayout contentBtnDeleteMatter,
      @NonNull RecyclerView recyclerGridView, @NonNull AppCompatAutoCompleteTextView spinnerDaysOfWeek,
      @NonNull LinearLayout thTvTitlesSchedule, @NonNull TextView tvHourEnd,
      @NonNull TextView tvHourStart, @NonNull TextView tvMatter) {
    this.rootView = rootView;
    this.btnDeleteMatter = btnDeleteMatter;
    this.contentBtnDeleteMatter = contentBtnDeleteMatter;
    this.recyclerGridView = recyclerGridView;
    this.spinnerDaysOfWeek = spinnerDaysOfWeek;
    this.thTvTitlesSchedule = thTvTitlesSchedule;
    this.tvHourEnd = tvHourEnd;
    this.tvHourStart = tvHourStart;
    this.tvMatter = tvMatter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteOfMattersBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller adds getRoot itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteOfMattersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens afterward, so
    // bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.activity_delete_of_matters, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteOfMattersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order: if both btn_delete_matter and tv_matter are missing, only
      // btn_delete_matter's ID is reported.
      id = R.id.btn_delete_matter;
      Button btnDeleteMatter = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMatter == null) {
        break missingId;
      }

      id = R.id.content_btn_delete_matter;
      LinearLayout contentBtnDeleteMatter = ViewBindings.findChildViewById(rootView, id);
      if (contentBtnDeleteMatter == null) {
        break missingId;
      }

      id = R.id.recyclerGridView;
      RecyclerView recyclerGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGridView == null) {
        break missingId;
      }

      id = R.id.spinner_days_of_week;
      AppCompatAutoCompleteTextView spinnerDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.th_tv_titles_schedule;
      LinearLayout thTvTitlesSchedule = ViewBindings.findChildViewById(rootView, id);
      if (thTvTitlesSchedule == null) {
        break missingId;
      }

      id = R.id.tv_hour_end;
      TextView tvHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvHourEnd == null) {
        break missingId;
      }

      id = R.id.tv_hour_start;
      TextView tvHourStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHourStart == null) {
        break missingId;
      }

      id = R.id.tv_matter;
      TextView tvMatter = ViewBindings.findChildViewById(rootView, id);
      if (tvMatter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityDeleteOfMattersBinding((NestedScrollView) rootView, btnDeleteMatter,
          contentBtnDeleteMatter, recyclerGridView, spinnerDaysOfWeek, thTvTitlesSchedule,
          tvHourEnd, tvHourStart, tvMatter);
    }
    // id still names the view whose lookup returned null, and getResourceName expands it into the
    // full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
