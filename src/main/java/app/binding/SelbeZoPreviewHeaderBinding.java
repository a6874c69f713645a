/*
 * Binds the view_feed_series_preview_header layout: a LinearLayout root around one
 * SeriesHeaderView. bind finds that child by id and stores it, under a renamed field, with the
 * root. A missing child makes bind throw a NullPointerException naming vSeriesHeader.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.series.view.SeriesHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelbeZoPreviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child with id vSeriesHeader; the field name differs from the id.
   */
  @NonNull
  public final SeriesHeaderView seriesHeaderView;

  private SelbeZoPreviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SeriesHeaderView vSeriesHeader) {
    this.rootView = rootView;
    this.seriesHeaderView = vSeriesHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelbeZoPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done next, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_feed_series_preview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelbeZoPreviewHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // The single required child, so it is the only id that can appear in the exception.
      id = R.id.vSeriesHeader;
      SeriesHeaderView vSeriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (vSeriesHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SelbeZoPreviewHeaderBinding((LinearLayout) rootView, vSeriesHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
