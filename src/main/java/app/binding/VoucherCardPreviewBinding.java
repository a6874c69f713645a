/*
 * Binds the voucher card preview layout: a ConstraintLayout root with four custom child views for
 * detail, photo, status summary and type. inflate creates the view tree and hands its root to
 * bind. bind resolves each child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id. The children are public final fields, set
 * once, so callers read them directly after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewDetailView;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewPhotoView;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewStatusSummaryView;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewTypeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherCardPreviewBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the root to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final VoucherPhotoPreviewDetailView detailView;

    public final VoucherPhotoPreviewPhotoView photoView;

    public final VoucherPhotoPreviewStatusSummaryView statusSummaryView;

    public final VoucherPhotoPreviewTypeView typeView;

    private VoucherCardPreviewBinding(ConstraintLayout rootView,
            VoucherPhotoPreviewDetailView detailView,
            VoucherPhotoPreviewPhotoView photoView,
            VoucherPhotoPreviewStatusSummaryView statusSummaryView,
            VoucherPhotoPreviewTypeView typeView) {
        this.rootView = rootView;
        this.detailView = detailView;
        this.photoView = photoView;
        this.statusSummaryView = statusSummaryView;
        this.typeView = typeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VoucherCardPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params at this point; the addView below is the only
        // attachment, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_voucher_card_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoucherCardPreviewBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so at the throw it holds the id whose view was
        // null; a missing vVoucherPhotoPreviewStatusSummary is reported only when the detail and
        // photo views were found first.
        missingId: {
            id = R.id.vVoucherPhotoPreviewDetail;
            VoucherPhotoPreviewDetailView detailView = (VoucherPhotoPreviewDetailView) ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.vVoucherPhotoPreviewPhoto;
            VoucherPhotoPreviewPhotoView photoView = (VoucherPhotoPreviewPhotoView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.vVoucherPhotoPreviewStatusSummary;
            VoucherPhotoPreviewStatusSummaryView statusSummaryView = (VoucherPhotoPreviewStatusSummaryView) ViewBindings.findChildViewById(rootView, id);
            if (statusSummaryView == null) {
                break missingId;
            }

            id = R.id.vVoucherPhotoPreviewType;
            VoucherPhotoPreviewTypeView typeView = (VoucherPhotoPreviewTypeView) ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }

            // Each lookup result was cast to its custom view type, so a view with the right id but
            // a different type fails with ClassCastException rather than reaching here.
            return new VoucherCardPreviewBinding((ConstraintLayout) rootView, detailView, photoView,
                    statusSummaryView, typeView);
        }
        // Turns the numeric id into its package:type/entry resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
