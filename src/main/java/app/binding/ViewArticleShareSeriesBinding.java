/*
 * Gives typed access to the view_article_share_series layout, whose LinearLayout root must contain
 * a SeriesView at vSeries. inflate creates the tree, adds it to a parent on request, then hands it
 * to bind. bind resolves the child and fails with NullPointerException naming the id if the child
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.series.view.SeriesView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewArticleShareSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeriesView series;

  private ViewArticleShareSeriesBinding(@NonNull LinearLayout rootView,
      @NonNull SeriesView series) {
    this.rootView = rootView;
    this.series = series;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed only for layout params; adding happens explicitly so the inflated root,
   * not the parent, is what bind receives.
   */
  @NonNull
  public static ViewArticleShareSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_share_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleShareSeriesBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.vSeries;
      // The result type is inferred from the assignment, so a view of another class at vSeries
      // raises ClassCastException instead of being reported missing.
      SeriesView series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      return new ViewArticleShareSeriesBinding((LinearLayout) rootView, series);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
