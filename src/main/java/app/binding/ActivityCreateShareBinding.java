/*
 * Binds the activity_create_share layout: a RelativeLayout root with a fragment container, an
 * included progress bar and an included toolbar. The inflate methods create the view tree and hand
 * its root to bind. bind checks the children in the order container, progress bar, toolbar. The
 * first one not found aborts binding with a NullPointerException carrying its resource name.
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

public final class ActivityCreateShareBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ProgressBarBinding includeProgressBar;

    @NonNull
    public final ToolbarBinding includeToolbar;

    private ActivityCreateShareBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull ProgressBarBinding includeProgressBar, @NonNull ToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.includeProgressBar = includeProgressBar;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns a binding only when all three children exist; otherwise it falls through to the
     * exception, with id set to the ID that failed.
     */
    @NonNull
    public static ActivityCreateShareBinding bind(@NonNull View rootView) {
        // The container is looked up under fragment_container, which is the name the layout must
        // use for this view.
        int id = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.includeProgressBar;
            View vIncludeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (vIncludeProgressBar != null) {
                // The progress bar include is wrapped in its own ProgressBarBinding before the
                // toolbar is looked up.
                ProgressBarBinding includeProgressBar = ProgressBarBinding.bind(vIncludeProgressBar);
                // This lookup passes the toolbar ID directly, so id still holds includeProgressBar
                // at this point. The assignment after the branch sets id to includeToolbar only
                // when the toolbar is missing, so the message names the toolbar and not the
                // progress bar.
                View vIncludeToolbar = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
                if (vIncludeToolbar != null) {
                    ToolbarBinding includeToolbar = ToolbarBinding.bind(vIncludeToolbar);
                    return new ActivityCreateShareBinding((RelativeLayout) rootView, fragmentContainer, includeProgressBar, includeToolbar);
                }
                id = R.id.includeToolbar;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityCreateShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout params are not taken from a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateShareBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the root is returned detached. It is then added
        // manually when asked, which requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.activity_create_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
