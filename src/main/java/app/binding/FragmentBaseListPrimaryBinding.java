/*
 * Binds the shared list layout fragment_base_list_primary, a RelativeLayout with a RecyclerView
 * and a SwipeRefreshLayout. The refresh layout is exposed under two field names that hold one
 * object, so code using either name sees the same view state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaseListPrimaryBinding implements ViewBinding {
    private final RelativeLayout root;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /** The same refresh layout, under the name other list screens read. */
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentBaseListPrimaryBinding(RelativeLayout rootView,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        // The chained assignment gives both final fields the same reference, so setting refreshing
        // through one is visible through the other.
        this.swipeRefreshLayout = this.swipeRefresh = swipeRefreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static FragmentBaseListPrimaryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // There is no single-argument overload here, so callers always supply the parent that the
        // layout params come from.
        View root = inflater.inflate(R.layout.fragment_base_list_primary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBaseListPrimaryBinding bind(View rootView) {
        // "id" tracks the view being looked up so the error can name a missing one.
        int id;
        // The recycler view is looked up before the refresh layout, so it is the one named when
        // both are missing.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new FragmentBaseListPrimaryBinding((RelativeLayout) rootView, recyclerView,
                    swipeRefreshLayout);
        }
        // Reached only through break, with id holding the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
