/*
 * Binds the removable menu layout holding two tab buttons, one a TwoIconUrlButtonView and one a
 * TwoIconButtonView. inflate creates the tree and delegates to bind, which looks both up by ID
 * under the LinearLayout root and throws, naming the resource, when either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.TwoIconButtonView;
import com.meltatra.longtunman.common.base.view.TwoIconUrlButtonView;

public final class MenuRemovableBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoIconUrlButtonView btnTabBase64;

  @NonNull
  public final TwoIconButtonView btnTabResource;

  private MenuRemovableBinding(@NonNull LinearLayout rootView,
      @NonNull TwoIconUrlButtonView btnTabBase64, @NonNull TwoIconButtonView btnTabResource) {
    this.rootView = rootView;
    this.btnTabBase64 = btnTabBase64;
    this.btnTabResource = btnTabResource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRemovableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; the root is added below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_menu_removable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRemovableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves id on the missing view; with
      // btnTabBase64 absent, the second lookup never runs.
      id = R.id.btnTabBase64;
      TwoIconUrlButtonView btnTabBase64 = ViewBindings.findChildViewById(rootView, id);
      if (btnTabBase64 == null) {
        break missingId;
      }

      id = R.id.btnTabResource;
      TwoIconButtonView btnTabResource = ViewBindings.findChildViewById(rootView, id);
      if (btnTabResource == null) {
        break missingId;
      }

      // Built only after both lookups succeed.
      return new MenuRemovableBinding((LinearLayout) rootView, btnTabBase64, btnTabResource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
