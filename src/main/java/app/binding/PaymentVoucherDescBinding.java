/*
 * Holds typed references to the nine required views of the payment voucher description layout.
 * Seven are TextViews for title, description, amount, total amount, billing id, reserve fee and
 * valid period, and two are LinearLayout groups. inflate creates the layout detached and passes it
 * to bind. bind resolves each child in turn and builds the holder only once all nine are present,
 * so every public field is non-null.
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

public final class PaymentVoucherDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billingAmount;

  /**
   * Holds the view with id tvBillingDescription1. The field keeps the id's name, while the
   * constructor parameter and bind's local call it billingDescription.
   */
  @NonNull
  public final TextView tvBillingDescription1;

  @NonNull
  public final TextView billingId;

  @NonNull
  public final TextView billingTitle;

  @NonNull
  public final TextView billingTotalAmount;

  @NonNull
  public final TextView reserveFee;

  @NonNull
  public final TextView validPeriod;

  /**
   * Filled from id vBillingIdLayout, a separate reference from the billingId text view.
   */
  @NonNull
  public final LinearLayout vBillingIdLayout;

  @NonNull
  public final LinearLayout vValidTimeContainer;

  private PaymentVoucherDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billingAmount, @NonNull TextView billingDescription,
      @NonNull TextView billingId, @NonNull TextView billingTitle,
      @NonNull TextView billingTotalAmount, @NonNull TextView reserveFee,
      @NonNull TextView validPeriod, @NonNull LinearLayout billingIdLayout,
      @NonNull LinearLayout validTimeContainer) {
    this.rootView = rootView;
    this.billingAmount = billingAmount;
    this.tvBillingDescription1 = billingDescription;
    this.billingId = billingId;
    this.billingTitle = billingTitle;
    this.billingTotalAmount = billingTotalAmount;
    this.reserveFee = reserveFee;
    this.validPeriod = validPeriod;
    this.vBillingIdLayout = billingIdLayout;
    this.vValidTimeContainer = validTimeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentVoucherDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below does so only on request, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_payment_voucher_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentVoucherDescBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, and each failed check breaks out with it still set.
    // The exception after the block therefore names the view that stopped binding.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. With tvBillingAmount and
      // tvBillingDescription1 present but tvBillingId absent, the third check breaks and the
      // message names tvBillingId. The six later views are left unchecked.
      id = R.id.tvBillingAmount;
      TextView billingAmount = ViewBindings.findChildViewById(rootView, id);
      if (billingAmount == null) {
        break missingId;
      }

      id = R.id.tvBillingDescription1;
      TextView billingDescription = ViewBindings.findChildViewById(rootView, id);
      if (billingDescription == null) {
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

      id = R.id.tvReserveFee;
      TextView reserveFee = ViewBindings.findChildViewById(rootView, id);
      if (reserveFee == null) {
        break missingId;
      }

      id = R.id.tvValidPeriod;
      TextView validPeriod = ViewBindings.findChildViewById(rootView, id);
      if (validPeriod == null) {
        break missingId;
      }

      id = R.id.vBillingIdLayout;
      LinearLayout billingIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingIdLayout == null) {
        break missingId;
      }

      id = R.id.vValidTimeContainer;
      LinearLayout validTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (validTimeContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null. The LinearLayout cast of the root
      // happens last, so a wrong root type surfaces as ClassCastException here.
      return new PaymentVoucherDescBinding((LinearLayout) rootView, billingAmount,
          billingDescription, billingId, billingTitle, billingTotalAmount, reserveFee, validPeriod,
          billingIdLayout, validTimeContainer);
    }
    // getResourceName returns the full package:type/entry form of the id, and that string is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
