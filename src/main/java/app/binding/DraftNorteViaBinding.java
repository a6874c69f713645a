/*
 * Binds the view_draft_series_preview layout, whose RelativeLayout root is also exposed as
 * seriesContainer. bind takes the root by cast and finds the NorteViaView child vSeries by id. If
 * vSeries is absent, bind throws a NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.NorteViaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DraftNorteViaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout seriesContainer;

  @NonNull
  public final NorteViaView seriesView;

  private DraftNorteViaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout seriesContainer, @NonNull NorteViaView vSeries) {
    this.rootView = rootView;
    this.seriesContainer = seriesContainer;
    this.seriesView = vSeries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftNorteViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_draft_series_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftNorteViaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // The cast runs before vSeries is checked, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing vSeries could be reported.
      RelativeLayout seriesContainer = (RelativeLayout) rootView;

      id = R.id.vSeries;
      NorteViaView vSeries = ViewBindings.findChildViewById(rootView, id);
      if (vSeries == null) {
        break missingId;
      }

      // rootView and seriesContainer are passed as two arguments but are one view.
      return new DraftNorteViaBinding((RelativeLayout) rootView, seriesContainer, vSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
