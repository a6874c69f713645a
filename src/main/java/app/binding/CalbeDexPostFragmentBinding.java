/*
 * Gives typed access to a RecyclerView, a SwipeRefreshLayout and a menu bar inside a LinearLayout
 * root. inflate builds the tree from the fragment_series_select_post layout, not one named after
 * this class. bind then fetches the three children by id before the private constructor stores
 * them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalbeDexPostFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MenuBarView menuBar;

  /**
   * vMenuBar is stored as menuBar, while the layout id is still vMenuBar.
   */
  private CalbeDexPostFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MenuBarView vMenuBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.menuBar = vMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is called with attach set to false so the returned view is the layout root that
   * bind expects. A true attachToParent then adds it to parent, which must not be null.
   */
  @NonNull
  public static CalbeDexPostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_series_select_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalbeDexPostFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id names the one that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so only one missing id is reported
    // even when several are absent.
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

      id = R.id.vMenuBar;
      MenuBarView vMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (vMenuBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new CalbeDexPostFragmentBinding((LinearLayout) rootView, recyclerView,
          swipeRefreshLayout, vMenuBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
