/*
 * Binds view_voucher_detail_header_profile, two text views for the merchant and voucher names plus
 * two photo views under a ConstraintLayout root. inflate creates the tree from
 * R.layout.view_voucher_detail_header_profile and passes it to bind, which looks up
 * tvMerchantName, tvVoucherName, vNoMerchantPhoto and vReservationPhoto in that order. The binding
 * is built only after all four are found, and the first absent one is named in a
 * NullPointerException. Two constructor parameters are stored under fields with other names, so
 * those field names and their layout ids differ.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout defined in view_voucher_detail_header_profile.xml
 */
public final class VoucherDetailHeaderProfileBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view found under R.id.tvMerchantName.
     */
    @NonNull
    public final TextView merchantNameText;

    /**
     * Holds the view found under R.id.tvVoucherName; both text fields are TextView, so only their
     * order in the constructor call decides which is which.
     */
    @NonNull
    public final TextView voucherNameText;

    @NonNull
    public final BditRoundedCornerView vNoMerchantPhoto;

    @NonNull
    public final PreviewPhotoView vReservationPhoto;

    private VoucherDetailHeaderProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvMerchantName,
            @NonNull TextView tvVoucherName,
            @NonNull BditRoundedCornerView vNoMerchantPhoto,
            @NonNull PreviewPhotoView vReservationPhoto
    ) {
        this.rootView = rootView;
        this.merchantNameText = tvMerchantName;
        this.voucherNameText = tvVoucherName;
        this.vNoMerchantPhoto = vNoMerchantPhoto;
        this.vReservationPhoto = vReservationPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoucherDetailHeaderProfileBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_voucher_detail_header_profile, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoucherDetailHeaderProfileBinding bind(@NonNull View rootView) {
        // With both text views found but vNoMerchantPhoto absent, id ends as R.id.vNoMerchantPhoto
        // and vReservationPhoto is never looked up.
        int id;
        missingId:
        {
            id = R.id.tvMerchantName;
            TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName != null) {
                id = R.id.tvVoucherName;
                TextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
                if (tvVoucherName != null) {
                    id = R.id.vNoMerchantPhoto;
                    BditRoundedCornerView vNoMerchantPhoto = ViewBindings.findChildViewById(rootView, id);
                    if (vNoMerchantPhoto != null) {
                        id = R.id.vReservationPhoto;
                        PreviewPhotoView vReservationPhoto = ViewBindings.findChildViewById(rootView, id);
                        if (vReservationPhoto != null) {
                            return new VoucherDetailHeaderProfileBinding(
                                    (ConstraintLayout) rootView,
                                    tvMerchantName,
                                    tvVoucherName,
                                    vNoMerchantPhoto,
                                    vReservationPhoto
                            );
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
