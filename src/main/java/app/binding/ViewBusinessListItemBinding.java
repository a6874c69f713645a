/*
 * Binds the view_business_list_item layout: a ConstraintLayout root with description and name text
 * views, a ProfilePhoto and a selection icon. inflate builds the tree and passes it to bind. bind
 * checks the four children in order and throws NullPointerException with the resource name of the
 * first absent one. Each call returns a new binding over the given root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBusinessListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProfilePhoto profilePhoto;

  /**
   * Found at id vSelected; the constructor receives it as selectedIcon.
   */
  @NonNull
  public final ImageView vSelected;

  private ViewBusinessListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView name, @NonNull ProfilePhoto profilePhoto,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.description = description;
    this.name = name;
    this.profilePhoto = profilePhoto;
    this.vSelected = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout params without adding
    // it; addView runs only when asked.
    View root = inflater.inflate(R.layout.view_business_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusinessListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      // tvDesc is checked first, so a layout missing both tvDesc and tvName reports tvDesc.
      id = R.id.tvDesc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.vSelected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. description and name share a type, so their
      // positions in this call must match the constructor's.
      return new ViewBusinessListItemBinding((ConstraintLayout) rootView, description, name,
          profilePhoto, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
