/*
 * Binds the view_feed_billboard_photos layout, whose RoundedCornerLinearLayout root holds an
 * option button, a billboard description view, a TabLayout and a ViewPager2. inflate inflates the
 * layout, optionally attaches it, and passes the root to bind. bind checks the four children in
 * the order ivOption, vFeedBillboardDesc, vTabLayout, viewPager and either returns the binding or
 * throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardDescView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedBillboardPhotosBinding implements ViewBinding {
  /**
   * Typed as RoundedCornerLinearLayout, so bind's cast requires the layout root to be that class
   * or a subclass.
   */
  private final RoundedCornerLinearLayout rootView;

  public final MaterialButton ivOption;

  /**
   * Filled from the view with id vFeedBillboardDesc.
   */
  public final FeedBillboardDescView billboardDescView;

  public final TabLayout vTabLayout;

  public final ViewPager2 viewPager;

  private FeedBillboardPhotosBinding(RoundedCornerLinearLayout rootView,
      MaterialButton ivOption, FeedBillboardDescView vFeedBillboardDesc,
      TabLayout vTabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.billboardDescView = vFeedBillboardDesc;
    this.vTabLayout = vTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RoundedCornerLinearLayout getRoot() {
    return rootView;
  }

  public static FeedBillboardPhotosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching;
    // addView then attaches only when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.view_feed_billboard_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedBillboardPhotosBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it holds the id of the first child that was
    // not found; for example, a missing vTabLayout is reported even if viewPager is also absent.
    missingId: {
      id = R.id.ivOption;
      MaterialButton ivOption = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.vFeedBillboardDesc;
      FeedBillboardDescView vFeedBillboardDesc =
          (FeedBillboardDescView) ViewBindings.findChildViewById(rootView, id);
      if (vFeedBillboardDesc == null) {
        break missingId;
      }

      id = R.id.vTabLayout;
      TabLayout vTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (vTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FeedBillboardPhotosBinding((RoundedCornerLinearLayout) rootView, ivOption,
          vFeedBillboardDesc, vTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
