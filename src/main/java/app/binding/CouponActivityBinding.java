/*
 * Binds the activity_coupon layout, exposing its fragment container and the included toolbar as
 * typed fields. The one-argument inflate forwards to the three-argument form with no parent, which
 * inflates R.layout.activity_coupon and passes the result to bind. bind finds the fragment
 * container, then the included toolbar's root, wraps that root in its own ToolbarBinding, and only
 * then builds this binding; a view that cannot be found ends in a NullPointerException naming its
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout defined in activity_coupon.xml
 */
public final class CouponActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Nested binding for the included toolbar layout, built by ToolbarBinding.bind from the view
     * with id R.id.includeToolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    private CouponActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout fragmentContainer,
            @NonNull ToolbarBinding toolbar
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root comes back detached and without layout params
        // from a parent, so the caller must place it in a window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                // The include is found here by its own id; checking the views inside it is left to
                // ToolbarBinding.bind.
                id = R.id.includeToolbar;
                View includeToolbar = ViewBindings.findChildViewById(rootView, id);
                if (includeToolbar != null) {
                    ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);
                    return new CouponActivityBinding((LinearLayout) rootView, fragmentContainer, toolbar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
