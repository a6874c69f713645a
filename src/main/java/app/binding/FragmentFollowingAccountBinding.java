/*
 * Binds the fragment_following_account layout: a LinearLayout root containing a RecyclerView, a
 * SwipeRefreshLayout and a MenuBarView. bind looks these up in that order and returns a binding
 * only when all three are present. Otherwise it throws a NullPointerException with the resource
 * name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;

public final class FragmentFollowingAccountBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Bound to R.id.vMenuBar, not to an id named menuBar.
     */
    public final MenuBarView menuBar;

    private FragmentFollowingAccountBinding(LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MenuBarView menuBarView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.menuBar = menuBarView;
    }

    public static FragmentFollowingAccountBinding bind(View view) {
        // i holds the id under lookup; if recyclerView and swipeRefreshLayout are found but
        // vMenuBar is not, the exception names vMenuBar.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            i = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout != null) {
                i = R.id.vMenuBar;
                MenuBarView menuBarView = (MenuBarView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vMenuBar);
                if (menuBarView != null) {
                    return new FragmentFollowingAccountBinding((LinearLayout) view, recyclerView, swipeRefreshLayout, menuBarView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentFollowingAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating unattached and then calling addView only when z is true keeps the returned
        // view equal to the layout root, which bind casts to LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.fragment_following_account, viewGroup, false);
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
