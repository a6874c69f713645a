/*
 * Binds fragment_category_menu_list, a RelativeLayout holding a search field, an empty-state text,
 * a header, a flexbox menu list and a suggestion area. inflate creates the tree unattached,
 * optionally adds it to the parent, and passes the root to bind. bind fetches the five children by
 * id in a fixed order and builds the binding only if all of them are present. The first absent
 * child ends the lookup, and its id is reported in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListFlexboxView;
import com.meltatra.longtunman.view.PrintableEditText;

public final class FragmentCategoryMenuListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final PrintableEditText edtSearch;

  public final TextView emptyText;

  public final LinearLayout headerLayout;

  public final MenuListFlexboxView menuListFlexbox;

  public final LinearLayout vSuggestCategory;

  /**
   * Parameter names differ from field names (searchEditText is stored in edtSearch,
   * suggestCategoryLayout in vSuggestCategory), so it is the argument order, not the names, that
   * ties each view to its field.
   */
  private FragmentCategoryMenuListBinding(RelativeLayout rootView,
      PrintableEditText searchEditText, TextView emptyText, LinearLayout headerLayout,
      MenuListFlexboxView menuListFlexbox, LinearLayout suggestCategoryLayout) {
    this.rootView = rootView;
    this.edtSearch = searchEditText;
    this.emptyText = emptyText;
    this.headerLayout = headerLayout;
    this.menuListFlexbox = menuListFlexbox;
    this.vSuggestCategory = suggestCategoryLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentCategoryMenuListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCategoryMenuListBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.edtSearch;
      PrintableEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The empty-state TextView is stored in the field emptyText but is looked up under
      // R.id.tvEmpty, so renaming the id in the layout must be mirrored here.
      id = R.id.tvEmpty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.vHeader;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.vMenuListFlexbox;
      MenuListFlexboxView menuListFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (menuListFlexbox == null) {
        break missingId;
      }

      id = R.id.vSuggestCategory;
      LinearLayout suggestCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestCategoryLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException here rather than the missing-id error.
      return new FragmentCategoryMenuListBinding((RelativeLayout) rootView, searchEditText,
          emptyText, headerLayout, menuListFlexbox, suggestCategoryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
