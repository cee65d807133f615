/*
 * Binds the activity_report_card_student layout, which holds seven buttons, a LinearLayout, a
 * ProgressBar and two TextViews beneath a ScrollView root. inflate produces the view tree and
 * passes its root to bind. bind finds each required child by id and builds the instance through
 * the private constructor, and getRoot hands the root back. No field holds null once an instance
 * exists, because bind throws before constructing if any lookup fails.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ActivityReportCardStudentBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDownloadPdf;

  @NonNull
  public final Button btnFifthGrade;

  @NonNull
  public final Button btnFirstGrade;

  @NonNull
  public final Button btnFourGrade;

  @NonNull
  public final Button btnSecondGrade;

  @NonNull
  public final Button btnSixthGrade;

  @NonNull
  public final Button btnThirdGrade;

  @NonNull
  public final LinearLayout pdfLayout;

  @NonNull
  public final ProgressBar progressBarReportCard;

  @NonNull
  public final TextView tvInfoDownload;

  @NonNull
  public final TextView tvInfoSupport;

  /**
   * Private, so bind, which checks every view first, is the only way to create an instance.
   */
  private ActivityReportCardStudentBinding(
      @NonNull ScrollView rootView,
      @NonNull Button btnDownloadPdf,
      @NonNull Button btnFifthGrade,
      @NonNull Button btnFirstGrade,
      @NonNull Button btnFourGrade,
      @NonNull Button btnSecondGrade,
      @NonNull Button btnSixthGrade,
      @NonNull Button btnThirdGrade,
      @NonNull LinearLayout pdfLayout,
      @NonNull ProgressBar progressBarReportCard,
      @NonNull TextView tvInfoDownload,
      @NonNull TextView tvInfoSupport
  ) {
    this.rootView = rootView;
    this.btnDownloadPdf = btnDownloadPdf;
    this.btnFifthGrade = btnFifthGrade;
    this.btnFirstGrade = btnFirstGrade;
    this.btnFourGrade = btnFourGrade;
    this.btnSecondGrade = btnSecondGrade;
    this.btnSixthGrade = btnSixthGrade;
    this.btnThirdGrade = btnThirdGrade;
    this.pdfLayout = pdfLayout;
    this.progressBarReportCard = progressBarReportCard;
    this.tvInfoDownload = tvInfoDownload;
    this.tvInfoSupport = tvInfoSupport;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportCardStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCardStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. The parent only serves to build layout
    // params, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_report_card_student, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCardStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, so if more than one view is missing, the first one in this
    // order is the one reported.
    missingId: {
      id = R.id.btn_download_pdf;
      Button btnDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPdf == null) {
        break missingId;
      }

      id = R.id.btn_fifth_grade;
      Button btnFifthGrade = ViewBindings.findChildViewById(rootView, id);
      if (btnFifthGrade == null) {
        break missingId;
      }

      id = R.id.btn_first_grade;
      Button btnFirstGrade = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstGrade == null) {
        break missingId;
      }

      id = R.id.btn_four_grade;
      Button btnFourGrade = ViewBindings.findChildViewById(rootView, id);
      if (btnFourGrade == null) {
        break missingId;
      }

      id = R.id.btn_second_grade;
      Button btnSecondGrade = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondGrade == null) {
        break missingId;
      }

      id = R.id.btn_sixth_grade;
      Button btnSixthGrade = ViewBindings.findChildViewById(rootView, id);
      if (btnSixthGrade == null) {
        break missingId;
      }

      id = R.id.btn_third_grade;
      Button btnThirdGrade = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdGrade == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      LinearLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_report_card;
      ProgressBar progressBarReportCard = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReportCard == null) {
        break missingId;
      }

      id = R.id.tv_info_download;
      TextView tvInfoDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDownload == null) {
        break missingId;
      }

      id = R.id.tv_info_support;
      TextView tvInfoSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSupport == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the Button type, so a swap would still compile but bind the wrong buttons.
      return new ActivityReportCardStudentBinding((ScrollView) rootView, btnDownloadPdf,
          btnFifthGrade, btnFirstGrade, btnFourGrade, btnSecondGrade, btnSixthGrade, btnThirdGrade,
          pdfLayout, progressBarReportCard, tvInfoDownload, tvInfoSupport);
    }
    // For example, with only btn_four_grade absent, the first three lookups succeed and id holds
    // R.id.btn_four_grade. The exception then names that view through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
