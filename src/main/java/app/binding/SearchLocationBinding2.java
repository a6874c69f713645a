/*
 * Binds fragment_search_location: a RelativeLayout root with a clear button, a search field, a
 * RecyclerView and a SwipeRefreshLayout. bind requires all four, checked in that order. It builds
 * the binding only when each one is found; otherwise it throws a NullPointerException naming the
 * first missing id. Each lookup searches the whole subtree below the root, so nesting among these
 * views does not change the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

public final class SearchLocationBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final PrintableEditText edtSearch;

  /**
   * Found independently of swipeRefreshLayout, so it resolves whether it sits inside the refresh
   * layout or beside it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The parameters match the field order. The root is first and becomes the value of getRoot.
   */
  private SearchLocationBinding2(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull PrintableEditText edtSearch,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.edtSearch = edtSearch;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional addView afterwards attaches the same root that bind
    // then receives.
    View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationBinding2 bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out leaves the missing view's id for the error.
    int id;
    missingId: {
      // First in the check order, so if every child is absent the error names btnClear.
      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      PrintableEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      // The RelativeLayout cast runs only after all four lookups pass, so a missing child is
      // always reported before a wrong root type.
      return new SearchLocationBinding2((RelativeLayout) rootView, btnClear, edtSearch,
          recyclerView, swipeRefreshLayout);
    }
    // For example, when only recyclerView is missing, btnClear and edtSearch pass, the third
    // lookup breaks, and the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
