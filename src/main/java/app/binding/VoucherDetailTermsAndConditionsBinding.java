/*
 * Binds the view_voucher_detail_terms_and_conditions layout: a LinearLayout root holding an
 * ImageView, a SpannableTextView with the terms text and a LinearLayout named vMore.
 * inflateWithParent inflates the layout and passes the root to bind. bind checks the three
 * children in order and throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView;

public final class VoucherDetailTermsAndConditionsBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final SpannableTextView tvTermsAndConditions;

    @NonNull
    public final LinearLayout vMore;

    private VoucherDetailTermsAndConditionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore, @NonNull SpannableTextView tvTermsAndConditions, @NonNull LinearLayout vMore) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.tvTermsAndConditions = tvTermsAndConditions;
        this.vMore = vMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups go ivMore, tvTermsAndConditions, vMore, with id updated before each. For example,
     * with ivMore and the terms text present but vMore absent, the message names vMore. A view of
     * the wrong class under any of these IDs fails its cast with ClassCastException.
     */
    @NonNull
    public static VoucherDetailTermsAndConditionsBinding bind(@NonNull View rootView) {
        int id = R.id.ivMore;
        ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivMore != null) {
            id = R.id.tvTermsAndConditions;
            SpannableTextView tvTermsAndConditions = (SpannableTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndConditions != null) {
                id = R.id.vMore;
                LinearLayout vMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (vMore != null) {
                    return new VoucherDetailTermsAndConditionsBinding((LinearLayout) rootView, ivMore, tvTermsAndConditions, vMore);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static VoucherDetailTermsAndConditionsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so parent only shapes layout params. When attachToParent is true, the
        // root is added by hand and parent must not be null.
        View root = inflater.inflate(R.layout.view_voucher_detail_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
