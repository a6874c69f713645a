/*
 * Binds the view_feed_series_preview_stat layout: a LinearLayout root holding a SeriesStatView and
 * a nested LinearLayout. inflate creates the root without attaching it, attaches it on request,
 * then calls bind. bind casts the root first, then requires both children and throws naming the
 * first missing id.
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
import com.meltatra.longtunman.common.series.view.SeriesStatView;

public final class SelbeZoPreviewStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, cast in bind, so it is the same object as getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SeriesStatView vSeriesStat;

  @NonNull
  public final LinearLayout vSeriesStatLayout;

  private SelbeZoPreviewStatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SeriesStatView vSeriesStat,
      @NonNull LinearLayout vSeriesStatLayout) {
    this.rootView = rootView;
    this.container = container;
    this.vSeriesStat = vSeriesStat;
    this.vSeriesStatLayout = vSeriesStatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelbeZoPreviewStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; the branch below attaches it, with a non-null parent, only
    // when asked.
    View root = inflater.inflate(R.layout.view_feed_series_preview_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelbeZoPreviewStatBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast precedes the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.vSeriesStat;
      SeriesStatView vSeriesStat = ViewBindings.findChildViewById(rootView, id);
      if (vSeriesStat == null) {
        break missingId;
      }

      id = R.id.vSeriesStatLayout;
      LinearLayout vSeriesStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSeriesStatLayout == null) {
        break missingId;
      }

      return new SelbeZoPreviewStatBinding((LinearLayout) rootView, container, vSeriesStat,
          vSeriesStatLayout);
    }
    // With both children missing, vSeriesStat is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
