/*
 * Binds the activity_view_schedule_pdf layout, exposing two LinearLayouts, an ImageView and a
 * ProgressBar found beneath a ScrollView root. inflate builds the tree and passes its root to
 * bind. bind checks the four children in a fixed order before calling the private constructor.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ActivityViewSchedulePdfBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with the narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerBarMsg;

  @NonNull
  public final ImageView imageViewNotFoundSchedule;

  @NonNull
  public final ProgressBar progressBarSchedule;

  private ActivityViewSchedulePdfBinding(
      @NonNull ScrollView rootView,
      @NonNull LinearLayout container,
      @NonNull LinearLayout containerBarMsg,
      @NonNull ImageView imageViewNotFoundSchedule,
      @NonNull ProgressBar progressBarSchedule
  ) {
    this.rootView = rootView;
    this.container = container;
    this.containerBarMsg = containerBarMsg;
    this.imageViewNotFoundSchedule = imageViewNotFoundSchedule;
    this.progressBarSchedule = progressBarSchedule;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewSchedulePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is unattached and has no parent to derive
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewSchedulePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_schedule_pdf, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewSchedulePdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out leaves id at the first view not found, and views after it are not searched.
    missingId: {
      // findChildViewById searches below the root, so an id carried by the root itself would not
      // be found here.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_bar_msg;
      LinearLayout containerBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (containerBarMsg == null) {
        break missingId;
      }

      id = R.id.image_view_not_found_schedule;
      ImageView imageViewNotFoundSchedule = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotFoundSchedule == null) {
        break missingId;
      }

      id = R.id.progress_bar_schedule;
      ProgressBar progressBarSchedule = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSchedule == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView and throws ClassCastException
      // otherwise.
      return new ActivityViewSchedulePdfBinding((ScrollView) rootView, container, containerBarMsg,
          imageViewNotFoundSchedule, progressBarSchedule);
    }
    // For example, if only progress_bar_schedule is absent, the first three lookups pass, id ends
    // as R.id.progress_bar_schedule, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
