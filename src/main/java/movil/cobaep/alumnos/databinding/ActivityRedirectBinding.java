/*
 * Binds the activity_redirect layout by inflating it, finding a LinearLayout, an ImageView and a
 * TextView below a ScrollView root, and exposing them as final fields. Both inflate methods end in
 * bind. bind is the only caller of the private constructor, so every instance holds all three
 * views.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ActivityRedirectBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentRedirect;

  @NonNull
  public final ImageView imageRedirect;

  @NonNull
  public final TextView tvTextRedirect;

  private ActivityRedirectBinding(
      @NonNull ScrollView rootView,
      @NonNull LinearLayout contentRedirect,
      @NonNull ImageView imageRedirect,
      @NonNull TextView tvTextRedirect
  ) {
    this.rootView = rootView;
    this.contentRedirect = contentRedirect;
    this.imageRedirect = imageRedirect;
    this.tvTextRedirect = tvTextRedirect;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterward, so the parent only supplies layout
    // params. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedirectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block exits on the first missing view and skips construction. Later views are
    // not checked, so only that one id is reported.
    missingId: {
      id = R.id.contentRedirect;
      LinearLayout contentRedirect = ViewBindings.findChildViewById(rootView, id);
      if (contentRedirect == null) {
        break missingId;
      }

      id = R.id.image_redirect;
      ImageView imageRedirect = ViewBindings.findChildViewById(rootView, id);
      if (imageRedirect == null) {
        break missingId;
      }

      id = R.id.tv_text_redirect;
      TextView tvTextRedirect = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRedirect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityRedirectBinding((ScrollView) rootView, contentRedirect, imageRedirect,
          tvTextRedirect);
    }
    // For example, if only tv_text_redirect were absent, id would still hold
    // R.id.tv_text_redirect, and the message would end with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
