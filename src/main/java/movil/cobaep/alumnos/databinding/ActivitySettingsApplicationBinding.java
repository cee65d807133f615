/*
 * Binds the activity_settings_application layout, whose root is a FrameLayout and which needs no
 * child lookups. getRoot and containerMainSettings refer to the same FrameLayout object, so code
 * can use either to reach the container.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import movil.cobaep.alumnos.R;

public final class ActivitySettingsApplicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerMainSettings;

  private ActivitySettingsApplicationBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout containerMainSettings
  ) {
    this.rootView = rootView;
    this.containerMainSettings = containerMainSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsApplicationBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so this null check is the only guard before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout containerMainSettings = (FrameLayout) rootView;

    return new ActivitySettingsApplicationBinding((FrameLayout) rootView, containerMainSettings);
  }
}
