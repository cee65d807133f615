/*
 * Binds the edit-of-matters layout, which holds the schedule grid, the day picker and the header
 * row but, unlike the delete layout, no buttons. Both inflate overloads end in bind, which
 * requires all six views and throws, naming the first missing one.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityEditOfMattersBinding implements ViewBinding {
  /**
   * Root view of the layout; getRoot returns it for setContentView or for adding to a container.
   */
  @NonNull
  private final NestedScrollView rootView;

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
   * Only bind calls this, so every field holds a view that was actually found.
   */
  private ActivityEditOfMattersBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerGridView, @NonNull AppCompatAutoCompleteTextView spinnerDaysOfWeek,
      @NonNull LinearLayout thTvTitlesSchedule, @NonNull TextView tvHourEnd,
      @NonNull TextView tvHourStart, @NonNull TextView tvMatter) {
    this.rootView = rootView;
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
  public static ActivityEditOfMattersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOfMattersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When asked, the root is added afterward, so the return value
    // stays the root and not the parent.
    View root = inflater.inflate(R.layout.activity_edit_of_matters, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditOfMattersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The grid is checked first and tv_matter last, so with several views missing, the grid's ID
      // is the one reported.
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

      // The cast assumes the layout's root element is a NestedScrollView; any other type throws
      // ClassCastException.
      return new ActivityEditOfMattersBinding((NestedScrollView) rootView, recyclerGridView,
          spinnerDaysOfWeek, thTvTitlesSchedule, tvHourEnd, tvHourStart, tvMatter);
    }
    // Reached only after a break, with id holding the view that was not found; it becomes the
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
