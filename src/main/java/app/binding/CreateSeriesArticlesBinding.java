/*
 * Binds the series article screen: an add-post button, a RecyclerView and a divider view inside a
 * LinearLayout root. inflate creates R.layout.fragment_create_series_articles and hands the root
 * to bind. bind finds the button and the list, takes the root itself as the layout field, and then
 * finds the divider.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateSeriesArticlesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton btnAddPost;

    /**
     * Despite its name this is the root LinearLayout itself, set in bind from the root cast, not a
     * separate child.
     */
    public final LinearLayout vCoordinatorLayout;

    public final RecyclerView recyclerView;

    /**
     * Typed as a plain View, so a view of any type under R.id.vLine is accepted.
     */
    public final View vLine;

    private CreateSeriesArticlesBinding(LinearLayout rootView, MaterialButton btnAddPost, RecyclerView recyclerView,
            LinearLayout layout, View vLine) {
        this.rootView = rootView;
        this.btnAddPost = btnAddPost;
        this.recyclerView = recyclerView;
        this.vCoordinatorLayout = layout;
        this.vLine = vLine;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CreateSeriesArticlesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_series_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CreateSeriesArticlesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnAddPost;
            MaterialButton btnAddPost = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPost == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast comes between lookups: if btnAddPost or recyclerView is absent, the
            // missing-view exception fires first, but a root of another type that has both throws
            // ClassCastException here before vLine is searched.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new CreateSeriesArticlesBinding((LinearLayout) rootView, btnAddPost, recyclerView, layout, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
