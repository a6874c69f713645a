/*
 * Binds the activity_location_category layout, whose LinearLayout root holds a clear button, a
 * search field, a fragment container and an included toolbar. inflate and inflateWithParent create
 * the tree and call bind. bind resolves the four children in a fixed order, stops at the first
 * missing one and throws a NullPointerException with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

public final class ActivityLocationCategoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnClear;

    @NonNull
    public final PrintableEditText edtSearch;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ToolbarBinding includeToolbar;

    private ActivityLocationCategoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnClear, @NonNull PrintableEditText edtSearch, @NonNull FrameLayout fragmentContainer, @NonNull ToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.edtSearch = edtSearch;
        this.fragmentContainer = fragmentContainer;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookups are nested, so a missing view stops the search and later IDs are never checked.
     * For example, if btnClear and edtSearch are found but fragmentContainer is not, id is
     * fragmentContainer and the toolbar is never searched. Each result is cast to its field type,
     * so a view of another class under one of these IDs throws ClassCastException.
     */
    @NonNull
    public static ActivityLocationCategoryBinding bind(@NonNull View rootView) {
        int id = R.id.btnClear;
        MaterialButton btnClear = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnClear != null) {
            id = R.id.edtSearch;
            PrintableEditText edtSearch = (PrintableEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtSearch != null) {
                id = R.id.fragmentContainer;
                FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    id = R.id.includeToolbar;
                    View vIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
                    if (vIncludeToolbar != null) {
                        // The toolbar include is wrapped in its own binding only after the three
                        // plain views have been found.
                        ToolbarBinding includeToolbar = ToolbarBinding.bind(vIncludeToolbar);
                        return new ActivityLocationCategoryBinding((LinearLayout) rootView, btnClear, edtSearch, fragmentContainer, includeToolbar);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityLocationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no container supplies layout params and nothing is
        // attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationCategoryBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Adding the root afterwards means
        // attachToParent must come with a non-null parent.
        View root = inflater.inflate(R.layout.activity_location_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
