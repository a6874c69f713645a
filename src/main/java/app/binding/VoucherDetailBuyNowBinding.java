/*
 * Binds view_voucher_detail_buy_now, a LinearLayout with buy, minus and plus buttons, an amount
 * label, a count text, a terms text and two warning texts. bind resolves the eight children in
 * order and throws naming the first absent one. It then wraps the root, which is exposed both by
 * getRoot() and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherDetailBuyNowBinding implements ViewBinding {
    private final LinearLayout root;

    public final MaterialButton btnBuyNow;

    public final MaterialButton btnMinus;

    public final MaterialButton btnPlus;

    /**
     * amountLabel and count are found under tvAmountLabel and tvCount, so the field names differ
     * from the IDs.
     */
    public final TextView amountLabel;

    public final TextView count;

    /**
     * tvTermsAndConditions, tvWarning1 and tvWarning2 are filled from constructor parameters named
     * without the tv prefix.
     */
    public final TextView tvTermsAndConditions;

    public final TextView tvWarning1;

    public final TextView tvWarning2;

    /**
     * Points at the root view itself, not a child.
     */
    public final LinearLayout container;

    /**
     * The parameters repeat types, three buttons and then five text views, so the call in bind
     * must keep this exact order for each field to receive its own view.
     */
    private VoucherDetailBuyNowBinding(LinearLayout rootView,
            MaterialButton buyNowButton, MaterialButton minusButton,
            MaterialButton plusButton, TextView amountLabel,
            TextView count, TextView termsAndConditions,
            TextView warning1, TextView warning2, LinearLayout container) {
        this.root = rootView;
        this.btnBuyNow = buyNowButton;
        this.btnMinus = minusButton;
        this.btnPlus = plusButton;
        this.amountLabel = amountLabel;
        this.count = count;
        this.tvTermsAndConditions = termsAndConditions;
        this.tvWarning1 = warning1;
        this.tvWarning2 = warning2;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VoucherDetailBuyNowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the voucher root for bind. When attaching is
        // requested, the root is added to the parent afterwards, and the parent must be non-null.
        View root = inflater.inflate(R.layout.view_voucher_detail_buy_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoucherDetailBuyNowBinding bind(View rootView) {
        // "id" tracks the view being looked up so the error can name a missing one.
        int id;
        // Example: a layout with every view except tvWarning2 runs seven lookups, sets id to
        // R.id.tvWarning2 on the eighth, breaks, and the exception names that entry.
        missingId: {
            id = R.id.btnBuyNow;
            MaterialButton buyNowButton = ViewBindings.findChildViewById(rootView, id);
            if (buyNowButton == null) {
                break missingId;
            }

            id = R.id.btnMinus;
            MaterialButton minusButton = ViewBindings.findChildViewById(rootView, id);
            if (minusButton == null) {
                break missingId;
            }

            id = R.id.btnPlus;
            MaterialButton plusButton = ViewBindings.findChildViewById(rootView, id);
            if (plusButton == null) {
                break missingId;
            }

            id = R.id.tvAmountLabel;
            TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
            if (amountLabel == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.tvTermsAndConditions;
            TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditions == null) {
                break missingId;
            }

            id = R.id.tvWarning1;
            TextView warning1 = ViewBindings.findChildViewById(rootView, id);
            if (warning1 == null) {
                break missingId;
            }

            id = R.id.tvWarning2;
            TextView warning2 = ViewBindings.findChildViewById(rootView, id);
            if (warning2 == null) {
                break missingId;
            }

            // The root doubles as container. The cast throws ClassCastException if the layout root
            // is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            return new VoucherDetailBuyNowBinding((LinearLayout) rootView, buyNowButton, minusButton,
                    plusButton, amountLabel, count, termsAndConditions, warning1, warning2, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
