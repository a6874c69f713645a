/*
 * Binds the sponsor invoice description layout to fields for the billing amount, coupon discount,
 * billing id and total amount labels, plus the two rows that hold the discount and the id. inflate
 * creates the layout and hands the root to bind. bind checks six child views in order and throws
 * on the first one missing. The private constructor only stores what bind found, so a returned
 * binding has no null field.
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

import com.meltatra.longtunman.R;

public final class PaymentSponsorInvoiceDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billingAmount;

  @NonNull
  public final TextView discountByCoupon;

  /**
   * Comes from R.id.vBillingDiscountByCoupon, the row around the discount label, and is passed in
   * as discountContainer.
   */
  @NonNull
  public final LinearLayout vBillingDiscountByCoupon;

  @NonNull
  public final TextView billingId;

  /**
   * Comes from R.id.vBillingIdLayout, an id that does not match this field's name.
   */
  @NonNull
  public final LinearLayout billingIdContainer;

  @NonNull
  public final TextView totalAmount;

  private PaymentSponsorInvoiceDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billingAmount, @NonNull TextView discountByCoupon,
      @NonNull LinearLayout discountContainer, @NonNull TextView billingId,
      @NonNull LinearLayout billingIdContainer, @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.billingAmount = billingAmount;
    this.discountByCoupon = discountByCoupon;
    this.vBillingDiscountByCoupon = discountContainer;
    this.billingId = billingId;
    this.billingIdContainer = billingIdContainer;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSponsorInvoiceDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a supplied parent sets the layout parameters. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_sponsor_invoice_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSponsorInvoiceDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Text labels are checked before the two containers, so if tvBillingId and vBillingIdLayout
    // are both absent the message names tvBillingId.
    missingId: {
      id = R.id.tvBillingAmount;
      TextView billingAmount = ViewBindings.findChildViewById(rootView, id);
      if (billingAmount == null) {
        break missingId;
      }

      id = R.id.tvBillingDiscountByCoupon;
      TextView discountByCoupon = ViewBindings.findChildViewById(rootView, id);
      if (discountByCoupon == null) {
        break missingId;
      }

      id = R.id.tvBillingId;
      TextView billingId = ViewBindings.findChildViewById(rootView, id);
      if (billingId == null) {
        break missingId;
      }

      id = R.id.tvBillingTotalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.vBillingDiscountByCoupon;
      LinearLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.vBillingIdLayout;
      LinearLayout billingIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingIdContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six lookups pass, and it throws
      // ClassCastException for any other root class.
      return new PaymentSponsorInvoiceDescBinding((LinearLayout) rootView, billingAmount,
          discountByCoupon, discountContainer, billingId, billingIdContainer, totalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
