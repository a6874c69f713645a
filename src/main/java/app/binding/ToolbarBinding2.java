/*
 * Binds an existing LinearLayout root to its required BditToolbar child. There is no inflate
 * method, so callers must create the root themselves and pass it to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.toolbar.BditToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BditToolbar toolbar;

    private ToolbarBinding2(@NonNull LinearLayout rootView, @NonNull BditToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding2 bind(@NonNull View rootView) {
        // Only views under the root are searched, so a root that itself carries the id vToolbar
        // does not match.
        int id = R.id.vToolbar;
        BditToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Cast after the toolbar is found. A root of another type throws ClassCastException here.
        return new ToolbarBinding2((LinearLayout) rootView, toolbar);
    }
}
