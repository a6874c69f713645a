/*
 * Binds fragment_menu_bottom, a LinearLayout root with one required RecyclerView. inflate creates
 * the view, and bind resolves lvMenus, throwing a NullPointerException with its resource name when
 * it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class MenuBottomBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView lvMenus;

  private MenuBottomBinding(LinearLayout rootView, RecyclerView lvMenus) {
    this.rootView = rootView;
    this.lvMenus = lvMenus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MenuBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by addView below instead,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuBottomBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.lvMenus;
      RecyclerView lvMenus = ViewBindings.findChildViewById(rootView, id);
      if (lvMenus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new MenuBottomBinding((LinearLayout) rootView, lvMenus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
