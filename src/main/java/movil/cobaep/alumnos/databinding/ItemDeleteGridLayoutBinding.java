/*
 * Binds the item_delete_grid_layout row, whose LinearLayout root holds a CheckBox and four
 * TextViews. The root is also exposed as rowContentDeleteMatters, so getRoot and that field return
 * the same object. inflate passes the new root to bind, which checks the five child ids in order
 * and throws on the first one missing.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ItemDeleteGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDeleteSelected;

  @NonNull
  public final TextView idMatterHidden;

  /**
   * Same object as rootView; it is set from the root rather than found by a lookup.
   */
  @NonNull
  public final LinearLayout rowContentDeleteMatters;

  @NonNull
  public final TextView tvHourEnd;

  @NonNull
  public final TextView tvHourStart;

  @NonNull
  public final TextView tvMatter;

  private ItemDeleteGridLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull CheckBox cbDeleteSelected,
      @NonNull TextView idMatterHidden,
      @NonNull LinearLayout rowContentDeleteMatters,
      @NonNull TextView tvHourEnd,
      @NonNull TextView tvHourStart,
      @NonNull TextView tvMatter
  ) {
    this.rootView = rootView;
    this.cbDeleteSelected = cbDeleteSelected;
    this.idMatterHidden = idMatterHidden;
    this.rowContentDeleteMatters = rowContentDeleteMatters;
    this.tvHourEnd = tvHourEnd;
    this.tvHourStart = tvHourStart;
    this.tvMatter = tvMatter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout params. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_delete_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteGridLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // If the checkbox is missing, the block exits here, and the remaining lookups and the root
      // cast are skipped.
      id = R.id.cb_delete_selected;
      CheckBox cbDeleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteSelected == null) {
        break missingId;
      }

      id = R.id.id_matter_hidden;
      TextView idMatterHidden = ViewBindings.findChildViewById(rootView, id);
      if (idMatterHidden == null) {
        break missingId;
      }

      // This field is the root itself, taken by a cast rather than by a lookup, since
      // findChildViewById searches only below the root. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout rowContentDeleteMatters = (LinearLayout) rootView;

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

      return new ItemDeleteGridLayoutBinding((LinearLayout) rootView, cbDeleteSelected,
          idMatterHidden, rowContentDeleteMatters, tvHourEnd, tvHourStart, tvMatter);
    }
    // For example, with only tv_hour_start absent, cb_delete_selected, id_matter_hidden and
    // tv_hour_end pass. id is left at R.id.tv_hour_start, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
