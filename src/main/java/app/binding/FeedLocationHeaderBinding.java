/*
 * Gives typed access to the three custom header views of the feed location detail header layout.
 * inflate creates the tree, attaches it by hand when asked, and passes the root to bind. bind
 * resolves the views one by one and constructs the binding only if all three exist. Only the
 * three-argument inflate is offered, so callers choose parent and attachment explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderInfoView;
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderPageView;
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedLocationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedLocationHeaderView feedLocationHeader;

  @NonNull
  public final FeedLocationHeaderInfoView feedLocationHeaderInfo;

  @NonNull
  public final FeedLocationHeaderPageView feedLocationHeaderPage;

  private FeedLocationHeaderBinding(@NonNull LinearLayout rootView,
                                    @NonNull FeedLocationHeaderView feedLocationHeader,
                                    @NonNull FeedLocationHeaderInfoView feedLocationHeaderInfo,
                                    @NonNull FeedLocationHeaderPageView feedLocationHeaderPage) {
    this.rootView = rootView;
    this.feedLocationHeader = feedLocationHeader;
    this.feedLocationHeaderInfo = feedLocationHeaderInfo;
    this.feedLocationHeaderPage = feedLocationHeaderPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedLocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root; the addView below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_feed_location_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedLocationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the failing ID out of this block. For example, if vFeedLocationHeaderInfo is
    // absent, the header view already found is dropped and the exception names the info ID.
    missingId: {
      id = R.id.vFeedLocationHeader;
      FeedLocationHeaderView feedLocationHeader =
          (FeedLocationHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (feedLocationHeader == null) {
        break missingId;
      }

      id = R.id.vFeedLocationHeaderInfo;
      FeedLocationHeaderInfoView feedLocationHeaderInfo =
          (FeedLocationHeaderInfoView) ViewBindings.findChildViewById(rootView, id);
      if (feedLocationHeaderInfo == null) {
        break missingId;
      }

      id = R.id.vFeedLocationHeaderPage;
      FeedLocationHeaderPageView feedLocationHeaderPage =
          (FeedLocationHeaderPageView) ViewBindings.findChildViewById(rootView, id);
      if (feedLocationHeaderPage == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root is another
      // type, after all three children were found.
      return new FeedLocationHeaderBinding((LinearLayout) rootView, feedLocationHeader,
          feedLocationHeaderInfo, feedLocationHeaderPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
