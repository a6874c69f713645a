/*
 * Binds the fragment_location_tag layout: a RelativeLayout root with a clear button, a search
 * field, a RecyclerView and a SwipeRefreshLayout. inflateWithParent inflates the layout and calls
 * bind on the root. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first one that cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

public final class FragmentLocationTagBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnClear;

    @NonNull
    public final PrintableEditText edtSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentLocationTagBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnClear, @NonNull PrintableEditText edtSearch, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.edtSearch = edtSearch;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The order is btnClear, edtSearch, recyclerView, swipeRefreshLayout, and id is reassigned
     * before each lookup. For example, if the first three are found but swipeRefreshLayout is not,
     * the message names swipeRefreshLayout. Because the lookups are nested, an earlier failure
     * means the later IDs are never checked. Each view is cast to its field type, so a mismatched
     * class throws ClassCastException.
     */
    @NonNull
    public static FragmentLocationTagBinding bind(@NonNull View rootView) {
        int id = R.id.btnClear;
        MaterialButton btnClear = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnClear != null) {
            id = R.id.edtSearch;
            PrintableEditText edtSearch = (PrintableEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtSearch != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefreshLayout != null) {
                        // The root is cast to RelativeLayout only after every child is found. A
                        // root of another class therefore fails here, after the lookups, and not
                        // at the start.
                        return new FragmentLocationTagBinding((RelativeLayout) rootView, btnClear, edtSearch, recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentLocationTagBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root to parent only on request. Requesting the attach
        // with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.fragment_location_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
