/*
 * Inflates activity_suggest_user and exposes its fragment container and included toolbar through
 * one binding whose root is a LinearLayout. bind looks up fragment_container, then includeToolbar,
 * and builds the nested toolbar binding only after the include is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySuggestUserBinding implements ViewBinding {
    private final LinearLayout root;

    public final FrameLayout fragmentContainer;

    public final ToolbarBinding toolbar;

    private ActivitySuggestUserBinding(LinearLayout rootView,
            FrameLayout fragmentContainer, ToolbarBinding toolbar) {
        this.root = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySuggestUserBinding inflate(LayoutInflater inflater) {
        // Neither a parent nor attaching is used, so the result is a detached view tree that the
        // caller must place somewhere itself.
        return inflate(inflater, null, false);
    }

    public static ActivitySuggestUserBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_suggest_user, parent, false);
        if (attachToParent) {
            // The root is added after inflation so the return value stays the inflated root rather
            // than the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySuggestUserBinding bind(View rootView) {
        // "id" tracks the view being looked up so the error can name a missing one.
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

            // The cast waits until both views are found. The root must be a LinearLayout, or this
            // throws ClassCastException.
            return new ActivitySuggestUserBinding((LinearLayout) rootView, fragmentContainer,
                    toolbar);
        }
        // getResourceName yields the package-qualified entry name, so the message names the
        // missing ID rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
