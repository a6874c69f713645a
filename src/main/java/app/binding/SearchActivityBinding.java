/*
 * Binds the search screen, whose CoordinatorLayout root holds a cancel button, a search input, two
 * FrameLayout containers and a main RelativeLayout. inflate either takes no parent or takes a
 * parent plus an attach flag, and both paths end in bind. bind checks the five ids in declaration
 * order and throws on the first missing one, so every public field is non-null once construction
 * succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.search.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * A SearchView from this app's own view package; the generic lookup in bind throws
   * ClassCastException if the layout uses a different class under this id.
   */
  @NonNull
  public final SearchView edtSearch;

  @NonNull
  public final FrameLayout fragmentRecentSearch;

  @NonNull
  public final FrameLayout fragmentSearch;

  @NonNull
  public final RelativeLayout vMain;

  private SearchActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull SearchView edtSearch,
      @NonNull FrameLayout fragmentRecentSearch, @NonNull FrameLayout fragmentSearch,
      @NonNull RelativeLayout vMain) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.edtSearch = edtSearch;
    this.fragmentRecentSearch = fragmentRecentSearch;
    this.fragmentSearch = fragmentSearch;
    this.vMain = vMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place the root, for example as an
    // activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the root, so that the following addView is the
    // only attach and happens just once.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the view that was not
      // found, and that name is used in the thrown message.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      SearchView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fragmentRecentSearch;
      FrameLayout fragmentRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecentSearch == null) {
        break missingId;
      }

      id = R.id.fragmentSearch;
      FrameLayout fragmentSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearch == null) {
        break missingId;
      }

      id = R.id.vMain;
      RelativeLayout vMain = ViewBindings.findChildViewById(rootView, id);
      if (vMain == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new SearchActivityBinding((CoordinatorLayout) rootView, btnCancel, edtSearch,
          fragmentRecentSearch, fragmentSearch, vMain);
    }
    // Runs only after a break. getResourceName gives the full resource name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
