/*
 * Gives typed access to the description part of a voucher detail header under a LinearLayout root:
 * three ImageViews, four TextViews, and two inner LinearLayout containers for hotel detail and
 * valid time. inflate loads the layout and delegates to bind, which requires all nine children and
 * throws on the first one absent, naming its resource. Children are looked up in alphabetical
 * order of their ids, image views first, and the constructor receives them in that same order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherDetailHeaderDescBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBusinessType;

  public final ImageView ivDivider;

  public final ImageView ivNight;

  public final TextView tvBusinessType;

  public final TextView tvHotelDetail;

  public final TextView tvPurchasedSummary;

  public final TextView tvValidTo;

  /**
   * Receives the constructor parameter hotelDetailLayout, just as vValidTimeContainer receives
   * validTimeContainer.
   */
  public final LinearLayout vHotelDetail;

  public final LinearLayout vValidTimeContainer;

  private VoucherDetailHeaderDescBinding(LinearLayout rootView, ImageView ivBusinessType,
      ImageView ivDivider, ImageView ivNight, TextView tvBusinessType, TextView tvHotelDetail,
      TextView tvPurchasedSummary, TextView tvValidTo, LinearLayout hotelDetailLayout,
      LinearLayout validTimeContainer) {
    this.rootView = rootView;
    this.ivBusinessType = ivBusinessType;
    this.ivDivider = ivDivider;
    this.ivNight = ivNight;
    this.tvBusinessType = tvBusinessType;
    this.tvHotelDetail = tvHotelDetail;
    this.tvPurchasedSummary = tvPurchasedSummary;
    this.tvValidTo = tvValidTo;
    this.vHotelDetail = hotelDetailLayout;
    this.vValidTimeContainer = validTimeContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VoucherDetailHeaderDescBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is handed to the inflater only for layout params. Attachment is a separate addView
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_voucher_detail_header_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoucherDetailHeaderDescBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, and a break leaves it on the missing view. For example, if
    // ivNight is absent, the block exits after ivDivider succeeded and the exception reports
    // ivNight.
    missingId: {
      id = R.id.ivBusinessType;
      ImageView ivBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessType == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivNight;
      ImageView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.tvBusinessType;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tvHotelDetail;
      TextView tvHotelDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDetail == null) {
        break missingId;
      }

      id = R.id.tvPurchasedSummary;
      TextView tvPurchasedSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedSummary == null) {
        break missingId;
      }

      id = R.id.tvValidTo;
      TextView tvValidTo = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTo == null) {
        break missingId;
      }

      id = R.id.vHotelDetail;
      LinearLayout hotelDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailLayout == null) {
        break missingId;
      }

      id = R.id.vValidTimeContainer;
      LinearLayout validTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (validTimeContainer == null) {
        break missingId;
      }

      // All nine children exist at this point; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new VoucherDetailHeaderDescBinding((LinearLayout) rootView, ivBusinessType, ivDivider,
          ivNight, tvBusinessType, tvHotelDetail, tvPurchasedSummary, tvValidTo, hotelDetailLayout,
          validTimeContainer);
    }
    // If the resources cannot resolve the id, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
