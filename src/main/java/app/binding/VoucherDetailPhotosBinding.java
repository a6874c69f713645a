/*
 * Binds view_voucher_detail_photos, whose root is a ConstraintLayout, to an ImageView, a
 * TabLayout, a VoucherPhotoPreviewStatusSummaryView and a ViewPager2. inflate builds the tree and
 * hands it to bind, which searches for the four children in a fixed order. bind returns a binding
 * only when all four are found; otherwise it throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewStatusSummaryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherDetailPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoCover;

  @NonNull
  public final TabLayout vTabLayout;

  /**
   * Typed as VoucherPhotoPreviewStatusSummaryView, so that class's own methods can be called
   * without a cast.
   */
  @NonNull
  public final VoucherPhotoPreviewStatusSummaryView vVoucherPhotoPreviewStatusSummary;

  @NonNull
  public final ViewPager2 viewPager;

  private VoucherDetailPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoCover, @NonNull TabLayout vTabLayout,
      @NonNull VoucherPhotoPreviewStatusSummaryView vVoucherPhotoPreviewStatusSummary,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivNoCover = ivNoCover;
    this.vTabLayout = vTabLayout;
    this.vVoucherPhotoPreviewStatusSummary = vVoucherPhotoPreviewStatusSummary;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. If attachToParent is true it must also be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_voucher_detail_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailPhotosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is ivNoCover, vTabLayout, vVoucherPhotoPreviewStatusSummary, viewPager. A break
    // at any step leaves id on that view, so with both the tab layout and the pager absent the
    // error names vTabLayout.
    missingId: {
      id = R.id.ivNoCover;
      ImageView ivNoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCover == null) {
        break missingId;
      }

      id = R.id.vTabLayout;
      TabLayout vTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTabLayout == null) {
        break missingId;
      }

      id = R.id.vVoucherPhotoPreviewStatusSummary;
      VoucherPhotoPreviewStatusSummaryView vVoucherPhotoPreviewStatusSummary = ViewBindings.findChildViewById(rootView, id);
      if (vVoucherPhotoPreviewStatusSummary == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed.
      return new VoucherDetailPhotosBinding((ConstraintLayout) rootView, ivNoCover, vTabLayout,
          vVoucherPhotoPreviewStatusSummary, viewPager);
    }
    // Converts the failing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
