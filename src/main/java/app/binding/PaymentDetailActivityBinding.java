/*
 * Binds activity_payment_detail, exposing a fragment container and the included toolbar as a
 * nested ToolbarBinding. The one-argument inflate forwards with no parent; the three-argument form
 * inflates R.layout.activity_payment_detail, optionally attaches it, and calls bind. bind first
 * needs fragment_container, then the include root under layout_toolbar, which it wraps with
 * ToolbarBinding.bind before constructing this object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout defined in activity_payment_detail.xml
 */
public final class PaymentDetailActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Built from the view with id R.id.layout_toolbar, which differs from the includeToolbar id
     * used by the coupon and topic setting bindings.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    private PaymentDetailActivityBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout fragmentContainer,
            @NonNull ToolbarBinding toolbar
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params; the caller is responsible for
        // placing it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentDetailActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_payment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentDetailActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                id = R.id.layout_toolbar;
                View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
                if (layoutToolbar != null) {
                    ToolbarBinding toolbar = ToolbarBinding.bind(layoutToolbar);
                    return new PaymentDetailActivityBinding(
                            (RelativeLayout) rootView, fragmentContainer, toolbar
                    );
                }
            }
        }
        // Reached only if a lookup returned null; id then names either fragment_container or
        // layout_toolbar, whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
