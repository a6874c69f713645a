/*
 * Binds the activity_base_container layout to typed fields: a RelativeLayout root, a FrameLayout
 * container and an included toolbar. inflate and inflateWithParent build the view tree and pass
 * its root to bind. bind looks up each required child and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class ActivityBaseContainerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ToolbarBinding includeToolbar;

    private ActivityBaseContainerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull ToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks the container first, then the toolbar. id holds the ID being searched at each step,
     * so a failure names the view that was absent. For example, with the container present and the
     * toolbar missing, the message ends with a name of the form package:id/includeToolbar. The
     * cast of rootView throws ClassCastException if the root is not a RelativeLayout.
     */
    @NonNull
    public static ActivityBaseContainerBinding bind(@NonNull View rootView) {
        int id = R.id.fragmentContainer;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.includeToolbar;
            View vIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (vIncludeToolbar != null) {
                // The included layout's root gets its own ToolbarBinding, and its children are
                // reached through includeToolbar.
                ToolbarBinding includeToolbar = ToolbarBinding.bind(vIncludeToolbar);
                return new ActivityBaseContainerBinding((RelativeLayout) rootView, fragmentContainer, includeToolbar);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseContainerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. The root is added by hand
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_base_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
