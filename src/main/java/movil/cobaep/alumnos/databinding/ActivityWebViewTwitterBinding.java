/*
 * Binds a layout whose LinearLayout root contains one WebView, found by id in bind and exposed as
 * a final field; both inflate overloads end in bind.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ActivityWebViewTwitterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewTwitter;

  private ActivityWebViewTwitterBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewTwitter) {
    this.rootView = rootView;
    this.webViewTwitter = webViewTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller adds getRoot to a container itself if
    // it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the code adds the root to parent
    // itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_web_view_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewTwitterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // With a single lookup, the labeled block has one exit: a null WebView skips construction and
    // reaches the throw below.
    missingId: {
      id = R.id.web_view_twitter;
      WebView webViewTwitter = ViewBindings.findChildViewById(rootView, id);
      if (webViewTwitter == null) {
        break missingId;
      }

      return new ActivityWebViewTwitterBinding((LinearLayout) rootView, webViewTwitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
