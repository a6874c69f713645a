/*
 * Binds the fragment_my_voucher_detail layout and exposes its see-code MaterialButton, a
 * RecyclerView and a SwipeRefreshLayout under a LinearLayoutCompat root. inflate creates the view
 * detached, attaches it only when asked, and delegates to bind. bind looks up the three views in
 * that order and throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class MyVoucherDetailBinding implements ViewBinding {
  private final LinearLayoutCompat root;

  public final MaterialButton btnSeeCode;

  public final RecyclerView rvContainer;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private MyVoucherDetailBinding(LinearLayoutCompat root, MaterialButton btnSeeCode,
      RecyclerView rvContainer, SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.btnSeeCode = btnSeeCode;
    this.rvContainer = rvContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on
   * it.
   */
  public static MyVoucherDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyVoucherDetailBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      MaterialButton btnSeeCode = ViewBindings.findChildViewById(rootView, R.id.btnSeeCode);
      if (btnSeeCode == null) {
        id = R.id.btnSeeCode;
        break missingId;
      }

      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, R.id.rvContainer);
      if (rvContainer == null) {
        id = R.id.rvContainer;
        break missingId;
      }

      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipeRefreshLayout;
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayoutCompat. Any other type
      // throws ClassCastException, and it does so only after all three lookups have succeeded.
      return new MyVoucherDetailBinding((LinearLayoutCompat) rootView, btnSeeCode, rvContainer,
          swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
