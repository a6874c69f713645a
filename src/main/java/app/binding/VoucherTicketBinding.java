/*
 * Holds typed references to the views of the voucher ticket layout. The references are found once
 * by id, so callers do not repeat view lookups. inflate builds the layout and hands its root to
 * bind. bind looks up each required child and either returns a complete binding or throws, so a
 * binding never has a null view field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditTicketView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardPreviewView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherTicketBinding implements ViewBinding {

    /**
     * The layout's root, which bind requires to be a BditTicketView; getRoot returns it with that
     * type.
     */
    private final BditTicketView rootView;

    public final VoucherCardPreviewView cardPreview;

    public final ConstraintLayout vVoucherTicket;

    public final TextView merchantName;

    public final TextView tvVoucherLeft;

    public final TextView voucherName;

    public final TextView voucherPrice;

    public final TextView tvVoucherSold;

    /**
     * The parameter order differs from the order in which the fields are declared, so bind must
     * pass arguments in exactly this sequence.
     */
    private VoucherTicketBinding(
        BditTicketView rootView,
        TextView merchantName,
        TextView voucherLeft,
        TextView voucherName,
        TextView voucherPrice,
        TextView voucherSold,
        VoucherCardPreviewView cardPreview,
        ConstraintLayout ticketLayout
    ) {
        this.rootView = rootView;
        this.merchantName = merchantName;
        this.tvVoucherLeft = voucherLeft;
        this.voucherName = voucherName;
        this.voucherPrice = voucherPrice;
        this.tvVoucherSold = voucherSold;
        this.cardPreview = cardPreview;
        this.vVoucherTicket = ticketLayout;
    }

    @Override
    public BditTicketView getRoot() {
        return rootView;
    }

    public static VoucherTicketBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attach set to false returns the inflated root itself rather than the
        // parent. The binding is built from that root, and it is added to the parent by hand
        // afterwards. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.view_voucher_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that contains these ids. The root must be a BditTicketView, or the cast at
     * construction throws ClassCastException.
     */
    public static VoucherTicketBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.tvMerchantName;
            TextView merchantName = ViewBindings.findChildViewById(rootView, id);
            if (merchantName == null) {
                break missingId;
            }

            id = R.id.tvVoucherLeft;
            TextView voucherLeft = ViewBindings.findChildViewById(rootView, id);
            if (voucherLeft == null) {
                break missingId;
            }

            id = R.id.tvVoucherName;
            TextView voucherName = ViewBindings.findChildViewById(rootView, id);
            if (voucherName == null) {
                break missingId;
            }

            id = R.id.tvVoucherPrice;
            TextView voucherPrice = ViewBindings.findChildViewById(rootView, id);
            if (voucherPrice == null) {
                break missingId;
            }

            id = R.id.tvVoucherSold;
            TextView voucherSold = ViewBindings.findChildViewById(rootView, id);
            if (voucherSold == null) {
                break missingId;
            }

            id = R.id.vVoucherCardPreview;
            VoucherCardPreviewView cardPreview = ViewBindings.findChildViewById(rootView, id);
            if (cardPreview == null) {
                break missingId;
            }

            id = R.id.vVoucherTicket;
            ConstraintLayout ticketLayout = ViewBindings.findChildViewById(rootView, id);
            if (ticketLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new VoucherTicketBinding((BditTicketView) rootView, merchantName, voucherLeft,
                    voucherName, voucherPrice, voucherSold, cardPreview, ticketLayout);
        }
        // Turns the numeric id of the first missing view into its resource name, so the exception
        // message names the view. For example, if tvVoucherName is absent, the lookups for the
        // sold count, preview and layout never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
