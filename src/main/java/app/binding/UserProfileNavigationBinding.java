/*
 * Binds the view_user_profile_navigation layout, whose LinearLayout root holds an included
 * toolbar. bind checks its one required lookup inline, throwing NullPointerException at once with
 * the resource name if it is missing. It then wraps the include in a ToolbarBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class UserProfileNavigationBinding implements ViewBinding {
  private final LinearLayout root;

  public final ToolbarBinding toolbar;

  public final LinearLayout vNavigation;

  private UserProfileNavigationBinding(LinearLayout root, ToolbarBinding toolbar,
      LinearLayout vNavigation) {
    this.root = root;
    this.toolbar = toolbar;
    this.vNavigation = vNavigation;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static UserProfileNavigationBinding bind(View rootView) {
    View includeToolbar = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
    if (includeToolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.includeToolbar)));
    }
    ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);
    // vNavigation is the root itself, so getRoot() and vNavigation return the same LinearLayout;
    // no separate navigation child is looked up.
    LinearLayout vNavigation = (LinearLayout) rootView;
    return new UserProfileNavigationBinding((LinearLayout) rootView, binding_includeToolbar, vNavigation);
  }

  /**
   * This class has no inflate overload without a parent, so callers pass parent and attachToParent
   * explicitly; parent must be non-null when attachToParent is true.
   */
  public static UserProfileNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_profile_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
