/*
 * Binds a payment status block showing a billing date with its label, a pending invoice status,
 * and a payment method view inside its own container, on a LinearLayout root. inflate creates the
 * view from the layout resource and optionally attaches it, then passes it to bind. bind resolves
 * the five children by id in order and returns a binding only when every one is found. Otherwise
 * it throws, giving the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentDetailStatusBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvBillingDate;

    public final TextView tvBillingDateLabel;

    public final TextView tvBillingPendingInvoiceStatus;

    /**
     * Despite its tv prefix, this field is a PaymentMethodView, and bind looks it up as that type.
     */
    public final PaymentMethodView tvPaymentMethod;

    /**
     * A separate child from tvPaymentMethod, found under its own id; the binding does not record
     * whether it contains that view.
     */
    public final LinearLayout vPaymentMethod;

    private PaymentDetailStatusBinding(
            LinearLayout rootView,
            TextView tvBillingDate,
            TextView tvBillingDateLabel,
            TextView tvBillingPendingInvoiceStatus,
            PaymentMethodView tvPaymentMethod,
            LinearLayout vPaymentMethod) {
        this.rootView = rootView;
        this.tvBillingDate = tvBillingDate;
        this.tvBillingDateLabel = tvBillingDateLabel;
        this.tvBillingPendingInvoiceStatus = tvBillingPendingInvoiceStatus;
        this.tvPaymentMethod = tvPaymentMethod;
        this.vPaymentMethod = vPaymentMethod;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentDetailStatusBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below does the attach and requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_payment_detail_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentDetailStatusBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Lookups run in a fixed order and stop at the first null. If several children are absent,
        // only the earliest one is reported.
        missingId: {
            id = R.id.tvBillingDate;
            TextView tvBillingDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBillingDate == null) {
                break missingId;
            }


            id = R.id.tvBillingDateLabel;
            TextView tvBillingDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBillingDateLabel == null) {
                break missingId;
            }


            id = R.id.tvBillingPendingInvoiceStatus;
            TextView tvBillingPendingInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBillingPendingInvoiceStatus == null) {
                break missingId;
            }


            // The lookup result is assigned to a PaymentMethodView variable, so a view of another
            // type under this id fails with ClassCastException instead of a missing-view error.
            id = R.id.tvPaymentMethod;
            PaymentMethodView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethod == null) {
                break missingId;
            }


            id = R.id.vPaymentMethod;
            LinearLayout vPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (vPaymentMethod == null) {
                break missingId;
            }

            // Arguments must match the constructor's parameter order. The three TextViews share a
            // type, so swapping them would compile but bind the wrong views.
            return new PaymentDetailStatusBinding((LinearLayout) rootView, tvBillingDate,
                    tvBillingDateLabel, tvBillingPendingInvoiceStatus, tvPaymentMethod, vPaymentMethod);
        }
        // For example, if vPaymentMethod alone is absent, the first four lookups succeed and the
        // message names the vPaymentMethod resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
