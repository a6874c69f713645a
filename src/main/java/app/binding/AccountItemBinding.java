/*
 * Gives typed access to the account item layout: inflate builds the view tree from the layout
 * resource and passes its root to bind, which finds the selector icon and profile photo children
 * and wraps them with the root. Bind can also be called on a view inflated elsewhere.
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

public final class AccountItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authorSelectorIcon;

  @NonNull
  public final ProfilePhoto imgProfileView;

  private AccountItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView authorSelectorIcon, @NonNull ProfilePhoto imgProfileView) {
    this.rootView = rootView;
    this.authorSelectorIcon = authorSelectorIcon;
    this.imgProfileView = imgProfileView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent,
    // while attaching is left to the flag below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID being searched for,
    // so the code below names exactly that view; if only the profile photo is absent, the message
    // names the imgProfileView resource.
    missingId: {
      id = R.id.authorSelectorIcon;
      ImageView authorSelectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorSelectorIcon == null) {
        break missingId;
      }

      id = R.id.imgProfileView;
      ProfilePhoto imgProfileView = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileView == null) {
        break missingId;
      }

      return new AccountItemBinding((RelativeLayout) rootView, authorSelectorIcon, imgProfileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
