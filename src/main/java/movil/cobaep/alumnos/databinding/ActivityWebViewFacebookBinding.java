/*
 * Binds a layout whose LinearLayout root holds a ProgressBar and a WebView. bind looks up the
 * ProgressBar before the WebView, so when both are missing the ProgressBar's id is the one
 * reported.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ActivityWebViewFacebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarWebViewFacebook;

  /**
   * Non-null in every instance, since bind throws instead of constructing when this lookup fails.
   */
  @NonNull
  public final WebView webViewFacebook;

  private ActivityWebViewFacebookBinding(
      @NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarWebViewFacebook,
      @NonNull WebView webViewFacebook
  ) {
    this.rootView = rootView;
    this.progressBarWebViewFacebook = progressBarWebViewFacebook;
    this.webViewFacebook = webViewFacebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the optional parent supplying layout params. attachToParent true
    // requires that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_web_view_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewFacebookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null from either lookup breaks out with id naming that view; the constructor runs only
    // when both were found.
    missingId: {
      id = R.id.progress_bar_web_view_facebook;
      ProgressBar progressBarWebViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWebViewFacebook == null) {
        break missingId;
      }

      id = R.id.web_view_facebook;
      WebView webViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (webViewFacebook == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWebViewFacebookBinding((LinearLayout) rootView,
          progressBarWebViewFacebook, webViewFacebook);
    }
    // getResourceName yields the package:type/entry form of the missing id, which becomes the end
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
