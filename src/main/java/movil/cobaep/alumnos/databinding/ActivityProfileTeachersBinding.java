/*
 * Binds the teacher-profiles layout to typed references for two LinearLayouts, an image, a
 * progress bar, a RecyclerView and a message text, all under a NestedScrollView root. inflate
 * builds the tree from R.layout.activity_profile_teachers and hands it to bind. bind resolves the
 * six ids in a fixed order and reaches the private constructor only when every lookup returns a
 * view. Otherwise it throws a NullPointerException carrying the resource name of the first missing
 * id. getRoot returns the root with its NestedScrollView type, so callers need no cast.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ActivityProfileTeachersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerNfProfiles;

  @NonNull
  public final ImageView imageNfProfiles;

  @NonNull
  public final ProgressBar progressBarProfileTeachers;

  @NonNull
  public final RecyclerView recyclerViewProfiles;

  @NonNull
  public final TextView tvProfileMsg;

  private ActivityProfileTeachersBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout containerNfProfiles,
      @NonNull ImageView imageNfProfiles, @NonNull ProgressBar progressBarProfileTeachers,
      @NonNull RecyclerView recyclerViewProfiles, @NonNull TextView tvProfileMsg) {
    this.rootView = rootView;
    this.container = container;
    this.containerNfProfiles = containerNfProfiles;
    this.imageNfProfiles = imageNfProfiles;
    this.progressBarProfileTeachers = progressBarProfileTeachers;
    this.recyclerViewProfiles = recyclerViewProfiles;
    this.tvProfileMsg = tvProfileMsg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller gets a detached tree to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false in every case; when attachToParent is true the
    // explicit addView attaches it, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_teachers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileTeachersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_nf_profiles;
      LinearLayout containerNfProfiles = ViewBindings.findChildViewById(rootView, id);
      if (containerNfProfiles == null) {
        break missingId;
      }

      id = R.id.image_nf_profiles;
      ImageView imageNfProfiles = ViewBindings.findChildViewById(rootView, id);
      if (imageNfProfiles == null) {
        break missingId;
      }

      id = R.id.progress_bar_profile_teachers;
      ProgressBar progressBarProfileTeachers = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfileTeachers == null) {
        break missingId;
      }

      // The id is spelled recyclerViewProfiles in camelCase, unlike the snake_case ids around it;
      // the field name matches it directly.
      id = R.id.recyclerViewProfiles;
      // The value is cast to RecyclerView when assigned, so a view with this id of another class
      // throws ClassCastException instead of reaching the missing-id message.
      RecyclerView recyclerViewProfiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfiles == null) {
        break missingId;
      }

      id = R.id.tv_profile_msg;
      TextView tvProfileMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMsg == null) {
        break missingId;
      }

      // Unlike the ScrollView roots of the other layouts here, this layout's root must be a
      // NestedScrollView or the cast throws.
      return new ActivityProfileTeachersBinding((NestedScrollView) rootView, container,
          containerNfProfiles, imageNfProfiles, progressBarProfileTeachers, recyclerViewProfiles,
          tvProfileMsg);
    }
    // id holds the id whose lookup failed; for example, if only tv_profile_msg is absent, all
    // earlier checks pass and the message ends in id/tv_profile_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
