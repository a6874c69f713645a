/*
 * Binds a billing status layout to typed fields: a pending invoice status icon and text, a billing
 * date and its label, a payment method view, their container rows and a divider line. bind
 * resolves nine children by id, stopping at the first missing one with a NullPointerException that
 * names it. It passes the found views to the constructor in lookup order, and the constructor
 * assigns them to fields declared in a different order. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBillingPaymentStatusBinding implements ViewBinding {
  @NonNull
  public final ImageView ivBillingPendingInvoiceStatus;

  @NonNull
  public final TextView billingDate;

  @NonNull
  public final TextView billingDateLabel;

  @NonNull
  public final LinearLayout vBillingDate;

  @NonNull
  public final TextView tvBillingPendingInvoiceStatus;

  /**
   * Filled from the view with id viewLine. Because it is typed as plain View, any view class at
   * that id binds without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PaymentMethodView paymentMethod;

  @NonNull
  public final LinearLayout vPaymentMethod;

  @NonNull
  public final LinearLayout vStatusLayout;

  @NonNull
  private final LinearLayout rootView;

  private ViewBillingPaymentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView billingPendingInvoiceStatusIcon, @NonNull TextView billingDate,
      @NonNull TextView billingDateLabel, @NonNull TextView billingPendingInvoiceStatus,
      @NonNull PaymentMethodView paymentMethod, @NonNull LinearLayout billingDateContainer,
      @NonNull LinearLayout paymentMethodContainer, @NonNull LinearLayout statusContainer,
      @NonNull View divider) {
    this.rootView = rootView;
    this.ivBillingPendingInvoiceStatus = billingPendingInvoiceStatusIcon;
    this.billingDate = billingDate;
    this.billingDateLabel = billingDateLabel;
    // Arguments arrive in lookup order, not field order. The three LinearLayout containers share a
    // type, so the compiler would not catch them being passed in the wrong position.
    this.vBillingDate = billingDateContainer;
    this.tvBillingPendingInvoiceStatus = billingPendingInvoiceStatus;
    this.divider = divider;
    this.paymentMethod = paymentMethod;
    this.vPaymentMethod = paymentMethodContainer;
    this.vStatusLayout = statusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillingPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches manually afterward, so the root bind receives is
    // always the inflated layout. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_billing_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillingPaymentStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBillingPendingInvoiceStatus;
      // Setting id before the lookup lets a break report exactly this view.
      ImageView billingPendingInvoiceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (billingPendingInvoiceStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvBillingDate;
      TextView billingDate = ViewBindings.findChildViewById(rootView, id);
      if (billingDate == null) {
        break missingId;
      }

      id = R.id.tvBillingDateLabel;
      TextView billingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (billingDateLabel == null) {
        break missingId;
      }

      id = R.id.tvBillingPendingInvoiceStatus;
      TextView billingPendingInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (billingPendingInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      // Typed as PaymentMethodView although it is found under id tvPaymentMethod. The type comes
      // from the local variable, so a different view class at that id fails with
      // ClassCastException.
      PaymentMethodView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.vBillingDate;
      LinearLayout billingDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingDateContainer == null) {
        break missingId;
      }

      id = R.id.vPaymentMethod;
      LinearLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.vStatusLayout;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ViewBillingPaymentStatusBinding((LinearLayout) rootView,
          billingPendingInvoiceStatusIcon, billingDate, billingDateLabel,
          billingPendingInvoiceStatus, paymentMethod, billingDateContainer, paymentMethodContainer,
          statusContainer, divider);
    }
    // For example, if only viewLine is missing, all eight earlier lookups pass and the message
    // names viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
