/*
 * Binds view_menu_group, a LinearLayout with two required buttons: a TwoIconUrlButtonView under
 * btnCategoryTabBase64 and a TwoIconButtonView under btnCategoryTabResource. inflate builds the
 * views, and bind checks that both are present before building the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.TwoIconButtonView;
import com.meltatra.longtunman.common.base.view.TwoIconUrlButtonView;

public final class MenuGroupBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout root;

  public final TwoIconUrlButtonView btnCategoryTabBase64;

  public final TwoIconButtonView btnCategoryTabResource;

  private MenuGroupBinding(LinearLayout root, TwoIconUrlButtonView categoryTabBase64,
      TwoIconButtonView categoryTabResource) {
    this.root = root;
    this.btnCategoryTabBase64 = categoryTabBase64;
    this.btnCategoryTabResource = categoryTabResource;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Each cast assumes its id sits on a view of the listed type. A view of another type under one
   * of these ids fails with ClassCastException, not with the missing-view NullPointerException.
   */
  public static MenuGroupBinding bind(View rootView) {
    int id;
    missingId: {
      // btnCategoryTabBase64 is checked first; if it is absent, btnCategoryTabResource is never
      // searched and the message names only the first id.
      id = R.id.btnCategoryTabBase64;
      TwoIconUrlButtonView categoryTabBase64 = (TwoIconUrlButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (categoryTabBase64 != null) {
        id = R.id.btnCategoryTabResource;
        TwoIconButtonView categoryTabResource = (TwoIconButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (categoryTabResource != null) {
          return new MenuGroupBinding((LinearLayout) rootView, categoryTabBase64, categoryTabResource);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString() );
  }

  public static MenuGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when attachToParent is true, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.view_menu_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuGroupBinding.bind(root);
  }
}
