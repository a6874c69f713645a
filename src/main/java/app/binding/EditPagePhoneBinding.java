/*
 * Inflates the phone-editing layout and binds its country picker, phone number input and included
 * toolbar into final fields. The one-argument inflate delegates with no parent and no attach. bind
 * looks up the views in order and throws on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.CustomCountryPicker;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditPagePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCountryPicker countryPicker;

  @NonNull
  public final PrintableEditText phoneNumberInput;

  /**
   * A nested binding over the included layout, not a single view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private EditPagePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCountryPicker countryPicker, @NonNull PrintableEditText phoneNumberInput,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.countryPicker = countryPicker;
    this.phoneNumberInput = phoneNumberInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Meant for a root with no parent, such as an activity content view. With a null parent the
   * inflater creates no layout params for the root.
   */
  @NonNull
  public static EditPagePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPagePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_page_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPagePhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countryPicker;
      CustomCountryPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      // The field phoneNumberInput is filled from the view whose id is edtPhoneNumber.
      id = R.id.edtPhoneNumber;
      PrintableEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Only the root of the include is checked here; lookups inside it are left to
      // ToolbarBinding.bind.
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      return new EditPagePhoneBinding((LinearLayout) rootView, countryPicker, phoneNumberInput,
          toolbar);
    }
    // Reached only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
