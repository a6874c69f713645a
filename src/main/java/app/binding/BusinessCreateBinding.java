/*
 * Binds the business-creation screen: a LinearLayout root with a create button, an edit-photo
 * button, a display-name form field, an included toolbar and a profile photo view. The
 * one-argument inflate inflates with no parent and no attaching. Both inflate overloads end in
 * bind, which resolves each child by id, binds the included toolbar through ToolbarBinding.bind,
 * and returns a complete binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.activity_business_create}.
 */
public final class BusinessCreateBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton btnEditProfilePhoto;

  @NonNull
  public final FormTextField displayNameField;

  /**
   * A nested binding built from the view with id includeToolbar, rather than a plain view
   * reference.
   */
  @NonNull
  public final ToolbarBinding toolbarHeader;

  @NonNull
  public final ProfilePhoto profilePhoto;

  private BusinessCreateBinding(@NonNull LinearLayout root, @NonNull MaterialButton createButton,
      @NonNull MaterialButton editProfilePhotoButton, @NonNull FormTextField displayNameField,
      @NonNull ToolbarBinding toolbar, @NonNull ProfilePhoto profilePhoto) {
    this.root = root;
    this.btnCreate = createButton;
    this.btnEditProfilePhoto = editProfilePhotoButton;
    this.displayNameField = displayNameField;
    this.toolbarHeader = toolbar;
    this.profilePhoto = profilePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to base the root on, and attachToParent
    // false keeps addView from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCreateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, if btnCreate and btnEditProfilePhoto
    // succeed and edtDisplayName returns null, id is edtDisplayName and that name ends the error
    // message.
    int id;
    missingId: {
      id = R.id.btnCreate;
      MaterialButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.btnEditProfilePhoto;
      MaterialButton editProfilePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhotoButton == null) {
        break missingId;
      }

      id = R.id.edtDisplayName;
      FormTextField displayNameField = ViewBindings.findChildViewById(rootView, id);
      if (displayNameField == null) {
        break missingId;
      }

      // The include is first found as a plain View, so a missing include reports includeToolbar.
      // Only after that is it handed to ToolbarBinding.bind, and any exception from that call
      // propagates out of this method uncaught.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      return new BusinessCreateBinding((LinearLayout) rootView, createButton,
          editProfilePhotoButton, displayNameField, toolbar, profilePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
