/*
 * Binds view_voucher_suggest_see_all, whose root is a RoundedCornerLinearLayout with no child
 * views to look up. The root is exposed both through getRoot() and as vRoot, which are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

public final class VoucherSuggestSeeAllBinding implements ViewBinding {
    private final RoundedCornerLinearLayout root;

    public final RoundedCornerLinearLayout vRoot;

    private VoucherSuggestSeeAllBinding(RoundedCornerLinearLayout rootView,
            RoundedCornerLinearLayout container) {
        this.root = rootView;
        this.vRoot = container;
    }

    @Override
    public RoundedCornerLinearLayout getRoot() {
        return root;
    }

    public static VoucherSuggestSeeAllBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_voucher_suggest_see_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoucherSuggestSeeAllBinding bind(View rootView) {
        // Casting null would succeed and yield a binding whose fields are null, so a null root is
        // rejected here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        RoundedCornerLinearLayout container = (RoundedCornerLinearLayout) rootView;

        return new VoucherSuggestSeeAllBinding(container, container);
    }
}
