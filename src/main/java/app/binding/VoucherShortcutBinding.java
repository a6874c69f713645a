/*
 * Binds the voucher shortcut layout, whose root is a CardView holding a photo view, a type view
 * and a unit status view. inflate builds the tree and passes its root to bind. bind finds the
 * three children by id in order and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewPhotoView;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewTypeView;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewUnitStatusView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherShortcutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed root to CardView, so another root type fails with
     * ClassCastException.
     */
    private final CardView rootView;

    public final VoucherPhotoPreviewPhotoView photoView;

    public final VoucherPhotoPreviewTypeView typeView;

    public final VoucherPhotoPreviewUnitStatusView unitStatusView;

    private VoucherShortcutBinding(CardView rootView,
            VoucherPhotoPreviewPhotoView photoView,
            VoucherPhotoPreviewTypeView typeView,
            VoucherPhotoPreviewUnitStatusView unitStatusView) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.typeView = typeView;
        this.unitStatusView = unitStatusView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static VoucherShortcutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Not attached at inflation, so bind receives the card itself; when attachToParent is
        // true, addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_voucher_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoucherShortcutBinding bind(View rootView) {
        int id;
        // The photo and type children use the same custom view classes as the card preview binding
        // but are found under their own ids here, ivVoucherPhoto and ivVoucherType, so a miss
        // reports those names.
        missingId: {
            id = R.id.ivVoucherPhoto;
            VoucherPhotoPreviewPhotoView photoView = (VoucherPhotoPreviewPhotoView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.ivVoucherType;
            VoucherPhotoPreviewTypeView typeView = (VoucherPhotoPreviewTypeView) ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }

            id = R.id.vVoucherStatus;
            VoucherPhotoPreviewUnitStatusView unitStatusView = (VoucherPhotoPreviewUnitStatusView) ViewBindings.findChildViewById(rootView, id);
            if (unitStatusView == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view.
            return new VoucherShortcutBinding((CardView) rootView, photoView, typeView, unitStatusView);
        }
        // id still holds the failed lookup's id, which getResourceName converts into
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
