/*
 * Inflates the activity_feed_series layout into a holder for its fragment container and the
 * toolbar included under vIncludeToolbar. bind checks the container first and then the include, so
 * a layout missing both reports the container.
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

public final class ActivitySelbeZoBinding implements ViewBinding {
    private final RelativeLayout root;

    public final FrameLayout fragmentContainer;

    public final ToolbarBinding toolbar;

    private ActivitySelbeZoBinding(RelativeLayout rootView,
            FrameLayout fragmentContainer, ToolbarBinding toolbar) {
        this.root = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivitySelbeZoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelbeZoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. It is added to separately, so the
        // returned view is the inflated root that bind expects.
        View root = inflater.inflate(R.layout.activity_feed_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelbeZoBinding bind(View rootView) {
        // "id" tracks the view being looked up so the error can name a missing one.
        int id;
        // Breaking out leaves id set to the view that failed, and the lines after the block turn
        // it into the error message.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.vIncludeToolbar;
            View vIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (vIncludeToolbar == null) {
                break missingId;
            }
            // The included root is bound as its own ToolbarBinding, and anything that call throws
            // propagates unchanged.
            ToolbarBinding toolbar = ToolbarBinding.bind(vIncludeToolbar);

            return new ActivitySelbeZoBinding((RelativeLayout) rootView, fragmentContainer,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
