/*
 * Binds the view_coupon_product_item layout: a LinearLayout root holding two material buttons,
 * three text views, a plain view vLine and a nested price layout. inflate creates the root without
 * attaching it, adds it to the parent on request, and hands it to bind. bind checks seven children
 * one at a time and fails with the first missing id. The root is stored twice, as rootView and as
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class CouponProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDiscountedPrice;

  @NonNull
  public final MaterialButton btnTermsAndCondition;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvPrice;

  /**
   * This points at the root itself, not at a child that was looked up, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout vPriceLayout;

  /**
   * The parameters follow the field order, and only bind calls this, with every view already
   * non-null.
   */
  private CouponProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDiscountedPrice, @NonNull MaterialButton btnTermsAndCondition,
      @NonNull TextView tvCoupon, @NonNull TextView tvDiscountPercent, @NonNull TextView tvPrice,
      @NonNull LinearLayout container, @NonNull View vLine, @NonNull LinearLayout vPriceLayout) {
    this.rootView = rootView;
    this.btnDiscountedPrice = btnDiscountedPrice;
    this.btnTermsAndCondition = btnTermsAndCondition;
    this.tvCoupon = tvCoupon;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvPrice = tvPrice;
    this.container = container;
    this.vLine = vLine;
    this.vPriceLayout = vPriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached; addView runs below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coupon_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponProductItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnDiscountedPrice;
      MaterialButton btnDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.btnTermsAndCondition;
      MaterialButton btnTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Taking the container from the root sits between lookups and does not set id. A
      // ClassCastException here means the layout root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups continue after the container step, so vLine and vPriceLayout are still required. A
      // missing vLine is reported only after all five earlier views were found.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vPriceLayout;
      LinearLayout vPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPriceLayout == null) {
        break missingId;
      }

      return new CouponProductItemBinding((LinearLayout) rootView, btnDiscountedPrice,
          btnTermsAndCondition, tvCoupon, tvDiscountPercent, tvPrice, container, vLine,
          vPriceLayout);
    }
    // Only the first missing id is reported. If tvPrice and vLine are both absent, the message
    // names tvPrice, because the block breaks before vLine is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
