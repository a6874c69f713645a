/*
 * Binds the fragment_boost_post_menu layout: a filter button, a recycler view, a swipe refresh
 * layout and an account header view under a LinearLayout root. Only the three-argument inflate
 * exists here, so the caller always supplies the parent and the attach flag. inflate builds the
 * tree and passes the root to bind. bind looks up the four views in order and throws on the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView;

public final class FragmentBoostPostMenuBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RenriNexAccountHeaderView accountHeader;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * accountHeader comes last in the parameter list, though its field is declared first. Calls must
   * follow the parameter order, not the field order.
   */
  private FragmentBoostPostMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton filterButton, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RenriNexAccountHeaderView accountHeader) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.btnFilter = filterButton;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoostPostMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, and parent is used only for layout params. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_boost_post_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoostPostMenuBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.btnFilter;
      MaterialButton filterButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field swipeRefresh is filled from the id swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The header is looked up last, so it is reported missing only when the filter button, list
      // and refresh layout are all present.
      id = R.id.vRenriNexAccountHeader;
      RenriNexAccountHeaderView accountHeader =
          (RenriNexAccountHeaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a non-LinearLayout root surfaces as
      // ClassCastException, not as the missing-view message.
      return new FragmentBoostPostMenuBinding((LinearLayout) rootView, filterButton, recyclerView,
          swipeRefresh, accountHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
