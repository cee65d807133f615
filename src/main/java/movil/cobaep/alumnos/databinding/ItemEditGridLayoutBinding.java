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
 * Fila editable de la rejilla.
 *
 * Una fila es un objeto LinearLayout con cuadros de textos TextView.
 */
public final class ItemEditGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idMatterHidden;

  @NonNull
  public final TextView idMatterScheduleHidden;

  /**
   * LinearLayout raiz de la fila, que contiene los TextViews con la
   * informacion del horario.
   */
  @NonNull
  public final LinearLayout rowContentEditMatters;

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

  private ItemEditGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idMatterHidden, @NonNull TextView idMatterScheduleHidden,
      @NonNull LinearLayout rowContentEditMatters, @NonNull TextView tvHourEnd,
      @NonNull TextView tvHourStart, @NonNull TextView tvMatter) {
    this.rootView = rootView;
    this.idMatterHidden = idMatterHidden;
    this.idMatterScheduleHidden = idMatterScheduleHidden;
    this.rowContentEditMatters = rowContentEditMatters;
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
  public static ItemEditGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-based layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes are turned into layout
    // parameters. Attaching happens separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditGridLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its resource id in id before searching, so breaking out of this block
    // leaves id naming the first required child not found. The order of the lookups decides which
    // missing view gets reported.
    missingId: {
      id = R.id.id_matter_hidden;
      TextView idMatterHidden = ViewBindings.findChildViewById(rootView, id);
      if (idMatterHidden == null) {
        break missingId;
      }

      id = R.id.id_matter_schedule_hidden;
      TextView idMatterScheduleHidden = ViewBindings.findChildViewById(rootView, id);
      if (idMatterScheduleHidden == null) {
        break missingId;
      }

      // The row container is the inflated root itself, not a child, so rowContentEditMatters and
      // getRoot() return the same object. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rowContentEditMatters = (LinearLayout) rootView;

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

      return new ItemEditGridLayoutBinding((LinearLayout) rootView, idMatterHidden,
          idMatterScheduleHidden, rowContentEditMatters, tvHourEnd, tvHourStart, tvMatter);
    }
    // Reached only after a break, so the message carries the full resource name of the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
