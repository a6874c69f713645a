/*
 * Binds the view_topic_detail_mode layout, whose whole tree is one MenuBarView. rootView and
 * menuBar are therefore the same object, and bind needs no child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;

public final class TopicDetailModeBinding implements ViewBinding {
  @NonNull
  private final MenuBarView rootView;

  @NonNull
  public final MenuBarView menuBar;

  private TopicDetailModeBinding(@NonNull MenuBarView rootView, @NonNull MenuBarView menuBar) {
    this.rootView = rootView;
    this.menuBar = menuBar;
  }

  @Override
  @NonNull
  public MenuBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned View is the MenuBarView itself.
    View root = inflater.inflate(R.layout.view_topic_detail_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailModeBinding bind(@NonNull View rootView) {
    // A null cast would succeed and leave both non-null fields holding null. This check fails
    // first, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a MenuBarView, or this cast throws a ClassCastException.
    MenuBarView menuBar = (MenuBarView) rootView;

    return new TopicDetailModeBinding((MenuBarView) rootView, menuBar);
  }
}
