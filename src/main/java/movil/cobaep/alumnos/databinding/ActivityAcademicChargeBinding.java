/*
 * Binds the academic charge layout to typed references for its option buttons, schedule grid, day
 * picker and header text views. Both inflate overloads end in bind, which looks up each required
 * view by ID inside the root. The binding is built only when all fourteen views are found;
 * otherwise bind throws, naming the first missing ID. The layout's root must be a
 * NestedScrollView.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import movil.cobaep.alumnos.R;

public final class ActivityAcademicChargeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot for setContentView or for adding to a
   * container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnAddSchoolMaterial;

  @NonNull
  public final ImageButton btnEditSchoolMaterial;

  @NonNull
  public final ImageButton btnPutSchoolMaterial;

  @NonNull
  public final ImageButton btnRestoreSchoolMaterial;

  @NonNull
  public final Button btnSaveSchedulePdf;

  @NonNull
  public final Button btnViewSchedulePdf;

  @NonNull
  public final LinearLayout layoutOptionsButtons;

  @NonNull
  public final RecyclerView recyclerGridView;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerDaysOfWeek;

  @NonNull
  public final TextInputLayout textFieldSpinnerDays;

  @NonNull
  public final LinearLayout thTvTitlesSchedule;

  @NonNull
  public final TextView tvHourEnd;

  @NonNull
  public final TextView tvHourStart;

  @NonNull
  public final TextView tvMatter;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAcademicChargeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton btnAddSchoolMaterial, @NonNull ImageButton btnEditSchoolMaterial,
      @NonNull ImageButton btnPutSchoolMaterial, @NonNull ImageButton btnRestoreSchoolMaterial,
      @NonNull Button btnSaveSchedulePdf, @NonNull Button btnViewSchedulePdf,
      @NonNull LinearLayout layoutOptionsButtons, @NonNull RecyclerView recyclerGridView,
      @NonNull AppCompatAutoCompleteTextView spinnerDaysOfWeek,
      @NonNull TextInputLayout textFieldSpinnerDays, @NonNull LinearLayout thTvTitlesSchedule,
      @NonNull TextView tvHourEnd, @NonNull TextView tvHourStart, @NonNull TextView tvMatter) {
    this.rootView = rootView;
    this.btnAddSchoolMaterial = btnAddSchoolMaterial;
    this.btnEditSchoolMaterial = btnEditSchoolMaterial;
    this.btnPutSchoolMaterial = btnPutSchoolMaterial;
    this.btnRestoreSchoolMaterial = btnRestoreSchoolMaterial;
    this.btnSaveSchedulePdf = btnSaveSchedulePdf;
    this.btnViewSchedulePdf = btnViewSchedulePdf;
    this.layoutOptionsButtons = layoutOptionsButtons;
    this.recyclerGridView = recyclerGridView;
    this.spinnerDaysOfWeek = spinnerDaysOfWeek;
    this.textFieldSpinnerDays = textFieldSpinnerDays;
    this.thTvTitlesSchedule = thTvTitlesSchedule;
    this.tvHourEnd = tvHourEnd;
    this.tvHourStart = tvHourStart;
    this.tvMatter = tvMatter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademicChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademicChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent generate layout params. Adding afterward
    // keeps the returned value the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_academic_charge, parent, false);
    if (attachToParent) {
      // parent is nullable, but passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademicChargeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several views are missing:
      // btn_add_school_material is checked first and tv_matter last.
      id = R.id.btn_add_school_material;
      ImageButton btnAddSchoolMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSchoolMaterial == null) {
        break missingId;
      }

      id = R.id.btn_edit_school_material;
      ImageButton btnEditSchoolMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSchoolMaterial == null) {
        break missingId;
      }

      id = R.id.btn_put_school_material;
      ImageButton btnPutSchoolMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnPutSchoolMaterial == null) {
        break missingId;
      }

      id = R.id.btn_restore_school_material;
      ImageButton btnRestoreSchoolMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreSchoolMaterial == null) {
        break missingId;
      }

      id = R.id.btn_save_schedule_pdf;
      Button btnSaveSchedulePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSchedulePdf == null) {
        break missingId;
      }

      id = R.id.btn_view_schedule_pdf;
      Button btnViewSchedulePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSchedulePdf == null) {
        break missingId;
      }

      id = R.id.layout_options_buttons;
      LinearLayout layoutOptionsButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsButtons == null) {
        break missingId;
      }

      id = R.id.recyclerGridView;
      RecyclerView recyclerGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGridView == null) {
        break missingId;
      }

      id = R.id.spinner_days_of_week;
      AppCompatAutoCompleteTextView spinnerDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.text_field_spinner_days;
      TextInputLayout textFieldSpinnerDays = ViewBindings.findChildViewById(rootView, id);
      if (textFieldSpinnerDays == null) {
        break missingId;
      }

      id = R.id.th_tv_titles_schedule;
      LinearLayout thTvTitlesSchedule = ViewBindings.findChildViewById(rootView, id);
      if (thTvTitlesSchedule == null) {
        break missingId;
      }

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

      // The cast requires the layout's root element to be a NestedScrollView; any other root type
      // fails here with ClassCastException.
      return new ActivityAcademicChargeBinding((NestedScrollView) rootView, btnAddSchoolMaterial,
          btnEditSchoolMaterial, btnPutSchoolMaterial, btnRestoreSchoolMaterial,
          btnSaveSchedulePdf, btnViewSchedulePdf, layoutOptionsButtons, recyclerGridView,
          spinnerDaysOfWeek, textFieldSpinnerDays, thTvTitlesSchedule, tvHourEnd, tvHourStart,
          tvMatter);
    }
    // Reached only through a break, so id still holds the view whose lookup returned null;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout mismatch surface at inflation time instead of later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
