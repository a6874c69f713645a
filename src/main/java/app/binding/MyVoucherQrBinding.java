/*
 * Gives typed access to fragment_my_voucher_qr, rooted in a LinearLayoutCompat that holds a swipe
 * refresh layout, a recycler view, and a use-now container with its button. inflate builds the
 * tree and hands it to bind, which checks the four children in order and builds the binding only
 * if all are present.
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

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyVoucherQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnUseNow;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Has the same type as the root but is a separate child, found by its own id.
   */
  @NonNull
  public final LinearLayoutCompat vUseNowContainer;

  private MyVoucherQrBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnUseNow, @NonNull RecyclerView rvContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayoutCompat vUseNowContainer) {
    this.rootView = rootView;
    this.btnUseNow = btnUseNow;
    this.rvContainer = rvContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vUseNowContainer = vUseNowContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVoucherQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root. Attaching, when asked, goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_voucher_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVoucherQrBinding bind(@NonNull View rootView) {
    // On a missing view, id names the view to report.
    int id;
    // Lookup order is btnUseNow, rvContainer, swipeRefreshLayout, then vUseNowContainer. If only
    // rvContainer is absent, the message names rvContainer and the later children are never
    // searched.
    missingId: {
      id = R.id.btnUseNow;
      MaterialButton btnUseNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUseNow == null) {
        break missingId;
      }

      id = R.id.rvContainer;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vUseNowContainer;
      LinearLayoutCompat vUseNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (vUseNowContainer == null) {
        break missingId;
      }

      // Only a LinearLayoutCompat root passes this cast; any other type throws ClassCastException.
      return new MyVoucherQrBinding((LinearLayoutCompat) rootView, btnUseNow, rvContainer,
          swipeRefreshLayout, vUseNowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
