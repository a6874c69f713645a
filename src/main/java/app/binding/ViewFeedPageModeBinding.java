/*
 * Binds a RelativeLayout whose one required child is a MenuBarView under id vMenuBar. bind looks
 * it up directly and throws a NullPointerException naming that id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFeedPageModeBinding implements ViewBinding {
  @NonNull
  public final MenuBarView menuBar;

  @NonNull
  private final RelativeLayout rootView;

  private ViewFeedPageModeBinding(@NonNull RelativeLayout rootView, @NonNull MenuBarView menuBar) {
    this.rootView = rootView;
    this.menuBar = menuBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedPageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent gives only layout params; attaching happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_feed_page_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedPageModeBinding bind(@NonNull View rootView) {
    int id = R.id.vMenuBar;
    MenuBarView menuBar = ViewBindings.findChildViewById(rootView, id);
    if (menuBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a RelativeLayout or the cast throws ClassCastException.
    return new ViewFeedPageModeBinding((RelativeLayout) rootView, menuBar);
  }
}
