/*
 * Binds the account-profile layout to typed references: the sign-in, cache-clearing and
 * visit-modules buttons, a profile image, two LinearLayouts and several labels and value texts.
 * inflate builds the tree from R.layout.activity_login_microsoft_profile and hands it to bind.
 * bind checks twelve ids one after another and keeps the current id in a local variable. The first
 * id not found leaves the labelled block and becomes the error message. Only a tree that contains
 * all twelve views produces an instance, so callers never need null checks on its fields. getRoot
 * returns the ScrollView that holds them.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ActivityLoginMicrosoftProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button clearCache;

  @NonNull
  public final LinearLayout contentVisitModules;

  @NonNull
  public final TextView currentUser;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelJobTitle;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final ImageView profileImg;

  @NonNull
  public final LinearLayout profileView;

  @NonNull
  public final Button signIn;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final Button visitModules;

  /**
   * Private; instances come only from bind, after every argument has been checked to be non-null.
   */
  private ActivityLoginMicrosoftProfileBinding(@NonNull ScrollView rootView,
      @NonNull Button clearCache, @NonNull LinearLayout contentVisitModules,
      @NonNull TextView currentUser, @NonNull TextView labelEmail, @NonNull TextView labelJobTitle,
      @NonNull TextView labelName, @NonNull ImageView profileImg,
      @NonNull LinearLayout profileView, @NonNull Button signIn, @NonNull TextView tvEmail,
      @NonNull TextView tvJobTitle, @NonNull Button visitModules) {
    this.rootView = rootView;
    this.clearCache = clearCache;
    this.contentVisitModules = contentVisitModules;
    this.currentUser = currentUser;
    this.labelEmail = labelEmail;
    this.labelJobTitle = labelJobTitle;
    this.labelName = labelName;
    this.profileImg = profileImg;
    this.profileView = profileView;
    this.signIn = signIn;
    this.tvEmail = tvEmail;
    this.tvJobTitle = tvJobTitle;
    this.visitModules = visitModules;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMicrosoftProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form gives no parent, so the root has no container to take layout parameters from
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMicrosoftProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose, so attaching is done only by the explicit addView below and
    // happens at most once.
    View root = inflater.inflate(R.layout.activity_login_microsoft_profile, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMicrosoftProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids keep their layout spelling: camelCase ids such as clearCache stay as they are, while
      // snake_case ids such as current_user become camelCase locals and fields such as
      // currentUser.
      id = R.id.clearCache;
      Button clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.contentVisitModules;
      LinearLayout contentVisitModules = ViewBindings.findChildViewById(rootView, id);
      if (contentVisitModules == null) {
        break missingId;
      }

      id = R.id.current_user;
      TextView currentUser = ViewBindings.findChildViewById(rootView, id);
      if (currentUser == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.label_job_title;
      TextView labelJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelJobTitle == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.profile_img;
      // A view found under this id but of another class fails the implicit cast to ImageView with
      // ClassCastException, not the missing-id error.
      ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.profileView;
      LinearLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.signIn;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.visitModules;
      Button visitModules = ViewBindings.findChildViewById(rootView, id);
      if (visitModules == null) {
        break missingId;
      }

      // The cast means the layout's root must be a ScrollView; the twelve arguments follow the
      // constructor's parameter order, which is alphabetical by field name.
      return new ActivityLoginMicrosoftProfileBinding((ScrollView) rootView, clearCache,
          contentVisitModules, currentUser, labelEmail, labelJobTitle, labelName, profileImg,
          profileView, signIn, tvEmail, tvJobTitle, visitModules);
    }
    // If, for example, profileView is the first id not found, the message ends in id/profileView,
    // and signIn and the ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
