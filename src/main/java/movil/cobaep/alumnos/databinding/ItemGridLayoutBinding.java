package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

/**
 * Fila de la rejilla.
 *
 * Una fila es un objeto LinearLayout con cuadros de textos TextView.
 */
public final class ItemGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Es la vista raiz.
   *
   * LinearLayout que representa una fila con la informacion de una
   * materia.
   */
  @NonNull
  public final LinearLayout rowContentMatters;

  /**
   * Es el TextView que contiene la informacion de la hora en que termina una
   * clase.
   */
  @NonNull
  public final TextView tvHourEnd;

  /**
   * Es el TextView que contiene la informacion de la hora en que inicia una
   * clase.
   */
  @NonNull
  public final TextView tvHourStart;

  /**
   * Es el TextView donde va el nombre de la materia.
   */
  @NonNull
  public final TextView tvMatter;

  private ItemGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowContentMatters, @NonNull TextView tvHourEnd,
      @NonNull TextView tvHourStart, @NonNull TextView tvMatter) {
    this.rootView = rootView;
    this.rowContentMatters = rowContentMatters;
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
  public static ItemGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps the row's layout_ attributes as layout
    // parameters. The addView step below then attaches it, and only works when a parent was given.
    View root = inflater.inflate(R.layout.item_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup records its id first, so a break leaves id pointing at the view that could not
    // be found.
    missingId: {
      // The whole row is the root view, so rowContentMatters is the same object that getRoot()
      // returns. Casting a root of another type throws ClassCastException before any child is
      // searched.
      LinearLayout rowContentMatters = (LinearLayout) rootView;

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

      return new ItemGridLayoutBinding((LinearLayout) rootView, rowContentMatters, tvHourEnd,
          tvHourStart, tvMatter);
    }
    // The resource name identifies the first child absent from the row layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
