/*
 * Binds view_page_profile_navigation, a LinearLayout whose one required child is an included
 * toolbar. That child is wrapped in its own ToolbarBinding, so callers reach toolbar views through
 * the toolbar field rather than through this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;

public final class PageProfileNavigationBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout root;

  public final ToolbarBinding toolbar;

  /**
   * Same object as root; bind fills it from rootView.
   */
  public final LinearLayout container;

  private PageProfileNavigationBinding(LinearLayout root, ToolbarBinding toolbar,
      LinearLayout container) {
    this.root = root;
    this.toolbar = toolbar;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The includeToolbar lookup returns a plain View with no cast, and that view is then handed to
   * ToolbarBinding.bind to build the nested binding. Only the presence of the include itself is
   * checked here.
   */
  public static PageProfileNavigationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
        ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
        LinearLayout container = (LinearLayout) rootView;
        return new PageProfileNavigationBinding((LinearLayout) rootView, binding_toolbar, container);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString() );
  }

  public static PageProfileNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, attaches manually when attachToParent is true (parent must then be
    // non-null), and binds the new view.
    View root = inflater.inflate(R.layout.view_page_profile_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PageProfileNavigationBinding.bind(root);
  }
}
