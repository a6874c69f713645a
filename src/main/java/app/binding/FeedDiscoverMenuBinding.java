/*
 * Binds the feed-discover menu fragment layout: a LinearLayout root with a FrameLayout fragment
 * container and a MenuBarView. inflate builds the tree, optionally adds it to the parent, then
 * calls bind. bind fetches the container and then the menu bar, and throws an exception naming the
 * first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;

public final class FeedDiscoverMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MenuBarView vMenuBar;

  private FeedDiscoverMenuBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout fragmentContainer, @NonNull final MenuBarView menuBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.vMenuBar = menuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDiscoverMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_feed_discover_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedDiscoverMenuBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // This id uses the underscore form, unlike fragmentContainer in the activity bindings, so
      // the layout must declare exactly fragment_container or the lookup returns null and bind
      // throws.
      id = R.id.fragment_container;
      final FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.vMenuBar;
      final MenuBarView menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      // The menu bar is stored in the field vMenuBar, and the root cast requires the inflated
      // layout's root to be a LinearLayout.
      return new FeedDiscoverMenuBinding((LinearLayout) rootView, fragmentContainer, menuBar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
