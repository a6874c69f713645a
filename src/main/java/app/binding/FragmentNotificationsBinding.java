/*
 * Binds fragment_notifications. inflate builds the tree unattached, optionally adds it to a
 * parent, and calls bind. bind first finds the included progress-bar layout and wraps it with
 * ProgressBarBinding.bind. It then looks up the recycler view, the swipe-refresh layout and the
 * menu bar. Only when all four are found does it build the binding, so the returned object has no
 * null field; otherwise the first missing id is reported in an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;

public final class FragmentNotificationsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view; it is built from the view found under
   * R.id.includeProgressBar, and the included layout's children are reached through it.
   */
  public final ProgressBarBinding progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Filled from the constructor parameter menuBar and found under R.id.vMenuBar in bind.
   */
  public final MenuBarView vMenuBar;

  private FragmentNotificationsBinding(RelativeLayout rootView, ProgressBarBinding progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MenuBarView menuBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vMenuBar = menuBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it
   * directly.
   */
  public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.includeProgressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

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
      MenuBarView menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((RelativeLayout) rootView, binding_progressBar,
          recyclerView, swipeRefreshLayout, menuBar);
    }
    // The message gives the full name, e.g. "com.meltatra.longtunman:id/vMenuBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
