/*
 * Binds the fragment_series_detail layout: a CoordinatorLayout root with a RecyclerView, a
 * SwipeRefreshLayout and a QuarantinedView. inflate builds the tree under an optional parent and
 * delegates to bind, which finds the three views in that order and returns them in a final holder.
 * A missing view ends bind with a NullPointerException naming the first ID not found, and a root
 * of another type ends it with a ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.QuarantinedView;

public final class SeriesDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final QuarantinedView vQuarantined;

  private SeriesDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull QuarantinedView quarantinedView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.vQuarantined = quarantinedView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout lives under R.id.swipeRefreshLayout while the field is swipeRefresh;
      // keep the two in step when renaming either.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This view is checked last, so it is reported missing only when the list and the refresh
      // layout were both found.
      id = R.id.vQuarantined;
      QuarantinedView quarantinedView = ViewBindings.findChildViewById(rootView, id);
      if (quarantinedView == null) {
        break missingId;
      }

      return new SeriesDetailBinding((CoordinatorLayout) rootView, recyclerView, swipeRefresh,
          quarantinedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
