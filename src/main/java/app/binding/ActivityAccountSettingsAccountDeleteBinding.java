/*
 * Gives typed access to the account-delete screen's delete button and its included toolbar. Both
 * inflate overloads build the view tree detached and pass its root to bind. bind looks up each
 * required child in a fixed order and throws on the first one that is absent, so a returned
 * binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout <code>activity_account_settings_account_delete.xml</code>.
 */
public final class ActivityAccountSettingsAccountDeleteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnDeleteAccount;

  /**
   * Holds a ToolbarBinding built from the found include view, not the raw view itself.
   */
  public final ToolbarBinding includeToolbar;

  private ActivityAccountSettingsAccountDeleteBinding(LinearLayout rootView,
      MaterialButton btnDeleteAccount, ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.includeToolbar = includeToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAccountSettingsAccountDeleteBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityAccountSettingsAccountDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attachToParent is
    // honoured by hand below, where a null parent would throw.
    View root = inflater.inflate(R.layout.activity_account_settings_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountSettingsAccountDeleteBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      return new ActivityAccountSettingsAccountDeleteBinding((LinearLayout) rootView,
          btnDeleteAccount, binding_includeToolbar);
    }
    // After a break, id still names the view that was not found, and getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
