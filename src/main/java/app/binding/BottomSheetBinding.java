/*
 * Binds the view_bottom_sheet layout. inflate builds the view tree and passes its root to bind,
 * which finds the fragment container, the location header and the header's frame by id and keeps
 * them with the root in final fields. The constructor is private and only bind calls it, after all
 * three lookups succeed, so every field of a binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView bottomSheetFragment;

  @NonNull
  public final FeedLocationHeaderView vFeedLocationHeader;

  @NonNull
  public final FrameLayout vFeedLocationHeaderContainer;

  private BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView bottomSheetFragment,
      @NonNull FeedLocationHeaderView feedLocationHeader,
      @NonNull FrameLayout feedLocationHeaderContainer) {
    this.rootView = rootView;
    this.bottomSheetFragment = bottomSheetFragment;
    this.vFeedLocationHeader = feedLocationHeader;
    this.vFeedLocationHeaderContainer = feedLocationHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply the root's layout params but still returns the
    // inflated root, which bind needs, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.view_bottom_sheet, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true and calls parent directly, so that case needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching. A break therefore leaves id set to the first view
    // not found, and the lines after the block report that one.
    missingId: {
      id = R.id.fragmentBottomSheet;
      FragmentContainerView bottomSheetFragment = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFragment == null) {
        break missingId;
      }

      id = R.id.vFeedLocationHeader;
      FeedLocationHeaderView feedLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedLocationHeader == null) {
        break missingId;
      }

      id = R.id.vFeedLocationHeaderContainer;
      FrameLayout feedLocationHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedLocationHeaderContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view has another type throws
      // ClassCastException here.
      return new BottomSheetBinding((LinearLayout) rootView, bottomSheetFragment, feedLocationHeader,
          feedLocationHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
