/*
 * Binds the view_user_home_photo layout, exposing a ProfilePhoto and a BditRoundedCornerView
 * beneath a RelativeLayout root. inflate builds the tree, and bind looks up the two children,
 * throwing a NullPointerException that names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserHomePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  /**
   * The same object as rootView, because bind casts the root for this field too.
   */
  @NonNull
  public final RelativeLayout photoContainer;

  @NonNull
  public final BditRoundedCornerView vUserHomePhoto;

  private UserHomePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProfilePhoto profilePhoto, @NonNull RelativeLayout photoContainer,
      @NonNull BditRoundedCornerView userHomePhoto) {
    this.rootView = rootView;
    this.vProfilePhoto = profilePhoto;
    this.photoContainer = photoContainer;
    this.vUserHomePhoto = userHomePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHomePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.view_user_home_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHomePhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // The cast sits between the two lookups, because findChildViewById could not return the root
      // itself. A root that is not a RelativeLayout throws ClassCastException only after
      // vProfilePhoto has been found and before vUserHomePhoto is checked.
      RelativeLayout photoContainer = (RelativeLayout) rootView;

      id = R.id.vUserHomePhoto;
      BditRoundedCornerView userHomePhoto = ViewBindings.findChildViewById(rootView, id);
      if (userHomePhoto == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and photoContainer
      // refer to one view.
      return new UserHomePhotoBinding((RelativeLayout) rootView, profilePhoto, photoContainer,
          userHomePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
