/*
 * Wraps the LinearLayout root of view_coupon_header; the binding exposes no child fields, so bind
 * only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class CouponHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    private CouponHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.view_coupon_header, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CouponHeaderBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so null is checked explicitly and the
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new CouponHeaderBinding((LinearLayout) rootView);
    }
}
