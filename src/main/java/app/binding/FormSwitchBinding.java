/*
 * Binds a form switch row: a RoundedCornerLinearLayout root holding a SwitchMaterial plus title
 * and description texts. inflate creates the row from the layout resource and passes it to bind.
 * bind finds each child by id and returns a complete binding, or throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.view_form_switch}.
 */
public final class FormSwitchBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerLinearLayout root;

  @NonNull
  public final SwitchMaterial valueSwitch;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private FormSwitchBinding(@NonNull RoundedCornerLinearLayout root,
      @NonNull SwitchMaterial valueSwitch, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.root = root;
    this.valueSwitch = valueSwitch;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundedCornerLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root get layout params from it. The addView
    // below needs that parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_form_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go swValue, tvDescription, tvTitle. A null result breaks out of the block, leaving
    // id at that step's value so the message names it.
    missingId: {
      id = R.id.swValue;
      SwitchMaterial valueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (valueSwitch == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all three children were found. The root must also be a
      // RoundedCornerLinearLayout, or the cast throws.
      return new FormSwitchBinding((RoundedCornerLinearLayout) rootView, valueSwitch,
          descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
