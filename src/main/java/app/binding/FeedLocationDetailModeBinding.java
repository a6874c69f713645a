/*
 * Binds the view_feed_location_detail_mode layout, whose root is a MenuBarView and the only view
 * it exposes. bind needs no child lookups: it casts the root and stores it as both rootView and
 * menuBar, so those two references are always the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;

import androidx.viewbinding.ViewBinding;

public final class FeedLocationDetailModeBinding implements ViewBinding {
  @NonNull
  private final MenuBarView rootView;

  @NonNull
  public final MenuBarView menuBar;

  private FeedLocationDetailModeBinding(@NonNull MenuBarView rootView,
      @NonNull MenuBarView menuBar) {
    this.rootView = rootView;
    this.menuBar = menuBar;
  }

  @Override
  @NonNull
  public MenuBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedLocationDetailModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_location_detail_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedLocationDetailModeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. The null check above covers only a
    // missing view.
    MenuBarView menuBar = (MenuBarView) rootView;

    return new FeedLocationDetailModeBinding((MenuBarView) rootView, menuBar);
  }
}
