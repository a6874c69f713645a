/*
 * Binds the fragment_edit_user_profile_phone layout, giving typed fields for the country picker,
 * the phone-number input and the clear image. inflate creates the tree detached, adds it to the
 * parent only on request, and delegates to bind. bind looks up the picker, then the input, then
 * the clear image. The first lookup that returns null ends binding with a NullPointerException
 * carrying that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.CustomCountryPicker;
import com.meltatra.longtunman.view.PrintableEditText;

public final class EditUserProfilePhoneBinding implements ViewBinding {
  private final LinearLayout root;

  public final CustomCountryPicker countryPicker;

  public final PrintableEditText phoneInput;

  public final ImageView clearButton;

  private EditUserProfilePhoneBinding(LinearLayout root,
      CustomCountryPicker countryPicker, PrintableEditText edtPhoneNumber,
      ImageView vClear) {
    this.root = root;
    this.countryPicker = countryPicker;
    this.phoneInput = edtPhoneNumber;
    this.clearButton = vClear;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static EditUserProfilePhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_user_profile_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No partial instance is ever returned, because the constructor runs only after all three views
   * resolve. The root must be a LinearLayout, or the cast throws ClassCastException.
   */
  public static EditUserProfilePhoneBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      CustomCountryPicker countryPicker = ViewBindings.findChildViewById(rootView, R.id.countryPicker);
      if (countryPicker == null) {
        id = R.id.countryPicker;
        break missingId;
      }

      PrintableEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.edtPhoneNumber);
      if (edtPhoneNumber == null) {
        id = R.id.edtPhoneNumber;
        break missingId;
      }

      ImageView vClear = ViewBindings.findChildViewById(rootView, R.id.vClear);
      if (vClear == null) {
        id = R.id.vClear;
        break missingId;
      }

      return new EditUserProfilePhoneBinding((LinearLayout) rootView, countryPicker, edtPhoneNumber,
          vClear);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
