/*
 * Binds the view_chat_create_photo layout, giving a delete button, an image loader view and the
 * rounded-corner container around it, under a ConstraintLayout root. inflate leaves attaching to
 * an explicit addView, then bind resolves the three children. A missing child aborts with a
 * NullPointerException naming its id, and a root of another type fails the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatCreatePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  /**
   * This field is filled from the imvImage id, not from an id named image.
   */
  @NonNull
  public final ImageLoaderView image;

  @NonNull
  public final BditRoundedCornerView imageLayout;

  private ChatCreatePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deleteButton, @NonNull ImageLoaderView image,
      @NonNull BditRoundedCornerView imageLayout) {
    this.rootView = rootView;
    this.btnDelete = deleteButton;
    this.image = image;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCreatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_create_photo, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCreatePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order delete button, image, container. The first null one ends the
      // search, so later ids are not checked in that call.
      id = R.id.btnDelete;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imvImage;
      ImageLoaderView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.vImageLayout;
      BditRoundedCornerView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      return new ChatCreatePhotoBinding((ConstraintLayout) rootView, deleteButton, image,
          imageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
