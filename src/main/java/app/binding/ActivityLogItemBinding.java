/*
 * Gives typed, direct references to the views of the view_activity_log_item layout so callers skip
 * repeated id lookups. inflate builds the layout, optionally adds it to a parent, then hands the
 * root to bind. bind checks nine required children in a fixed order and builds the binding only
 * when all are found. A missing child ends bind with a NullPointerException that names the first
 * id not found. Every field is final and set once in the private constructor, so a binding always
 * reflects the view tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

/**
 * An instance exists only after bind has confirmed that every required child is present, so no
 * public field is ever null.
 */
public final class ActivityLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to LinearLayout and stores it here, so this is
   * the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout activityLogLayout;

  @NonNull
  public final CardView cvPreviewImage;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout vDescriptionContainer;

  /**
   * Filled from the view with id vPreviewPhoto, so the field name and the layout id differ.
   */
  @NonNull
  public final PreviewPhotoView previewPhoto;

  @NonNull
  public final BditRoundedCornerView vPreviewPhotoLayout;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  /**
   * The rootView and contentRoot arguments are the same view when called from bind; the other
   * parameters match the fields one to one.
   */
  private ActivityLogItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRoot, @NonNull CardView cardPreviewImage,
      @NonNull ImageView ivPreviewImage, @NonNull TextView txtAddress,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle,
      @NonNull LinearLayout descriptionContainer, @NonNull PreviewPhotoView previewPhoto,
      @NonNull BditRoundedCornerView previewPhotoLayout, @NonNull ProfilePhoto profilePhoto) {
    this.rootView = rootView;
    this.activityLogLayout = contentRoot;
    this.cvPreviewImage = cardPreviewImage;
    this.ivPreviewImage = ivPreviewImage;
    this.txtAddress = txtAddress;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.vDescriptionContainer = descriptionContainer;
    this.previewPhoto = previewPhoto;
    this.vPreviewPhotoLayout = previewPhotoLayout;
    this.vProfilePhoto = profilePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout parameters from
    // the parent without adding the view. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.view_activity_log_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and it needs a non-null parent. The root is
      // added without changing it, so the same view goes to bind either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out leaves the missing view's id for the error.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.cvPreviewImage;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when the id is absent, which sends control to the error below.
      CardView cardPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardPreviewImage == null) {
        break missingId;
      }

      id = R.id.ivPreviewImage;
      ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vDescriptionContainer;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.vPreviewPhoto;
      PreviewPhotoView previewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto == null) {
        break missingId;
      }

      id = R.id.vPreviewPhotoLayout;
      BditRoundedCornerView previewPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewPhotoLayout == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // rootView goes in twice, once as the getRoot value and once, through contentRoot, as
      // activityLogLayout.
      return new ActivityLogItemBinding((LinearLayout) rootView, contentRoot, cardPreviewImage,
          ivPreviewImage, txtAddress, txtDescription, txtTitle, descriptionContainer, previewPhoto,
          previewPhotoLayout, profilePhoto);
    }
    // Reached only by a break, with id still holding the failed lookup. For example, if txtTitle
    // is the first one missing, getResourceName turns its numeric id into a full name ending in
    // id/txtTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
