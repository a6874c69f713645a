/*
 * Binds the payment history screen: a RelativeLayout root with a FrameLayout fragment container
 * and an included toolbar. inflate with no parent delegates to inflateWithParent, which inflates
 * activity_payment_history and calls bind. bind checks fragment_container before layout_toolbar
 * and wraps the toolbar root in a ToolbarBinding. It throws a NullPointerException naming
 * whichever id is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentHistoryBinding implements ViewBinding {
    public final FrameLayout fragmentContainer;
    private final RelativeLayout rootView;
    /**
     * Nested binding created from the view found under R.id.layout_toolbar, unlike the container,
     * which is held as a plain view.
     */
    public final ToolbarBinding toolbar;

    private PaymentHistoryBinding(RelativeLayout rootView, FrameLayout fragmentContainer, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root is not attached and gets no parent-generated
     * layout parameters.
     */
    public static PaymentHistoryBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static PaymentHistoryBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentHistoryBinding bind(View rootView) {
        int i = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        if (frameLayout != null) {
            // i is updated before the toolbar lookup, so a missing toolbar include reports
            // layout_toolbar rather than fragment_container.
            i = R.id.layout_toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar);
            if (toolbarView != null) {
                return new PaymentHistoryBinding((RelativeLayout) rootView, frameLayout, ToolbarBinding.bind(toolbarView));
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        throw nullPointerException;
    }
}
