/*
 * Wraps fragment_my_voucher, whose LinearLayoutCompat root must contain a RecyclerView, a
 * SwipeRefreshLayout and a MenuBarView. bind resolves them in that order and returns a binding
 * only when all three are present; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyVoucherBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  /**
   * Found under R.id.rvContainer, an ID that does not match the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.swipeRefreshLayout and required like the other two children.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MenuBarView menuBar;

  private MyVoucherBinding2(@NonNull LinearLayoutCompat root, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MenuBarView menuBar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.menuBar = menuBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static MyVoucherBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the root is added to it afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVoucherBinding2 bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path with id
    // still set to the lookup that failed; e.g. a missing vMenuBar yields R.id.vMenuBar.
    missingId: {
      id = R.id.rvContainer;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.rvContainer);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.vMenuBar;
      MenuBarView menuBar = ViewBindings.findChildViewById(rootView, R.id.vMenuBar);
      if (menuBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat.
      return new MyVoucherBinding2((LinearLayoutCompat) rootView, recyclerView, swipeRefresh,
          menuBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
