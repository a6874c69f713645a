/*
 * Wraps the view tree of the activity_edit_page_profile layout so callers can reach its cover
 * image, profile photo, contact section and user-info rows through typed fields instead of
 * repeated lookups. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves each required child by id in a fixed order, wraps the two included subtrees in their
 * own bindings, and only then calls the private constructor. If any child is missing, binding
 * stops with a NullPointerException that names that id, so every field of a constructed instance
 * is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.UserInfoRowView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditPageProfileBinding implements ViewBinding {
  /**
   * Holds the inflated layout root, which getRoot returns. bind casts the incoming view to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnEditCover;

  @NonNull
  public final MaterialButton btnEditProfilePhoto;

  @NonNull
  public final ImageLoaderView imvCover;

  /**
   * Bound from R.id.imvCoverLayout, not from an id named coverLayout, so renaming that layout id
   * must be matched in bind.
   */
  @NonNull
  public final RoundedCornerLinearLayout coverLayout;

  /**
   * Binding for the subtree included under R.id.includeProgressBar. That layout's own views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final ProgressBarBinding progressBarInclude;

  /**
   * Binding for the subtree included under R.id.includeToolbar, built the same way as
   * progressBarInclude.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final ProfilePhoto profilePhoto;

  @NonNull
  public final TextView tvContactsLabel;

  @NonNull
  public final RoundedCornerLinearLayout vContacts;

  @NonNull
  public final UserInfoRowView vDisplayName;

  @NonNull
  public final UserInfoRowView vPageAbout;

  @NonNull
  public final UserInfoRowView vPageCategory;

  @NonNull
  public final UserInfoRowView vPhoneNumber;

  @NonNull
  public final UserInfoRowView vUsername;

  @NonNull
  public final UserInfoRowView vWebsite;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Many parameters share a type
   * (six UserInfoRowView, two MaterialButton, two RoundedCornerLinearLayout), so the argument
   * order must match the assignments exactly: a swap would compile but wire the wrong view.
   */
  private EditPageProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton editCoverButton, @NonNull MaterialButton editProfilePhotoButton,
      @NonNull ImageLoaderView coverImage, @NonNull RoundedCornerLinearLayout coverLayout,
      @NonNull ProgressBarBinding progressBarInclude, @NonNull ToolbarBinding toolbarInclude,
      @NonNull ProfilePhoto profilePhotoView, @NonNull TextView contactsLabel,
      @NonNull RoundedCornerLinearLayout contactsContainer,
      @NonNull UserInfoRowView displayNameRow, @NonNull UserInfoRowView pageAboutRow,
      @NonNull UserInfoRowView pageCategoryRow, @NonNull UserInfoRowView phoneNumberRow,
      @NonNull UserInfoRowView usernameRow, @NonNull UserInfoRowView websiteRow) {
    this.rootView = rootView;
    this.btnEditCover = editCoverButton;
    this.btnEditProfilePhoto = editProfilePhotoButton;
    this.imvCover = coverImage;
    this.coverLayout = coverLayout;
    this.progressBarInclude = progressBarInclude;
    this.toolbarInclude = toolbarInclude;
    this.profilePhoto = profilePhotoView;
    this.tvContactsLabel = contactsLabel;
    this.vContacts = contactsContainer;
    this.vDisplayName = displayNameRow;
    this.vPageAbout = pageAboutRow;
    this.vPageCategory = pageCategoryRow;
    this.vPhoneNumber = phoneNumberRow;
    this.vUsername = usernameRow;
    this.vWebsite = websiteRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it to a hierarchy.
   */
  @NonNull
  public static EditPageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a non-null parent only supplies
   * layout params for the root. When attachToParent is true the root is added afterwards with
   * addView, which requires parent to be non-null.
   */
  @NonNull
  public static EditPageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_page_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in field order and breaks out of the labelled block at the first lookup
   * that returns null. findChildViewById searches only the views beneath rootView. For example, if
   * both btnEditCover and vWebsite are absent, only btnEditCover is reported, because the break
   * happens before vWebsite is tried.
   */
  @NonNull
  public static EditPageProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.btnEditCover;
      MaterialButton editCoverButton = ViewBindings.findChildViewById(rootView, id);
      if (editCoverButton == null) {
        break missingId;
      }

      id = R.id.btnEditProfilePhoto;
      MaterialButton editProfilePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhotoButton == null) {
        break missingId;
      }

      id = R.id.imvCover;
      ImageLoaderView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.imvCoverLayout;
      RoundedCornerLinearLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      // The include root is found as a plain View and handed to ProgressBarBinding.bind only after
      // the null check, so the nested bind never receives null.
      ProgressBarBinding progressBarInclude = ProgressBarBinding.bind(includeProgressBar);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarInclude = ToolbarBinding.bind(includeToolbar);

      id = R.id.profilePhoto;
      ProfilePhoto profilePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoView == null) {
        break missingId;
      }

      id = R.id.tvContactsLabel;
      TextView contactsLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactsLabel == null) {
        break missingId;
      }

      id = R.id.vContacts;
      RoundedCornerLinearLayout contactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsContainer == null) {
        break missingId;
      }

      id = R.id.vDisplayName;
      UserInfoRowView displayNameRow = ViewBindings.findChildViewById(rootView, id);
      if (displayNameRow == null) {
        break missingId;
      }

      id = R.id.vPageAbout;
      UserInfoRowView pageAboutRow = ViewBindings.findChildViewById(rootView, id);
      if (pageAboutRow == null) {
        break missingId;
      }

      id = R.id.vPageCategory;
      UserInfoRowView pageCategoryRow = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryRow == null) {
        break missingId;
      }

      id = R.id.vPhoneNumber;
      UserInfoRowView phoneNumberRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberRow == null) {
        break missingId;
      }

      id = R.id.vUsername;
      UserInfoRowView usernameRow = ViewBindings.findChildViewById(rootView, id);
      if (usernameRow == null) {
        break missingId;
      }

      id = R.id.vWebsite;
      UserInfoRowView websiteRow = ViewBindings.findChildViewById(rootView, id);
      if (websiteRow == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded. The root cast happens here, after
      // the lookups, so a missing child is reported before a wrong root type would be.
      return new EditPageProfileBinding((RelativeLayout) rootView, editCoverButton,
          editProfilePhotoButton, coverImage, coverLayout, progressBarInclude, toolbarInclude,
          profilePhotoView, contactsLabel, contactsContainer, displayNameRow, pageAboutRow,
          pageCategoryRow, phoneNumberRow, usernameRow, websiteRow);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into the package:type/entry form, for example <package>:id/btnEditCover, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that lacks a required view fails when it is
    // bound instead of at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
