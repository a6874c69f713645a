/*
 * Binds the fragment_search layout: a LinearLayout root holding a filter button, a RecyclerView, a
 * SwipeRefreshLayout, a FrameLayout filter area and an included button row. inflateWithParent
 * inflates the layout and hands its root to bind. bind finds each child in order and throws a
 * NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class FragmentSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnFilter;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final FrameLayout vFilter;

    @NonNull
    public final HorizontalButtonsBinding vSearchMenuLayout;

    private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnFilter, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout vFilter, @NonNull HorizontalButtonsBinding vSearchMenuLayout) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.vFilter = vFilter;
        this.vSearchMenuLayout = vSearchMenuLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Five nested lookups run in the order btnFilter, recyclerView, swipeRefreshLayout, vFilter,
     * vSearchMenuLayout. id always holds the ID under search, so the exception names the step that
     * failed. For example, with the first four present and vSearchMenuLayout missing, the message
     * names vSearchMenuLayout. A missing recyclerView would stop the search before the refresh
     * layout is examined.
     */
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id = R.id.btnFilter;
        MaterialButton btnFilter = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnFilter != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (swipeRefreshLayout != null) {
                    id = R.id.vFilter;
                    FrameLayout vFilter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (vFilter != null) {
                        id = R.id.vSearchMenuLayout;
                        View vVSearchMenuLayout = ViewBindings.findChildViewById(rootView, id);
                        if (vVSearchMenuLayout != null) {
                            // The include is found as a plain View and wrapped by
                            // HorizontalButtonsBinding.bind. Its inner views are then reached
                            // through vSearchMenuLayout.
                            HorizontalButtonsBinding vSearchMenuLayout = HorizontalButtonsBinding.bind(vVSearchMenuLayout);
                            return new FragmentSearchBinding((LinearLayout) rootView, btnFilter, recyclerView, swipeRefreshLayout, vFilter, vSearchMenuLayout);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentSearchBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. The root is attached afterwards
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
