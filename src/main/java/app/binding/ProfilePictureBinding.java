/*
 * Binds the view_profile_picture layout: a FrameLayout root holding an ImageView, an
 * AppCompatTextView and a LinearLayout. bind finds the three children by ID, in order, and throws
 * on the first one it cannot find, naming it by its resource name. inflate builds the tree
 * unattached, adds it to the parent if asked, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class ProfilePictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView firstCharText;

  /**
   * Found under R.id.vBditRoundedCorner and typed as a plain LinearLayout.
   */
  @NonNull
  public final LinearLayout roundedCornerContainer;

  private ProfilePictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull AppCompatTextView firstCharText,
      @NonNull LinearLayout roundedCornerContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstCharText = firstCharText;
    this.roundedCornerContainer = roundedCornerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.view_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is imgView, txtFirstChar, vBditRoundedCorner. If both imgView and txtFirstChar
      // are absent, only imgView is reported.
      id = R.id.imgView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtFirstChar;
      // The view under txtFirstChar must be an AppCompatTextView or a subclass of it. A plain
      // TextView there makes the generic result's cast throw a ClassCastException.
      AppCompatTextView firstCharText = ViewBindings.findChildViewById(rootView, id);
      if (firstCharText == null) {
        break missingId;
      }

      id = R.id.vBditRoundedCorner;
      LinearLayout roundedCornerContainer = ViewBindings.findChildViewById(rootView, id);
      if (roundedCornerContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ProfilePictureBinding((FrameLayout) rootView, imageView, firstCharText,
          roundedCornerContainer);
    }
    // Reached only through a break. The resource name of the failed ID completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
