/*
 * Binds the item_recycler_profile layout, a LinearLayout row holding a card, an image and two text
 * views, to typed fields. Callers either inflate a new row through the inflate overloads or wrap
 * an already inflated view with bind; both paths end in bind, which resolves every child view by
 * id before the private constructor stores them. Once built, a binding's fields are final and
 * non-null, and getRoot hands back the row to place in a list or parent.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ItemRecyclerProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewImageProfile;

  @NonNull
  public final LinearLayout containerImageProfile;

  @NonNull
  public final LinearLayout containerMatterAndName;

  @NonNull
  public final ImageView imageProfile;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rowProfileTeachers;

  @NonNull
  public final TextView tvMatterTeacher;

  @NonNull
  public final TextView tvNameTeacher;

  private ItemRecyclerProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewImageProfile, @NonNull LinearLayout containerImageProfile,
      @NonNull LinearLayout containerMatterAndName, @NonNull ImageView imageProfile,
      @NonNull LinearLayout rowProfileTeachers, @NonNull TextView tvMatterTeacher,
      @NonNull TextView tvNameTeacher) {
    this.rootView = rootView;
    this.cardViewImageProfile = cardViewImageProfile;
    this.containerImageProfile = containerImageProfile;
    this.containerMatterAndName = containerMatterAndName;
    this.imageProfile = imageProfile;
    this.rowProfileTeachers = rowProfileTeachers;
    this.tvMatterTeacher = tvMatterTeacher;
    this.tvNameTeacher = tvNameTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller is responsible for adding it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the most recently tried resource id, so when a lookup returns null and
    // breaks out, the error below reports exactly that view.
    missingId: {
      id = R.id.card_view_image_profile;
      CardView cardViewImageProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImageProfile == null) {
        break missingId;
      }

      id = R.id.container_image_profile;
      LinearLayout containerImageProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerImageProfile == null) {
        break missingId;
      }

      id = R.id.container_matter_and_name;
      LinearLayout containerMatterAndName = ViewBindings.findChildViewById(rootView, id);
      if (containerMatterAndName == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with a ClassCastException.
      LinearLayout rowProfileTeachers = (LinearLayout) rootView;

      id = R.id.tv_matter_teacher;
      TextView tvMatterTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvMatterTeacher == null) {
        break missingId;
      }

      id = R.id.tv_name_teacher;
      TextView tvNameTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTeacher == null) {
        break missingId;
      }

      return new ItemRecyclerProfileBinding((LinearLayout) rootView, cardViewImageProfile,
          containerImageProfile, containerMatterAndName, imageProfile, rowProfileTeachers,
          tvMatterTeacher, tvNameTeacher);
    }
    // For example, if image_profile is absent, the card and both containers resolve, then the
    // break leaves id set to R.id.image_profile and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
