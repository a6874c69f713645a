/*
 * Binds the activity_page_list layout: a LinearLayout root holding a FrameLayout container and an
 * included toolbar. bind either returns a binding with both children present or throws a
 * NullPointerException naming the first id it could not find. The two inflate methods only build
 * the tree and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;

public final class ActivityPageListBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout fragmentContainer;

    public final ToolbarBinding toolbar;

    private ActivityPageListBinding(LinearLayout linearLayout, FrameLayout frameLayout, ToolbarBinding toolbarBinding) {
        this.rootView = linearLayout;
        this.fragmentContainer = frameLayout;
        this.toolbar = toolbarBinding;
    }

    public static ActivityPageListBinding bind(View view) {
        int i = R.id.fragmentContainer;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fragmentContainer);
        if (frameLayout != null) {
            i = R.id.includeToolbar;
            // The include is found as a plain View and wrapped by ToolbarBinding.bind, so the
            // toolbar's own children are reached through the toolbar field.
            View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.includeToolbar);
            if (toolbarView != null) {
                return new ActivityPageListBinding((LinearLayout) view, frameLayout, ToolbarBinding.bind(toolbarView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityPageListBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActivityPageListBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the returned view as the layout root rather than
        // the parent. Attaching is then done by hand when z is true, which needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_page_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
