/*
 * Holds the category menu list layout: a LinearLayout root with a fragment container and a
 * MenuView, both required. inflate creates the tree and passes it to bind, which resolves the two
 * children in order and either returns the full binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.view.MenuView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DravaVikCategoryMenuListBinding implements ViewBinding {
  private final LinearLayout root;

  public final FragmentContainerView fragmentContainer;

  public final MenuView menuView;

  private DravaVikCategoryMenuListBinding(LinearLayout root,
      FragmentContainerView fragmentContainer, MenuView menuView) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.menuView = menuView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DravaVikCategoryMenuListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_composer_category_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DravaVikCategoryMenuListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.vFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer != null) {
        // This lookup is reached only after the container was found, so a missing MenuView is the
        // one reported even though both lookups share the id variable.
        id = R.id.vMenuView;
        MenuView menuView = ViewBindings.findChildViewById(rootView, id);
        if (menuView != null) {
          // The root cast happens last, after both children are found; a root of another type
          // surfaces as ClassCastException rather than as the missing-view error.
          return new DravaVikCategoryMenuListBinding((LinearLayout) rootView, fragmentContainer, menuView);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
