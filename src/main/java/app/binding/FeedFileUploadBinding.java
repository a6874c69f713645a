/*
 * Binds the view_feed_file_upload layout: two buttons, a photo preview, a status text and a
 * progress bar, all held under a LinearLayout root that is also exposed as uploadView. inflate
 * builds the tree detached and leaves attaching to addView. bind resolves the five children in
 * order and, once all exist, casts the root and builds the instance. Otherwise it throws with the
 * name of the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedFileUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind casts the root rather than looking it up, so there
   * is no separate id for it.
   */
  @NonNull
  public final LinearLayout uploadView;

  @NonNull
  public final MaterialButton btnUploadNewAttachment;

  @NonNull
  public final MaterialButton btnUploadOption;

  @NonNull
  public final PreviewPhotoView uploadPhotoPreview;

  @NonNull
  public final TextView uploadStatus;

  @NonNull
  public final ProgressBar uploadProgress;

  private FeedFileUploadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MaterialButton uploadNewAttachmentButton,
      @NonNull MaterialButton uploadOptionButton, @NonNull PreviewPhotoView uploadPhotoPreview,
      @NonNull TextView uploadStatus, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.uploadView = container;
    this.btnUploadNewAttachment = uploadNewAttachmentButton;
    this.btnUploadOption = uploadOptionButton;
    this.uploadPhotoPreview = uploadPhotoPreview;
    this.uploadStatus = uploadStatus;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_file_upload, parent, false);
    // When true, the parent must be non-null. Inflating with false first still lets the parent
    // supply layout params before addView attaches the root.
    if (attachToParent) {

      parent.addView(root);

    }
    return bind(root);
  }

  @NonNull
  public static FeedFileUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnUploadNewAttachment;
      MaterialButton uploadNewAttachmentButton = ViewBindings.findChildViewById(rootView, id);

      if (uploadNewAttachmentButton == null) {
        break missingId;
      }

      id = R.id.btnUploadOption;
      MaterialButton uploadOptionButton = ViewBindings.findChildViewById(rootView, id);

      if (uploadOptionButton == null) {
        break missingId;
      }

      // From here on, field names differ from ids: previewUploadPhoto fills uploadPhotoPreview,
      // tvUploadStatus fills uploadStatus, and uploadProgressState fills uploadProgress.
      id = R.id.previewUploadPhoto;
      PreviewPhotoView uploadPhotoPreview = ViewBindings.findChildViewById(rootView, id);

      if (uploadPhotoPreview == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      TextView uploadStatus = ViewBindings.findChildViewById(rootView, id);

      if (uploadStatus == null) {
        break missingId;
      }

      id = R.id.uploadProgressState;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);

      if (uploadProgress == null) {
        break missingId;
      }

      // Both root arguments to the constructor are this one cast object. A non-LinearLayout root
      // throws ClassCastException, but only after all five children were found.
      LinearLayout container = (LinearLayout) rootView;
      return new FeedFileUploadBinding((LinearLayout) rootView, container, uploadNewAttachmentButton,
          uploadOptionButton, uploadPhotoPreview, uploadStatus, uploadProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
