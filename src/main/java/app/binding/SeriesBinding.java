/*
 * Binds the view_series layout, whose root is a BditRoundedCornerView containing a
 * SeriesHeaderView and a SeriesStatView. inflate builds the tree, and bind checks the two
 * children, throwing a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.series.view.SeriesHeaderView;
import com.meltatra.longtunman.common.series.view.SeriesStatView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeriesBinding implements ViewBinding {
  @NonNull
  private final BditRoundedCornerView rootView;

  /**
   * The same object as rootView: bind casts the root once and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final BditRoundedCornerView cornerView;

  @NonNull
  public final SeriesHeaderView headerView;

  @NonNull
  public final SeriesStatView statView;

  private SeriesBinding(@NonNull BditRoundedCornerView rootView,
      @NonNull BditRoundedCornerView cornerView, @NonNull SeriesHeaderView headerView,
      @NonNull SeriesStatView statView) {
    this.rootView = rootView;
    this.cornerView = cornerView;
    this.headerView = headerView;
    this.statView = statView;
  }

  @Override
  @NonNull
  public BditRoundedCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the root is added through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // The root is taken by cast rather than by id lookup, because findChildViewById searches
      // only the root's descendants and would not find the root itself. A root of another type
      // throws ClassCastException before any id is checked.
      BditRoundedCornerView cornerView = (BditRoundedCornerView) rootView;

      id = R.id.vSeriesHeader;
      SeriesHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.vSeriesStat;
      SeriesStatView statView = ViewBindings.findChildViewById(rootView, id);
      if (statView == null) {
        break missingId;
      }

      // cornerView is passed twice: once as the root returned by getRoot, and once as the public
      // field.
      return new SeriesBinding(cornerView, cornerView, headerView, statView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
