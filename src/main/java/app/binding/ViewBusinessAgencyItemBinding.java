/*
 * Binds a single-item layout whose one required child is an IdentityCacheView found under id
 * vProfilePhoto. Because only one view is needed, bind checks it directly and throws at once
 * instead of using a labeled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.commentBar.view.IdentityCacheView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBusinessAgencyItemBinding implements ViewBinding {
  @NonNull
  public final IdentityCacheView vProfilePhoto;

  @NonNull
  private final LinearLayout rootView;

  private ViewBusinessAgencyItemBinding(@NonNull LinearLayout rootView,
      @NonNull IdentityCacheView profilePhoto) {
    this.rootView = rootView;
    this.vProfilePhoto = profilePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessAgencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params. When attachToParent is
    // true, the root is added here and parent must not be null.
    View root = inflater.inflate(R.layout.view_business_agency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusinessAgencyItemBinding bind(@NonNull View rootView) {
    int id = R.id.vProfilePhoto;
    IdentityCacheView profilePhoto = ViewBindings.findChildViewById(rootView, id);
    if (profilePhoto == null) {
      // The message carries the full resource name of vProfilePhoto.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new ViewBusinessAgencyItemBinding((LinearLayout) rootView, profilePhoto);
  }
}
