/*
 * Binds the view_series_detail_header layout: a LinearLayout root holding three custom section
 * views for author, detail and introduction. bind finds each one by its ID in that order and
 * throws a NullPointerException naming the first one that is absent. inflate builds the tree
 * unattached, adds it to the parent if asked, and hands the root to bind. getRoot returns that
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailAuthorView;
import com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailDetailView;
import com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailIntroductionView;

public final class SeriesDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeriesDetailAuthorView authorView;

  @NonNull
  public final SeriesDetailDetailView detailView;

  @NonNull
  public final SeriesDetailIntroductionView introductionView;

  /**
   * The three section views have distinct types. The compiler therefore rejects any call that
   * passes them in the wrong order.
   */
  private SeriesDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SeriesDetailAuthorView authorView,
      @NonNull SeriesDetailDetailView detailView,
      @NonNull SeriesDetailIntroductionView introductionView) {
    this.rootView = rootView;
    this.authorView = authorView;
    this.detailView = detailView;
    this.introductionView = introductionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind sees the new root, not the parent.
    View root = inflater.inflate(R.layout.view_series_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs map to fields as follows: vSeriesAuthor to authorView, vSeriesDetail to detailView,
      // vSeriesIntroduction to introductionView. With both vSeriesAuthor and vSeriesIntroduction
      // absent, only vSeriesAuthor is reported.
      id = R.id.vSeriesAuthor;
      SeriesDetailAuthorView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.vSeriesDetail;
      SeriesDetailDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.vSeriesIntroduction;
      // If a view exists under this ID but is of another class, the generic return's cast throws a
      // ClassCastException here.
      SeriesDetailIntroductionView introductionView = ViewBindings.findChildViewById(rootView, id);
      if (introductionView == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed. The root must be a
      // LinearLayout, or this cast throws.
      return new SeriesDetailHeaderBinding((LinearLayout) rootView, authorView, detailView,
          introductionView);
    }
    // Reached only through a break. The failed ID's resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
