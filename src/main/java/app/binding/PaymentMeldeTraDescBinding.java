/*
 * Binds the view_payment_qualify_extend_desc layout, a billing breakdown under a LinearLayout
 * root. It holds title, amount, total amount and billing id texts, coupon and prorate discount
 * texts, and three row layouts that hold the id and the two discounts. inflate builds the tree and
 * bind resolves ten children in a fixed order. bind returns a binding only when every child is
 * present and otherwise throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMeldeTraDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billingAmountText;

  @NonNull
  public final TextView billingCouponDiscountText;

  @NonNull
  public final TextView billingIdText;

  @NonNull
  public final TextView tvBillingTitle;

  @NonNull
  public final TextView billingTotalAmountText;

  @NonNull
  public final TextView prorateDiscountText;

  @NonNull
  public final TextView prorateDiscountTitleText;

  @NonNull
  public final LinearLayout vBillingDiscountByCoupon;

  @NonNull
  public final LinearLayout vBillingDiscountByProrate;

  @NonNull
  public final LinearLayout billingIdLayout;

  /**
   * Takes the ten views in bind's lookup order after the root. Three fields take renamed
   * parameters: tvBillingTitle comes from billingTitleText, vBillingDiscountByCoupon from
   * couponDiscountLayout, and vBillingDiscountByProrate from prorateDiscountLayout.
   */
  private PaymentMeldeTraDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billingAmountText, @NonNull TextView billingCouponDiscountText,
      @NonNull TextView billingIdText, @NonNull TextView billingTitleText,
      @NonNull TextView billingTotalAmountText, @NonNull TextView prorateDiscountText,
      @NonNull TextView prorateDiscountTitleText, @NonNull LinearLayout couponDiscountLayout,
      @NonNull LinearLayout prorateDiscountLayout, @NonNull LinearLayout billingIdLayout) {
    this.rootView = rootView;
    this.billingAmountText = billingAmountText;
    this.billingCouponDiscountText = billingCouponDiscountText;
    this.billingIdText = billingIdText;
    this.tvBillingTitle = billingTitleText;
    this.billingTotalAmountText = billingTotalAmountText;
    this.prorateDiscountText = prorateDiscountText;
    this.prorateDiscountTitleText = prorateDiscountTitleText;
    this.vBillingDiscountByCoupon = couponDiscountLayout;
    this.vBillingDiscountByProrate = prorateDiscountLayout;
    this.billingIdLayout = billingIdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMeldeTraDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates view_payment_qualify_extend_desc without attaching, so the parent only supplies
    // layout parameters until the branch below adds the root.
    View root = inflater.inflate(R.layout.view_payment_qualify_extend_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMeldeTraDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The seven text views are checked first, then the three row layouts, so a layout missing
      // both a text and a row reports the text.
      id = R.id.tvBillingAmount;
      TextView billingAmountText = ViewBindings.findChildViewById(rootView, id);
      if (billingAmountText == null) {
        break missingId;
      }

      id = R.id.tvBillingDiscountByCoupon;
      TextView billingCouponDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (billingCouponDiscountText == null) {
        break missingId;
      }

      id = R.id.tvBillingId;
      TextView billingIdText = ViewBindings.findChildViewById(rootView, id);
      if (billingIdText == null) {
        break missingId;
      }

      id = R.id.tvBillingTitle;
      TextView billingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (billingTitleText == null) {
        break missingId;
      }

      id = R.id.tvBillingTotalAmount;
      TextView billingTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (billingTotalAmountText == null) {
        break missingId;
      }

      id = R.id.tvDiscountByProrate;
      TextView prorateDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (prorateDiscountText == null) {
        break missingId;
      }

      id = R.id.tvDiscountByProrateTitle;
      TextView prorateDiscountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (prorateDiscountTitleText == null) {
        break missingId;
      }

      // The row layouts are looked up by id like the texts. Unlike bindings that expose the root
      // as a container field, this one keeps the root only behind getRoot.
      id = R.id.vBillingDiscountByCoupon;
      LinearLayout couponDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountLayout == null) {
        break missingId;
      }

      id = R.id.vBillingDiscountByProrate;
      LinearLayout prorateDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (prorateDiscountLayout == null) {
        break missingId;
      }

      id = R.id.vBillingIdLayout;
      LinearLayout billingIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingIdLayout == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new PaymentMeldeTraDescBinding((LinearLayout) rootView, billingAmountText,
          billingCouponDiscountText, billingIdText, billingTitleText, billingTotalAmountText,
          prorateDiscountText, prorateDiscountTitleText, couponDiscountLayout, prorateDiscountLayout,
          billingIdLayout);
    }
    // Example: with all texts and both discount rows present but vBillingIdLayout absent, the
    // break comes from the last check and the message names vBillingIdLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
