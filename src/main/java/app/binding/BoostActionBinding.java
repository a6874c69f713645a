/*
 * Binds the views of a boost action screen: inflate creates the layout's root, optionally attaches
 * it, and bind collects the button, purchase row, list and refresh layout into public final
 * fields. bind expects a RelativeLayout root and all four children; the first one absent ends the
 * search with a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class BoostActionBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final MaterialButton btnNext;
  public final LinearLayout layoutPurchase;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  private BoostActionBinding(RelativeLayout rootView, MaterialButton btnNext,
      LinearLayout layoutPurchase, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layoutPurchase = layoutPurchase;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  public static BoostActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false so the inflater only borrows the parent's layout params; attaching is
    // left to addView, run only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boost_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static BoostActionBinding bind(View rootView) {
    int id;
    // Children are sought in field order; breaking out leaves id on the missing child, so if
    // layoutPurchase is absent the error names it and recyclerView and swipeRefreshLayout are
    // never looked up.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.layoutPurchase;
      LinearLayout layoutPurchase = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchase == null) {
        break missingId;
      }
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
      // The root cast happens only after every child was found, so a wrong root type fails with
      // ClassCastException rather than the missing-view message.
      return new BoostActionBinding((RelativeLayout) rootView, btnNext, layoutPurchase, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
