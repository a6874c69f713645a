/*
 * Wraps the inflated fragment_bookmark layout so callers reach its list, swipe-to-refresh
 * container and sticky header container through typed fields instead of repeated lookups. Callers
 * either call inflate, which builds the tree from R.layout.fragment_bookmark and hands it to bind,
 * or call bind directly on a tree they already have. bind resolves each required child by id in a
 * fixed order and constructs the binding only once all three are found; otherwise it throws with
 * the failing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.profile.recyclerview.StickyHeaderRecyclerView;

/**
 * A view binding class for the layout defined in fragment_bookmark.xml
 */
public final class BookmarkFragmentBinding implements ViewBinding {

    /**
     * Top view of the layout; bind casts the passed view to LinearLayout, so a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StickyHeaderRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final FrameLayout vStickyHeaderContainer;

    private BookmarkFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull StickyHeaderRecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull FrameLayout vStickyHeaderContainer
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.vStickyHeaderContainer = vStickyHeaderContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflating against parent lets the root take layout params from it, while passing false
        // leaves attaching to the flag below; parent must be non-null whenever attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkFragmentBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so when a lookup returns null it still holds the
        // id that failed; e.g. if recyclerView is found but swipeRefreshLayout is not, the
        // exception names R.id.swipeRefreshLayout and vStickyHeaderContainer is never searched.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            StickyHeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (swipeRefreshLayout != null) {
                    id = R.id.vStickyHeaderContainer;
                    FrameLayout vStickyHeaderContainer = ViewBindings.findChildViewById(rootView, id);
                    if (vStickyHeaderContainer != null) {
                        return new BookmarkFragmentBinding(
                                (LinearLayout) rootView, recyclerView, swipeRefreshLayout, vStickyHeaderContainer
                        );
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
