/*
 * Binds the activity_business_delete layout: a LinearLayout root with a delete button and an
 * included toolbar whose own views are bound through ToolbarBinding. The one-argument inflate
 * covers callers with no parent. bind resolves the button first, then the include root, and only
 * then builds the nested toolbar binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BusinessDeleteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnDeleteBusiness;

  public final ToolbarBinding toolbar;

  private BusinessDeleteBinding(LinearLayout rootView,
      MaterialButton btnDeleteBusiness, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnDeleteBusiness = btnDeleteBusiness;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without any parent's layout params and
   * is never attached here.
   */
  public static BusinessDeleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BusinessDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BusinessDeleteBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so a break reports btnDeleteBusiness or includeToolbar,
    // whichever was missing first.
    missingId: {
      id = R.id.btnDeleteBusiness;
      MaterialButton btnDeleteBusiness =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBusiness == null) {
        break missingId;
      }

      // The include is found by its include id, includeToolbar, and only its presence is checked
      // here; its inner views are handed to ToolbarBinding.bind.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      return new BusinessDeleteBinding((LinearLayout) rootView, btnDeleteBusiness, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
