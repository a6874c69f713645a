/*
 * Exposes the ten required child views of fragment_boost_qualify_extend_order_review, plus its
 * LinearLayoutCompat root, as typed fields. inflate creates the view tree, and bind resolves each
 * child by id in declaration order. bind stops at the first absent child with a
 * NullPointerException that names it. The fields are final and set once in the private
 * constructor, so a binding either holds every view or is never built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class BoostMeldeTraOrderReviewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayoutCompat, the type bind casts the root
   * to.
   */
  private final LinearLayoutCompat rootView;

  public final MaterialButton btnPurchase;

  public final ConstraintLayout layoutCoupon;

  public final LinearLayout layoutPurchase;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvCouponBalance;

  public final TextView tvCouponRemark;

  public final TextView tvCouponTitle;

  public final TextView tvTerms1;

  public final TextView tvTerms2;

  private BoostMeldeTraOrderReviewBinding(LinearLayoutCompat rootView,
      MaterialButton btnPurchase, ConstraintLayout layoutCoupon, LinearLayout layoutPurchase,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView tvCouponBalance,
      TextView tvCouponRemark, TextView tvCouponTitle, TextView tvTerms1, TextView tvTerms2) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.layoutCoupon = layoutCoupon;
    this.layoutPurchase = layoutPurchase;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCouponBalance = tvCouponBalance;
    this.tvCouponRemark = tvCouponRemark;
    this.tvCouponTitle = tvCouponTitle;
    this.tvTerms1 = tvTerms1;
    this.tvTerms2 = tvTerms2;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static BoostMeldeTraOrderReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent stays false here so that addView
    // below is the only place the root joins the parent. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_boost_qualify_extend_order_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  public static BoostMeldeTraOrderReviewBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.btnPurchase;
      MaterialButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      ConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layoutPurchase;
      LinearLayout layoutPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchase == null) {
        break missingId;
      }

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

      id = R.id.tvCouponBalance;
      TextView tvCouponBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponBalance == null) {
        break missingId;
      }

      // Example: if tvCouponRemark is absent, the break leaves id at R.id.tvCouponRemark.
      // tvCouponTitle and both terms views are never looked up, and the message names
      // tvCouponRemark.
      id = R.id.tvCouponRemark;
      TextView tvCouponRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRemark == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvTerms1;
      TextView tvTerms1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms1 == null) {
        break missingId;
      }

      id = R.id.tvTerms2;
      TextView tvTerms2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat. Any other root type fails here
      // with ClassCastException, but only after every child was found.
      return new BoostMeldeTraOrderReviewBinding((LinearLayoutCompat) rootView, btnPurchase,
          layoutCoupon, layoutPurchase, recyclerView, swipeRefreshLayout, tvCouponBalance,
          tvCouponRemark, tvCouponTitle, tvTerms1, tvTerms2);
    }
    // getResourceName maps the numeric id to a package:type/name string, so the message shows the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
