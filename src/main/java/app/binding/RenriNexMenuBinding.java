/*
 * Binds a ConstraintLayout-rooted screen inflated from activity_create_boost_menu, holding a
 * FrameLayout fragment container and an included toolbar. inflate without a parent delegates to
 * inflateWithParent, which inflates the layout and then calls bind. bind resolves the container,
 * then the include root, and wraps the include with ToolbarBinding.bind. It throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RenriNexMenuBinding implements ViewBinding {
    public final FrameLayout fragmentContainer;
    private final ConstraintLayout rootView;
    /**
     * Nested binding built from the view under R.id.includeToolbar; the toolbar's own children are
     * resolved by ToolbarBinding.bind.
     */
    public final ToolbarBinding toolbar;

    private RenriNexMenuBinding(ConstraintLayout rootView, FrameLayout fragmentContainer, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller responsible for placing the
     * returned root.
     */
    public static RenriNexMenuBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static RenriNexMenuBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_boost_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RenriNexMenuBinding bind(View rootView) {
        int i = R.id.fragmentContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
        if (frameLayout != null) {
            // i switches to includeToolbar before this lookup, so if the container is found but
            // the include is not, the message names includeToolbar.
            i = R.id.includeToolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
            if (toolbarView != null) {
                return new RenriNexMenuBinding((ConstraintLayout) rootView, frameLayout, ToolbarBinding.bind(toolbarView));
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        throw nullPointerException;
    }
}
