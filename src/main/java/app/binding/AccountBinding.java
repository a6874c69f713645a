/*
 * Holds typed references to the views of the view_account layout so callers need no repeated id
 * lookups. inflate builds R.layout.view_account and hands its root to bind. bind can also be
 * called directly on a view inflated elsewhere. bind resolves every required child by id in a
 * fixed order and passes them to the private constructor. Every reference is final and set once,
 * and articleAuthorView is the same LinearLayout object that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountBinding implements ViewBinding {
  /**
   * Root of the layout; bind also stores this same object in the public articleAuthorView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout accountInfoView;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final MaterialButton btnFollowSecondary;

  @NonNull
  public final ImageButton btnOptions;

  /**
   * Declared as an ImageView, so only ImageView methods are available on it, not button-specific
   * ones.
   */
  @NonNull
  public final ImageView btnReactions;

  /**
   * Filled from R.id.txtDetail, not from an id matching the field name.
   */
  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView txtDisplayName;

  @NonNull
  public final TextView txtDot;

  /**
   * Filled from R.id.ivInvestInstitution rather than an id matching the field name.
   */
  @NonNull
  public final OfficialAccountShortView institutionView;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  /**
   * Not a separate child view: bind fills it with the root itself, so changes made through it
   * apply to the whole layout.
   */
  @NonNull
  public final LinearLayout articleAuthorView;

  @NonNull
  public final ImageView ivStarredPost;

  @NonNull
  public final VerifiedView vVerified;

  /**
   * Private, so instances come only from bind. Parameter order differs from field order (for
   * example rootContainer lands in articleAuthorView), so arguments must follow this signature
   * position by position.
   */
  private AccountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout accountInfoView, @NonNull MaterialButton followButton,
      @NonNull MaterialButton followSecondaryButton, @NonNull ImageButton optionsButton,
      @NonNull ImageView reactionsIcon, @NonNull TextView detailText,
      @NonNull TextView displayNameText, @NonNull TextView dotText,
      @NonNull OfficialAccountShortView institutionView, @NonNull ProfilePhoto profilePhoto,
      @NonNull LinearLayout rootContainer, @NonNull ImageView starredPostIcon,
      @NonNull VerifiedView verifiedView) {
    this.root = rootView;
    this.accountInfoView = accountInfoView;
    this.btnFollow = followButton;
    this.btnFollowSecondary = followSecondaryButton;
    this.btnOptions = optionsButton;
    this.btnReactions = reactionsIcon;
    this.detailText = detailText;
    this.txtDisplayName = displayNameText;
    this.txtDot = dotText;
    this.institutionView = institutionView;
    this.vProfilePhoto = profilePhoto;
    this.articleAuthorView = rootContainer;
    this.ivStarredPost = starredPostIcon;
    this.vVerified = verifiedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The returned binding's getRoot is the freshly inflated view, whether or not it was attached.
   */
  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attachToParent false, so the inflater uses it only to build layout
    // params for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_account, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break leaves this labeled block and skips the return, so control reaches the error path
    // only with id still set to the lookup that failed.
    missingId: {
      id = R.id.accountInfoView;
      ConstraintLayout accountInfoView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // accountInfoView was found, so a missing accountInfoView is reported first.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.btnFollow;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.btnFollowSecondary;
      MaterialButton followSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (followSecondaryButton == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      ImageButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.btnReactions;
      ImageView reactionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (reactionsIcon == null) {
        break missingId;
      }

      id = R.id.ivInvestInstitution;
      OfficialAccountShortView institutionView = ViewBindings.findChildViewById(rootView, id);
      if (institutionView == null) {
        break missingId;
      }

      id = R.id.ivStarredPost;
      ImageView starredPostIcon = ViewBindings.findChildViewById(rootView, id);
      if (starredPostIcon == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.txtDisplayName;
      TextView displayNameText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.txtDot;
      TextView dotText = ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView verifiedView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedView == null) {
        break missingId;
      }

      // The root appears twice among the arguments: once as the value getRoot returns and once,
      // via rootContainer, as articleAuthorView.
      return new AccountBinding((LinearLayout) rootView, accountInfoView, followButton,
          followSecondaryButton, optionsButton, reactionsIcon, detailText, displayNameText, dotText,
          institutionView, profilePhoto, rootContainer, starredPostIcon, verifiedView);
    }
    // id holds the last id assigned before the break; for example, if only btnOptions is absent,
    // the message names R.id.btnOptions, because every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
