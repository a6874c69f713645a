package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.view.MenuView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code view_menu_list_flexbox_item.xml} layout file
 */
public final class MenuListFlexboxItemBinding implements ViewBinding {
  /** The root layout of this view binding */
  @NonNull private final LinearLayout root;
  @NonNull public final MenuView menuView;

  private MenuListFlexboxItemBinding(
      @NonNull LinearLayout root,
      @NonNull MenuView menuView
  ) {
    this.root = root;
    this.menuView = menuView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Binds the given root view to MenuListFlexboxItemBinding
   *
   * @param rootView {@link View}
   * @return {@link ViewBinding}
   */
  @NonNull
  public static MenuListFlexboxItemBinding bind(@NonNull View rootView) {
    // With one required view the check is inline. The same id is reused for the error message.
    MenuView menuView = ViewBindings.findChildViewById(rootView, R.id.vMenuView);
    if (menuView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vMenuView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new MenuListFlexboxItemBinding((LinearLayout) rootView, menuView
    );
  }

  /**
   * ViewBinding for {@link R.layout#view_menu_list_flexbox_item}.
   *
   * @param inflater {@link LayoutInflater}
   * @param attachToRoot After view inflated, If true will add the view to rootView.
   *                     otherwise, don't attach view to rootView.
   * @param rootView {@link ViewGroup} the parent of the inflated view.
   *
   * @return {@link ViewBinding}
   */
  @NonNull
  public static MenuListFlexboxItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot
  ) {
    // Passing false returns the inflated view rather than the parent, so bind receives the layout
    // root. It is attached by hand below.
    View view = inflater.inflate(R.layout.view_menu_list_flexbox_item, rootView, false);
    if (attachToRoot) {
      rootView.addView(view);
    }

    return bind(view);
  }
}
