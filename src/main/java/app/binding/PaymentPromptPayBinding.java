/*
 * Resolves the views of the view_payment_prompt_pay layout into fields: two ImageViews, a title
 * TextView and the root ConstraintLayout, which is also published as vRoot. inflate builds the
 * view detached and attaches it on request. It then hands the view to bind, which looks up each
 * child and fails on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class PaymentPromptPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPrimary;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView tvQrTitle;

    @NonNull
    public final ConstraintLayout vRoot;

    /**
     * vQrCodeContainerLayout is stored under the name vRoot and is the same object as rootView.
     */
    private PaymentPromptPayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPrimary, @NonNull ImageView ivQrCode,
            @NonNull TextView tvQrTitle,
            @NonNull ConstraintLayout vQrCodeContainerLayout) {
        this.rootView = rootView;
        this.ivPrimary = ivPrimary;
        this.ivQrCode = ivQrCode;
        this.tvQrTitle = tvQrTitle;
        this.vRoot = vQrCodeContainerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentPromptPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params;
        // the addView below attaches the view only if asked, and only with a non-null parent.
        View root = inflater.inflate(R.layout.view_payment_prompt_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentPromptPayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ivPrimary, ivQrCode, tvQrTitle in that order. If both image views were
        // absent, only ivPrimary would be reported, because the first null ends the search.
        missingId: {
            id = R.id.ivPrimary;
            ImageView ivPrimary = ViewBindings.findChildViewById(rootView, id);
            if (ivPrimary == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.tvQrTitle;
            TextView tvQrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQrTitle == null) {
                break missingId;
            }

            // Cast rather than looked up, since the search covers only descendants of the root.
            ConstraintLayout vQrCodeContainerLayout = (ConstraintLayout) rootView;

            return new PaymentPromptPayBinding((ConstraintLayout) rootView, ivPrimary, ivQrCode,
                    tvQrTitle, vQrCodeContainerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
