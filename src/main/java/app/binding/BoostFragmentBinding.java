/*
 * Wraps the fragment_boost layout, whose root is a RelativeLayout, and gives callers typed
 * references to six of its views so they need no repeated lookups. Callers either use inflate,
 * which builds the view tree and then defers to bind, or call bind on a tree they already hold.
 * bind looks each view up once, in a fixed order, and throws on the first one it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBoost;

  @NonNull
  public final LinearLayout layoutBoost;

  /**
   * Not a view itself but a nested binding that wraps the included layout found under
   * R.id.layoutLoading.
   */
  @NonNull
  public final ProgressBarBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTermsAndConditions;

  private BoostFragmentBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnBoost,
      @NonNull LinearLayout layoutBoost, @NonNull ProgressBarBinding loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView termsAndConditions) {
    this.rootView = rootView;
    this.btnBoost = btnBoost;
    this.layoutBoost = layoutBoost;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTermsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params, and the returned
    // root is the inflated view rather than the parent. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block, so the throw below is reached with id naming
    // the first missing view, and later views are never searched.
    missingId: {
      id = R.id.btnBoost;
      MaterialButton btnBoost = ViewBindings.findChildViewById(rootView, id);
      if (btnBoost == null) {
        break missingId;
      }

      id = R.id.layoutBoost;
      LinearLayout layoutBoost = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoost == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The included layout comes back as a plain View and is handed to ProgressBarBinding.bind to
      // become the loadingLayout field.
      ProgressBarBinding loadingLayout = ProgressBarBinding.bind(layoutLoading);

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

      id = R.id.tvTermsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new BoostFragmentBinding((RelativeLayout) rootView, btnBoost, layoutBoost,
          loadingLayout, recyclerView, swipeRefreshLayout, termsAndConditions);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing
    // tvTermsAndConditions is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
