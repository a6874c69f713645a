/*
 * Gives typed access to the dialog_bottom_menu layout: its RelativeLayout root, the cancel row,
 * the menu ListView and the cancel label. inflate builds the tree from the layout and passes it to
 * bind. bind resolves each child and either returns an instance or throws NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class BottomMenuBinding implements ViewBinding {
  private final RelativeLayout root;

  public final RelativeLayout menuContainer;

  public final LinearLayout btnCancel;

  public final ListView menuListView;

  public final TextView txtCancel;

  private BottomMenuBinding(RelativeLayout root, RelativeLayout menuContainer,
      LinearLayout btnCancel, ListView menuListView, TextView txtCancel) {
    this.root = root;
    this.menuContainer = menuContainer;
    this.btnCancel = btnCancel;
    this.menuListView = menuListView;
    this.txtCancel = txtCancel;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static BottomMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomMenuBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // menuContainer is the root view itself, not a child, so root and menuContainer reference
      // the same RelativeLayout. This cast runs before any lookup, so a root of the wrong type
      // fails with ClassCastException before any id is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      // id is set before each lookup rather than after a miss, so when the block breaks it already
      // names the view that failed. The btnCancel field is found under the layoutCancel id.
      id = R.id.layoutCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.menuListView;
      ListView menuListView = ViewBindings.findChildViewById(rootView, id);
      if (menuListView == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      return new BottomMenuBinding((RelativeLayout) rootView, root, btnCancel, menuListView, txtCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
