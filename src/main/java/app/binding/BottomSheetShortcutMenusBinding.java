/*
 * Binds view_bottom_sheet_shortcut_menus_container, whose only bound view is its LinearLayout
 * root. Unlike the other bindings, bind does no child lookup, so it cannot fail on a missing id,
 * only on a null or wrongly typed root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetShortcutMenusBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both arguments.
   */
  public final LinearLayout contentLayout;

  private BottomSheetShortcutMenusBinding(LinearLayout rootView,
      LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetShortcutMenusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_sheet_shortcut_menus_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetShortcutMenusBinding bind(View rootView) {
    // Rejects a null root up front with the message rootView. A root that is not a LinearLayout
    // then fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearLayout contentLayout = (LinearLayout) rootView;
    return new BottomSheetShortcutMenusBinding(contentLayout, contentLayout);
  }
}
