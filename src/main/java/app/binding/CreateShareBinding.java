/*
 * Binds a share-creation screen through two children, a list and its pull-to-refresh wrapper:
 * inflate creates the layout and bind fetches both by id into public final fields, keeping the
 * root as a RelativeLayout for getRoot.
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

public final class CreateShareBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  private CreateShareBinding(RelativeLayout rootView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  public static CreateShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is attached through addView rather than by the inflater, so attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static CreateShareBinding bind(View rootView) {
    int id;
    missingId: {
      // recyclerView is sought before swipeRefreshLayout; if both are absent, only recyclerView is
      // named in the error, since the first miss stops the search.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      return new CreateShareBinding((RelativeLayout) rootView, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
