/*
 * Binds the fragment_bookmark_menu layout. inflate creates the tree, optionally adds it to a
 * parent, and hands the root to bind, which collects the frame container and the MenuBarView.
 * Lookups run in field order, and the first absent view is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookmarkMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This custom view is found by id vMenuBar. The assignment in bind casts to MenuBarView, so a
   * view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final MenuBarView menuBar;

  private FragmentBookmarkMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull MenuBarView menuBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.menuBar = menuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so parent must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.fragment_bookmark_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    missingId: {
      // This id uses an underscore, fragment_container, unlike the camelCase field it fills.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.vMenuBar;
      MenuBarView menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      return new FragmentBookmarkMenuBinding((LinearLayout) rootView, fragmentContainer, menuBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
