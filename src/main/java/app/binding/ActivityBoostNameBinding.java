/*
 * Wraps the inflated activity_boost_name layout so callers reach its LinearLayout root, a
 * FormTextField and a nested ToolbarBinding through fields instead of repeated ID lookups. Both
 * inflate overloads build the view tree and pass it to bind, which finds each required child in a
 * fixed order and throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBoostNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FormTextField boostNameField;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityBoostNameBinding(@NonNull LinearLayout root,
      @NonNull FormTextField boostNameField, @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.boostNameField = boostNameField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is never
   * attached.
   */
  @NonNull
  public static ActivityBoostNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoostNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies the root's layout params, and the
    // attachToParent check below decides whether to attach; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_boost_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoostNameBinding bind(@NonNull View rootView) {
    int id;
    // id is set to each ID before its lookup, so a break leaves the first missing ID for the
    // message; e.g. if edtBoostName is found but layout_toolbar is not, the error names
    // layout_toolbar.
    missingId: {
      id = R.id.edtBoostName;
      FormTextField boostNameField = ViewBindings.findChildViewById(rootView, R.id.edtBoostName);
      if (boostNameField == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is wrapped in its own binding rather than stored as a plain View.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the root of the bound tree to be a LinearLayout.
      return new ActivityBoostNameBinding((LinearLayout) rootView, boostNameField,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
