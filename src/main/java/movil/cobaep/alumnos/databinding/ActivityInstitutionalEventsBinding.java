/*
 * Binds the institutional-events layout to typed references: a download button, an image, two
 * image buttons, a LinearLayout and a progress bar. inflate builds the tree from
 * R.layout.activity_institutional_events and hands it to bind. bind looks up the six views in a
 * fixed order and constructs the binding only when all of them are present. When one is absent it
 * reports the missing id through a NullPointerException rather than returning null. The ScrollView
 * root is kept privately and exposed through getRoot.
 */
package movil.cobaep.alumnos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.cobaep.alumnos.R;

public final class ActivityInstitutionalEventsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDownloadCalendar;

  @NonNull
  public final ImageView imageViewNotFoundCalendar;

  @NonNull
  public final ImageButton imgViewFacebook;

  @NonNull
  public final ImageButton imgViewTwitter;

  @NonNull
  public final LinearLayout pdfLayout;

  @NonNull
  public final ProgressBar progressBarCalendarStudent;

  private ActivityInstitutionalEventsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnDownloadCalendar, @NonNull ImageView imageViewNotFoundCalendar,
      @NonNull ImageButton imgViewFacebook, @NonNull ImageButton imgViewTwitter,
      @NonNull LinearLayout pdfLayout, @NonNull ProgressBar progressBarCalendarStudent) {
    this.rootView = rootView;
    this.btnDownloadCalendar = btnDownloadCalendar;
    this.imageViewNotFoundCalendar = imageViewNotFoundCalendar;
    this.imgViewFacebook = imgViewFacebook;
    this.imgViewTwitter = imgViewTwitter;
    this.pdfLayout = pdfLayout;
    this.progressBarCalendarStudent = progressBarCalendarStudent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstitutionalEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes no parent and never attaches, so the caller receives a detached root
    // and must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstitutionalEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent lets the root take layout parameters
    // from the container without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_institutional_events, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, because the @Nullable parent is only
      // safe to omit when not attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstitutionalEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_download_calendar;
      Button btnDownloadCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCalendar == null) {
        break missingId;
      }

      id = R.id.image_view_not_found_calendar;
      // Each lookup's result is cast to the declared variable's type, so a view with this id that
      // is not an ImageView fails with ClassCastException here instead of being reported as
      // missing.
      ImageView imageViewNotFoundCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotFoundCalendar == null) {
        break missingId;
      }

      id = R.id.img_view_facebook;
      ImageButton imgViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFacebook == null) {
        break missingId;
      }

      id = R.id.img_view_twitter;
      ImageButton imgViewTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgViewTwitter == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      LinearLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_calendar_student;
      ProgressBar progressBarCalendarStudent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCalendarStudent == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root element is a ScrollView.
      return new ActivityInstitutionalEventsBinding((ScrollView) rootView, btnDownloadCalendar,
          imageViewNotFoundCalendar, imgViewFacebook, imgViewTwitter, pdfLayout,
          progressBarCalendarStudent);
    }
    // id still holds the last id tried, which is the one that failed; for example, if pdf_layout
    // is absent, the message names id/pdf_layout and the progress bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
