/*
 * Wraps a photo layout whose root is a FrameLayout and exposes its image and text children as
 * typed fields. Callers get an instance from inflate, which builds the view tree and hands it to
 * bind, or they call bind on a tree they already have. bind looks up each child in turn and throws
 * with the resource name of the first one it cannot find, so a returned binding always holds both
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class AccountProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final AppCompatTextView firstCharText;

  private AccountProfilePhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatTextView firstCharText) {
    this.rootView = rootView;
    this.imgView = image;
    this.firstCharText = firstCharText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout params
    // without adding the view. The addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_account_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountProfilePhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The field imgView comes from R.id.imgView, but firstCharText comes from R.id.txtFirstChar,
      // so the field names do not always match the ids.
      id = R.id.imgView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txtFirstChar;
      AppCompatTextView firstCharText = ViewBindings.findChildViewById(rootView, id);
      if (firstCharText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a FrameLayout,
      // even after both lookups succeed.
      return new AccountProfilePhotoBinding((FrameLayout) rootView, image, firstCharText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
