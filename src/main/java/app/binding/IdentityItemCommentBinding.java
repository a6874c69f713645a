/*
 * Binds the view_identity_item_comment layout: a RelativeLayout root with an ImageView and a
 * ProfilePhoto. bind finds the two children by id and passes the root itself as the layoutAddPage
 * field, so that field and getRoot return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IdentityItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAddPage;

  @NonNull
  public final ImageView identitySwitchImage;

  @NonNull
  public final ProfilePhoto profilePhoto;

  private IdentityItemCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView imvIdentitySwitch,
      @NonNull ProfilePhoto profilePhotoView) {
    this.rootView = rootView;
    // layoutAddPage, identitySwitchImage and profilePhoto take the root and the views found under
    // R.id.imvIdentitySwitch and R.id.profilePhotoView. The field names do not match those ids.
    this.layoutAddPage = container;
    this.identitySwitchImage = imvIdentitySwitch;
    this.profilePhoto = profilePhotoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_identity_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityItemCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id names the lookup that failed.
    int id;
    missingId: {
      id = R.id.imvIdentitySwitch;
      ImageView imvIdentitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (imvIdentitySwitch == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A missing imvIdentitySwitch is reported before
      // the root type is checked, while a root that is not a RelativeLayout throws
      // ClassCastException before profilePhotoView is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.profilePhotoView;
      ProfilePhoto profilePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoView == null) {
        break missingId;
      }

      return new IdentityItemCommentBinding((RelativeLayout) rootView, container,
          imvIdentitySwitch, profilePhotoView);
    }
    // This is reached only by break, so id is either R.id.imvIdentitySwitch or
    // R.id.profilePhotoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
