/*
 * Binds the fragment_menu_bottom_sheet_dialog layout: a LinearLayout root holding a FrameLayout
 * for child content, a title TextView and the RelativeLayout around the title. inflate creates the
 * tree and delegates to bind, which resolves the three views by ID in order. bind returns them in
 * a final holder, or throws NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class MenuBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This container is found under R.id.fragment, not an ID matching the field name.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final RelativeLayout vTitleLayout;

  private MenuBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView menuTitle,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.menuTitle = menuTitle;
    this.vTitleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view itself below, so a caller passing true
    // must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id is still R.id.fragment when the break jumps past the return, so
      // the exception message names that ID.
      id = R.id.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.vMenuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.vTitleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MenuBottomSheetDialogBinding((LinearLayout) rootView, fragmentContainer,
          menuTitle, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
