/*
 * Binds fragment_recent_search_invest_security, whose root is a SwipeRefreshLayout containing a
 * RecyclerView with id recyclerView. bind finds the list, then stores the root twice: as the
 * private root and as the public swipeRefreshLayout. Both therefore name one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentZalveRenSecurityBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  /**
   * Same instance as getRoot(); no lookup is made for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private RecentZalveRenSecurityBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.swipeRefreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecentZalveRenSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params during inflation; attaching happens separately.
    View root = inflater.inflate(R.layout.fragment_recent_search_invest_security, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentZalveRenSecurityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a SwipeRefreshLayout; any other type fails this cast, which runs
      // after the list was found.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new RecentZalveRenSecurityBinding((SwipeRefreshLayout) rootView, refreshLayout,
          recyclerView);
    }
    // recyclerView is the only id that can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
