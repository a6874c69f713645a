/*
 * Gives typed access to the text views of a payment history entry. bind checks four text IDs in a
 * fixed order and constructs the binding only when all are present, so no partly filled instance
 * is returned. A missing ID yields a NullPointerException naming it.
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

public final class PaymentHistoryBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView billingDetail1Text;

  @NonNull
  public final TextView billingDetail2Text;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as rootView, since bind passes the cast root for both; it is not a separate child
   * view.
   */
  @NonNull
  public final LinearLayout vRoot;

  private PaymentHistoryBinding2(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull TextView billingDetail1Text, @NonNull TextView billingDetail2Text,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.billingDetail1Text = billingDetail1Text;
    this.billingDetail2Text = billingDetail2Text;
    this.titleText = titleText;
    this.vRoot = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHistoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; attaching happens below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.view_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookup order is amount, first billing detail, second billing detail, then title. For
    // example, a layout lacking only tvBillingDetail2 reports that ID, and tvTitle is never
    // checked.
    missingId: {
      id = R.id.tvAmount;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvBillingDetail1;
      TextView billingDetail1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (billingDetail1Text == null) {
        break missingId;
      }

      id = R.id.tvBillingDetail2;
      TextView billingDetail2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (billingDetail2Text == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new PaymentHistoryBinding2((LinearLayout) rootView, amountText, billingDetail1Text,
          billingDetail2Text, titleText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
