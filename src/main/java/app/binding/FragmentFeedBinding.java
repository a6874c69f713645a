/*
 * Binds fragment_feed, a RelativeLayout that holds an update button, a sticky-header recycler
 * view, a swipe-refresh layout, a quarantine view, a sticky footer and a sticky header container.
 * inflate creates the tree unattached, optionally adds it to the parent, and hands it to bind.
 * bind resolves the six children by id in the order the constructor takes them, and also exposes
 * the root a second time as rootLayout. A missing child stops the lookup and is named in a thrown
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.QuarantinedView;
import com.meltatra.longtunman.common.list.base.view.StickyFooterView;
import com.meltatra.longtunman.common.swipeRefresh.BditSwipeRefreshLayout;
import com.meltatra.longtunman.feature.profile.recyclerview.StickyHeaderRecyclerView;

public final class FragmentFeedBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialButton updateButton;

  public final StickyHeaderRecyclerView recyclerView;

  public final BditSwipeRefreshLayout swipeRefreshLayout;

  public final RelativeLayout rootLayout;

  public final QuarantinedView quarantinedView;

  public final StickyFooterView stickyFooter;

  public final FrameLayout stickyHeaderContainer;

  private FragmentFeedBinding(RelativeLayout rootView, MaterialButton updateButton,
      StickyHeaderRecyclerView recyclerView, BditSwipeRefreshLayout swipeRefreshLayout,
      RelativeLayout rootLayout, QuarantinedView quarantinedView, StickyFooterView stickyFooter,
      FrameLayout stickyHeaderContainer) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rootLayout = rootLayout;
    this.quarantinedView = quarantinedView;
    this.stickyFooter = stickyFooter;
    this.stickyHeaderContainer = stickyHeaderContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachment off so that the returned view is the layout root and
   * not the parent; passing true with a null parent fails at addView.
   */
  public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFeedBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // btnUpdate is fetched first, so if it is missing the message names it even when later ids
      // are also absent.
      id = R.id.btnUpdate;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      StickyHeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      BditSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root itself serves as rootLayout and no lookup happens, so id still holds the
      // swipe-refresh id; nothing can break out here, because the cast either succeeds or throws
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.vQuarantined;
      QuarantinedView quarantinedView = ViewBindings.findChildViewById(rootView, id);
      if (quarantinedView == null) {
        break missingId;
      }

      id = R.id.vStickyFooter;
      StickyFooterView stickyFooter = ViewBindings.findChildViewById(rootView, id);
      if (stickyFooter == null) {
        break missingId;
      }

      id = R.id.vStickyHeaderContainer;
      FrameLayout stickyHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderContainer == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the private root and rootLayout hold the
      // same instance and getRoot() returns rootLayout.
      return new FragmentFeedBinding((RelativeLayout) rootView, updateButton, recyclerView,
          swipeRefreshLayout, rootLayout, quarantinedView, stickyFooter, stickyHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
