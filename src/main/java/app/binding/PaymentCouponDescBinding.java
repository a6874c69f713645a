/*
 * Gives typed access to the view_payment_coupon_desc layout. bind looks up six text views and two
 * inner LinearLayouts by id under a LinearLayout root and returns them as one immutable holder.
 * Lookups run in a fixed order, and the first absent id aborts binding with a NullPointerException
 * naming that id. All eight children must therefore be present in the inflated hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentCouponDescBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView billingAmount;

  public final TextView billingId;

  public final TextView tvBillingTitle;

  public final TextView billingTotalAmount;

  public final TextView discountPercent;

  public final TextView discountPercentTitle;

  public final LinearLayout vBillingDiscountPercent;

  public final LinearLayout billingIdLayout;

  /**
   * The first six parameters after the root are all TextView and the last two are both
   * LinearLayout, so argument order alone matches each view to its field; bind passes them in
   * lookup order.
   */
  private PaymentCouponDescBinding(LinearLayout rootView, TextView billingAmount,
      TextView billingId, TextView billingTitle, TextView billingTotalAmount,
      TextView discountPercent, TextView discountPercentTitle,
      LinearLayout discountPercentLayout, LinearLayout billingIdLayout) {
    this.rootView = rootView;
    this.billingAmount = billingAmount;
    this.billingId = billingId;
    this.tvBillingTitle = billingTitle;
    this.billingTotalAmount = billingTotalAmount;
    this.discountPercent = discountPercent;
    this.discountPercentTitle = discountPercentTitle;
    this.vBillingDiscountPercent = discountPercentLayout;
    this.billingIdLayout = billingIdLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaymentCouponDescBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params; attachToParent true
    // adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_payment_coupon_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentCouponDescBinding bind(View rootView) {
    // The first required child that is missing ends the lookup and is reported by its id.
    int id;
    // Example: with tvBillingAmount and tvBillingId present but tvBillingTitle missing, the third
    // check breaks out with id equal to R.id.tvBillingTitle, and the five later ids are never
    // searched.
    missingId: {
      id = R.id.tvBillingAmount;
      TextView billingAmount = ViewBindings.findChildViewById(rootView, id);
      if (billingAmount == null) {
        break missingId;
      }

      id = R.id.tvBillingId;
      TextView billingId = ViewBindings.findChildViewById(rootView, id);
      if (billingId == null) {
        break missingId;
      }

      id = R.id.tvBillingTitle;
      TextView billingTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingTitle == null) {
        break missingId;
      }

      id = R.id.tvBillingTotalAmount;
      TextView billingTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (billingTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      TextView discountPercent = ViewBindings.findChildViewById(rootView, id);
      if (discountPercent == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercentTitle;
      TextView discountPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentTitle == null) {
        break missingId;
      }

      id = R.id.vBillingDiscountPercent;
      LinearLayout discountPercentLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentLayout == null) {
        break missingId;
      }

      // Last lookup; its field name billingIdLayout drops the v prefix of the id vBillingIdLayout.
      id = R.id.vBillingIdLayout;
      LinearLayout billingIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingIdLayout == null) {
        break missingId;
      }

      return new PaymentCouponDescBinding((LinearLayout) rootView, billingAmount, billingId,
          billingTitle, billingTotalAmount, discountPercent, discountPercentTitle,
          discountPercentLayout, billingIdLayout);
    }
    // Maps the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
