/*
 * Binds the gallery composer screen: a LinearLayout root holding a FrameLayout fragment container
 * and an included toolbar. inflate without a parent delegates to inflateWithParent, which inflates
 * the layout and then calls bind. bind checks the container first and then the included toolbar
 * root, wrapping the toolbar in its own ToolbarBinding2. It throws a NullPointerException naming
 * whichever id is missing.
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

public final class GalleryComposerBinding implements ViewBinding {
    public final FrameLayout fragmentContainer;
    private final LinearLayout rootView;
    /**
     * Nested binding built by ToolbarBinding2.bind from the view found under R.id.includeToolbar,
     * rather than a raw view.
     */
    public final ToolbarBinding2 toolbar;

    private GalleryComposerBinding(LinearLayout rootView, FrameLayout fragmentContainer, ToolbarBinding2 toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent and no attachment, so the root is inflated without parent-supplied layout
     * parameters and is left for the caller to place.
     */
    public static GalleryComposerBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static GalleryComposerBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gallery_composer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryComposerBinding bind(View rootView) {
        int i = R.id.fragmentContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
        if (frameLayout != null) {
            // The toolbar is found by the id of its include, and its contents are then resolved by
            // ToolbarBinding2.bind. i is updated first, so a missing include is reported as
            // includeToolbar.
            i = R.id.includeToolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
            if (toolbarView != null) {
                return new GalleryComposerBinding((LinearLayout) rootView, frameLayout, ToolbarBinding2.bind(toolbarView));
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        throw nullPointerException;
    }
}
