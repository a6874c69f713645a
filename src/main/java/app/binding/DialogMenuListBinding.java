/*
 * Binds the dialog_menu_list layout, whose root RelativeLayout must contain a ListView with id
 * listViewMenu. inflate creates the tree, optionally attaches it, and hands it to bind, which
 * throws with the resource name of the list id if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class DialogMenuListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout menuLayout;

  public final ListView listViewMenu;

  private DialogMenuListBinding(RelativeLayout rootView, RelativeLayout menuLayout,
      ListView listViewMenu) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.listViewMenu = listViewMenu;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation always passes false for attachment so that bind receives the new root itself; when
   * attachToParent is true, parent must be non-null or the addView call throws a
   * NullPointerException.
   */
  public static DialogMenuListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMenuListBinding bind(View rootView) {
    // The root itself doubles as the menu layout.
    RelativeLayout menuLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.listViewMenu;
      ListView listViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (listViewMenu == null) {
        break missingId;
      }

      // Reached only when the list was found, so no field of the returned binding is null.
      return new DialogMenuListBinding((RelativeLayout) rootView, menuLayout, listViewMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
