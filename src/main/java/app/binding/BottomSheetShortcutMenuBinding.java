/*
 * Wraps one bottom-sheet shortcut menu row whose root is a RoundedCornerLinearLayout holding a
 * menu icon and a title text. bind finds the two children by id and throws if either is missing.
 * inflate creates the row and routes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.view_bottom_sheet_shortcut_menu}.
 */
public final class BottomSheetShortcutMenuBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerLinearLayout root;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Refers to the same object as root, exposed publicly under its layout id, since bind passes
   * rootView for both.
   */
  @NonNull
  public final RoundedCornerLinearLayout vRoot;

  private BottomSheetShortcutMenuBinding(@NonNull RoundedCornerLinearLayout root,
      @NonNull ImageView menuIcon, @NonNull TextView titleText,
      @NonNull RoundedCornerLinearLayout container) {
    this.root = root;
    this.menuIcon = menuIcon;
    this.titleText = titleText;
    this.vRoot = container;
  }

  @Override
  @NonNull
  public RoundedCornerLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetShortcutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets layout params be created from it. addView then
    // attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_sheet_shortcut_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShortcutMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMenu;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only two ids are looked up. This view comes from the root itself, so it can never be
      // missing and needs no check.
      RoundedCornerLinearLayout container = (RoundedCornerLinearLayout) rootView;

      return new BottomSheetShortcutMenuBinding((RoundedCornerLinearLayout) rootView, menuIcon,
          titleText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
