/*
 * Binds the activity_stock_detail layout, whose CoordinatorLayout root holds a floating action
 * button, a FragmentContainerView and an included toolbar. bind checks the three children in the
 * order button, container, toolbar and throws a NullPointerException for the first that is absent.
 * inflate and inflateWithParent inflate the layout and hand the result to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltatra.longtunman.R;

public final class ActivityStockDetailBinding implements androidx.viewbinding.ViewBinding {

    private final CoordinatorLayout rootView;

    public final FloatingActionButton fabCreate;

    public final FragmentContainerView fragmentContainer;

    public final ToolbarBinding toolbar;

    /**
     * Refers to the same CoordinatorLayout object as rootView; both are set from the one cast in
     * bind.
     */
    public final CoordinatorLayout coordinatorLayout;

    private ActivityStockDetailBinding(CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, FragmentContainerView fragmentContainerView, ToolbarBinding toolbarBinding, CoordinatorLayout coordinatorLayout2) {
        this.rootView = coordinatorLayout;
        this.fabCreate = floatingActionButton;
        this.fragmentContainer = fragmentContainerView;
        this.toolbar = toolbarBinding;
        this.coordinatorLayout = coordinatorLayout2;
    }

    public static ActivityStockDetailBinding bind(View view) {
        // i is advanced before each lookup so that a failure message names the id currently
        // sought. With no fabCreate present, the message names fabCreate and neither later lookup
        // runs.
        int i = R.id.fabCreate;
        FloatingActionButton floatingActionButton = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fabCreate);
        if (floatingActionButton != null) {
            i = R.id.fragmentContainer;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fragmentContainer);
            if (fragmentContainerView != null) {
                i = R.id.includeToolbar;
                View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.includeToolbar);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    // The root is cast once and passed twice, filling both rootView and
                    // coordinatorLayout; a root of another type throws ClassCastException here.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    return new ActivityStockDetailBinding(coordinatorLayout, floatingActionButton, fragmentContainerView, toolbarBinding, coordinatorLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityStockDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * Passing z true needs a non-null viewGroup, because addView is called on it directly.
     */
    public static ActivityStockDetailBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_stock_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
