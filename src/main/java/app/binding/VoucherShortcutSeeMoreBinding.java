/*
 * Wraps the see-more tile's layout root without looking up any child. inflate inflates the layout
 * unattached, adds the root to the parent only when attachToParent is true, and hands it to bind,
 * which only casts it to FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

/**
 * Binds view_voucher_shortcut_see_more, which binds no child: its root is the whole "see more" tile.
 */
public final class VoucherShortcutSeeMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VoucherShortcutSeeMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherShortcutSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, not the parent.
    View root = inflater.inflate(R.layout.view_voucher_shortcut_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherShortcutSeeMoreBinding bind(@NonNull View rootView) {
    // No ids are checked; a root that is not a FrameLayout throws ClassCastException at the cast.
    return new VoucherShortcutSeeMoreBinding((FrameLayout) rootView);
  }
}
