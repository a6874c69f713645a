/*
 * Binds the view_feed_page_profile_header_cover layout: cover and profile photos with an edit
 * button for each, display name and alias texts, and two badge views, under a ConstraintLayout
 * root. inflate creates the tree detached, attaches it only on request, and passes the root to
 * bind. bind checks eight ids one by one, stopping at the first absent one and throwing a
 * NullPointerException that names it. Only when all eight resolve is the root cast and the
 * instance built, so every public field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedPageProfileHeaderCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditCoverPhoto;

  @NonNull
  public final MaterialButton btnEditProfilePhoto;

  @NonNull
  public final ImageLoaderView coverView;

  @NonNull
  public final ProfilePhoto profilePhoto;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView pageAlias;

  /**
   * This field holds an OfficialAccountView, not a TextView, and it is looked up from the
   * tvPageFinancialInstitution id.
   */
  @NonNull
  public final OfficialAccountView tvPageFinancialInstitution;

  @NonNull
  public final VerifiedView vVerified;

  /**
   * Parameter names differ from field names: editCoverPhotoButton becomes btnEditCoverPhoto,
   * officialAccountView becomes tvPageFinancialInstitution, and verifiedView becomes vVerified.
   * The parameter order matches the lookup order in bind.
   */
  private FeedPageProfileHeaderCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton editCoverPhotoButton, @NonNull MaterialButton editProfilePhotoButton,
      @NonNull ImageLoaderView coverView, @NonNull ProfilePhoto profilePhoto,
      @NonNull TextView displayName, @NonNull TextView pageAlias,
      @NonNull OfficialAccountView officialAccountView, @NonNull VerifiedView verifiedView) {
    this.rootView = rootView;
    this.btnEditCoverPhoto = editCoverPhotoButton;
    this.btnEditProfilePhoto = editProfilePhotoButton;
    this.coverView = coverView;
    this.profilePhoto = profilePhoto;
    this.displayName = displayName;
    this.pageAlias = pageAlias;
    this.tvPageFinancialInstitution = officialAccountView;
    this.vVerified = verifiedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedPageProfileHeaderCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_page_profile_header_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedPageProfileHeaderCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Example of the early exit: if both edit buttons and coverView are found but profilePhoto
      // and tvPageAlias are both missing, id holds profilePhoto when the break fires. The message
      // then names only profilePhoto, and tvPageAlias is never searched.
      id = R.id.btnEditCoverPhoto;
      MaterialButton editCoverPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (editCoverPhotoButton == null) {
        break missingId;
      }

      id = R.id.btnEditProfilePhoto;
      MaterialButton editProfilePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhotoButton == null) {
        break missingId;
      }

      id = R.id.coverView;
      ImageLoaderView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // The two text views come from the tvDisplayName and tvPageAlias ids and are stored as
      // displayName and pageAlias.
      id = R.id.tvDisplayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.tvPageAlias;
      TextView pageAlias = ViewBindings.findChildViewById(rootView, id);
      if (pageAlias == null) {
        break missingId;
      }

      id = R.id.tvPageFinancialInstitution;
      OfficialAccountView officialAccountView = ViewBindings.findChildViewById(rootView, id);
      if (officialAccountView == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView verifiedView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedView == null) {
        break missingId;
      }

      return new FeedPageProfileHeaderCoverBinding((ConstraintLayout) rootView,
          editCoverPhotoButton, editProfilePhotoButton, coverView, profilePhoto, displayName,
          pageAlias, officialAccountView, verifiedView);
    }
    // Only the failure path reaches this line. It turns the numeric id left by the last lookup
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
