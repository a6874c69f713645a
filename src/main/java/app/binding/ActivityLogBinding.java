/*
 * Wraps the log screen layout, which hosts a FrameLayout for fragments and an included toolbar.
 * The one-argument inflate delegates with no parent and no attaching, for use as a standalone
 * content view. bind resolves the frame and the include's root, then hands the toolbar's own
 * children to ToolbarBinding.bind.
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

public final class ActivityLogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout fragmentContainer;

    /**
     * Nested binding for the included toolbar, built from the include's root view rather than from
     * this layout's root.
     */
    public final ToolbarBinding toolbar;

    private ActivityLogBinding(ConstraintLayout rootView, FrameLayout fragmentContainer, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLogBinding inflate(LayoutInflater inflater) {
        // A null parent works here only because attachToParent is false, so addView is never
        // reached.
        return inflate(inflater, null, false);
    }

    public static ActivityLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_activity_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // Runs only after the include root is found; any exception ToolbarBinding.bind throws
            // for its own children propagates unchanged and bypasses the missing-view message
            // built here.
            ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

            return new ActivityLogBinding((ConstraintLayout) rootView, fragmentContainer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
