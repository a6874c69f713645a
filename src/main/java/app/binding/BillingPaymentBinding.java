/*
 * Binds the billing payment layout, a RelativeLayout root with a submit button and its container,
 * a RecyclerView, a SwipeRefreshLayout, and a terms-and-conditions text with its container.
 * inflate produces the tree and delegates to bind. bind fetches all six children in a fixed order
 * and either returns a fully populated binding or throws naming the first missing id. No included
 * layouts are nested here, so every field is a plain view reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class BillingPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.btnSubmit. Several field names differ from their ids: submitLayout maps to
   * layout_submit, swipeRefresh to swipeRefreshLayout, termAndConditionText to tvTermAndCondition
   * and termAndConditionLayout to vTermAndCondition.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView termAndConditionText;

  @NonNull
  public final LinearLayout termAndConditionLayout;

  private BillingPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull LinearLayout submitLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView termAndConditionText,
      @NonNull LinearLayout termAndConditionLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.submitLayout = submitLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.termAndConditionText = termAndConditionText;
    this.termAndConditionLayout = termAndConditionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false. With attachToParent
    // true, a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.fragment_billing_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so a layout file missing any of the six ids fails here rather
    // than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static BillingPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The six checks run from btnSubmit to vTermAndCondition. If both the button and the list are
    // absent, the message names btnSubmit, because it is checked first.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      TextView termAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionText == null) {
        break missingId;
      }

      id = R.id.vTermAndCondition;
      LinearLayout termAndConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionLayout == null) {
        break missingId;
      }

      // The unchecked cast requires the tree's root to be a RelativeLayout; anything else raises
      // ClassCastException even though all lookups have passed.
      return new BillingPaymentBinding((RelativeLayout) rootView, submitButton, submitLayout,
          recyclerView, swipeRefresh, termAndConditionText, termAndConditionLayout);
    }
    // id still holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
