/*
 * Binds the composer account item, a RelativeLayout holding an author-selector ImageView and a
 * ProfilePhoto. bind resolves the two children by ID and reuses the root itself as vAccountLayout,
 * so getRoot() and vAccountLayout return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class ComposerAccountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authorSelectorIcon;

  @NonNull
  public final ProfilePhoto profilePhoto;

  @NonNull
  public final RelativeLayout vAccountLayout;

  private ComposerAccountItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView authorSelectorIcon, @NonNull ProfilePhoto imgProfileView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.authorSelectorIcon = authorSelectorIcon;
    this.profilePhoto = imgProfileView;
    this.vAccountLayout = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposerAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.view_composer_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposerAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authorSelectorIcon;
      ImageView authorSelectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorSelectorIcon == null) {
        break missingId;
      }

      // The field is named profilePhoto but the layout ID is imgProfileView.
      id = R.id.imgProfileView;
      ProfilePhoto imgProfileView = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileView == null) {
        break missingId;
      }

      // The account container is the root view, which a child lookup would not find, so it is cast
      // directly; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ComposerAccountItemBinding(container, authorSelectorIcon, imgProfileView,
          container);
    }
    // id still holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
