/*
 * Gives typed access to a feed user page item. bind looks up three required children in a fixed
 * order, then reuses the root itself as contentLayout and builds the instance. A missing ID stops
 * binding with a NullPointerException naming it. The private constructor takes contentLayout
 * second, between the button and the photo, so its argument order differs from the lookup order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserPageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dotButton;

  /**
   * Same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProfilePhoto profilePhoto;

  @NonNull
  public final TextView displayNameText;

  private UserPageItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton dotButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ProfilePhoto profilePhoto,
      @NonNull TextView displayNameText) {
    this.rootView = rootView;
    this.dotButton = dotButton;
    this.contentLayout = contentLayout;
    this.profilePhoto = profilePhoto;
    this.displayNameText = displayNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflater attach is false so the layout root is returned; attachToParent true requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.view_feed_user_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is btnDot, profilePhotoView, txtDisplayName. For example, a layout lacking
      // only txtDisplayName reports that ID after the other two were found.
      id = R.id.btnDot;
      MaterialButton dotButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (dotButton == null) {
        break missingId;
      }

      id = R.id.profilePhotoView;
      ProfilePhoto profilePhoto = (ProfilePhoto) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.txtDisplayName;
      TextView displayNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (displayNameText == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new UserPageItemBinding((ConstraintLayout) rootView, dotButton, contentLayout,
          profilePhoto, displayNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
