/*
 * Provides typed handles into the view_create_series_cover_photo layout, rooted at a
 * RoundedCornerLinearLayout. It exposes an edit button, a RelativeLayout for the cover, the
 * ImageLoaderView and a LinearLayout for adding a photo. inflate creates the tree and calls bind.
 * bind resolves the four ids in order, builds the binding only when all of them exist, and
 * otherwise throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCreateSeriesCoverPhotoBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerLinearLayout rootView;

  /**
   * Looked up at btnEditCoverPhoto; the constructor calls it editCoverPhotoButton.
   */
  @NonNull
  public final MaterialButton btnEditCoverPhoto;

  @NonNull
  public final RelativeLayout coverPhotoLayout;

  /**
   * Found at imvCoverPhoto, not at an id of its own field name.
   */
  @NonNull
  public final ImageLoaderView coverPhoto;

  /**
   * Found at vAddPhoto.
   */
  @NonNull
  public final LinearLayout addPhotoLayout;

  private ViewCreateSeriesCoverPhotoBinding(@NonNull RoundedCornerLinearLayout rootView,
      @NonNull MaterialButton editCoverPhotoButton, @NonNull RelativeLayout coverPhotoLayout,
      @NonNull ImageLoaderView coverPhoto, @NonNull LinearLayout addPhotoLayout) {
    this.rootView = rootView;
    this.btnEditCoverPhoto = editCoverPhotoButton;
    this.coverPhotoLayout = coverPhotoLayout;
    this.coverPhoto = coverPhoto;
    this.addPhotoLayout = addPhotoLayout;
  }

  /**
   * Narrowed return type, so callers get the RoundedCornerLinearLayout without a cast.
   */
  @Override
  @NonNull
  public RoundedCornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateSeriesCoverPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_create_series_cover_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateSeriesCoverPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnEditCoverPhoto;
      MaterialButton editCoverPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (editCoverPhotoButton == null) {
        break missingId;
      }

      // Checked before imvCoverPhoto, so with both absent the message names coverPhotoLayout. The
      // search covers the subtrees of the root's children, so the image need not sit directly
      // under the root.
      id = R.id.coverPhotoLayout;
      RelativeLayout coverPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverPhotoLayout == null) {
        break missingId;
      }

      id = R.id.imvCoverPhoto;
      ImageLoaderView coverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (coverPhoto == null) {
        break missingId;
      }

      id = R.id.vAddPhoto;
      LinearLayout addPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoLayout == null) {
        break missingId;
      }

      // The root must be a RoundedCornerLinearLayout to match getRoot; otherwise this cast throws
      // ClassCastException after all four lookups succeed.
      return new ViewCreateSeriesCoverPhotoBinding((RoundedCornerLinearLayout) rootView,
          editCoverPhotoButton, coverPhotoLayout, coverPhoto, addPhotoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
