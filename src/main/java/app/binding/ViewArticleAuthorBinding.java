/*
 * Binds view_article_author, a ConstraintLayout whose twelve required descendants include an
 * ImageButton, a MaterialButton, an ImageView, an OfficialAccountShortView, two LinearLayouts,
 * four TextViews, a ProfilePhoto and a VerifiedView. bind finds them one by one, and for the
 * container field it reuses the root instead of searching for it, so root and container point at
 * the same ConstraintLayout. A missing child aborts with a NullPointerException naming its ID;
 * otherwise every public field is non-null. inflate adds the root to parent only when asked.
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

public final class ViewArticleAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * ImageButton bound from R.id.btnLorveTo; its constructor parameter is named optionsButton.
   */
  @NonNull
  public final ImageButton btnLorveTo;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final ImageView ivAnswer;

  /**
   * Despite the iv prefix, this field holds an OfficialAccountShortView, not an ImageView.
   */
  @NonNull
  public final OfficialAccountShortView ivFinancialInstitution;

  /**
   * Holds a LinearLayout, not an image, found under R.id.ivIcon.
   */
  @NonNull
  public final LinearLayout ivIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView dotText;

  @NonNull
  public final TextView tvLocation;

  /**
   * The same object as root: bind assigns the cast root view here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout nameAndDescLayout;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  @NonNull
  public final VerifiedView vVerified;

  /**
   * Arguments arrive in bind's lookup order; container comes before nameAndDescLayout because the
   * root is inserted at that point in the sequence.
   */
  private ViewArticleAuthorBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton optionsButton, @NonNull MaterialButton followButton,
      @NonNull ImageView answerImage, @NonNull OfficialAccountShortView institutionView,
      @NonNull LinearLayout iconLayout, @NonNull TextView descText,
      @NonNull TextView displayNameText, @NonNull TextView dotText, @NonNull TextView locationText,
      @NonNull ConstraintLayout container, @NonNull LinearLayout nameAndDescLayout,
      @NonNull ProfilePhoto profilePhoto, @NonNull VerifiedView verifiedView) {
    this.root = root;
    this.btnLorveTo = optionsButton;
    this.btnFollow = followButton;
    this.ivAnswer = answerImage;
    this.ivFinancialInstitution = institutionView;
    this.ivIcon = iconLayout;
    this.descText = descText;
    this.tvDisplayName = displayNameText;
    this.dotText = dotText;
    this.tvLocation = locationText;
    this.container = container;
    this.nameAndDescLayout = nameAndDescLayout;
    this.vProfilePhoto = profilePhoto;
    this.vVerified = verifiedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewArticleAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the root is attached below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_article_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break the message names the first absent
    // view; e.g. if all nine views up to tvLocation exist but vNameAndDesc does not, the error
    // reports vNameAndDesc and vProfilePhoto and vVerified are never searched.
    missingId: {
      id = R.id.btnLorveTo;
      ImageButton optionsButton = ViewBindings.findChildViewById(rootView, R.id.btnLorveTo);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, R.id.btnFollow);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.ivAnswer;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, R.id.ivAnswer);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.ivFinancialInstitution;
      OfficialAccountShortView institutionView = ViewBindings.findChildViewById(rootView, R.id.ivFinancialInstitution);
      if (institutionView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView displayNameText = ViewBindings.findChildViewById(rootView, R.id.tvDisplayName);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView dotText = ViewBindings.findChildViewById(rootView, R.id.tvDot);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView locationText = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
      if (locationText == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is left unchanged; this cast fails
      // with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vNameAndDesc;
      LinearLayout nameAndDescLayout = ViewBindings.findChildViewById(rootView, R.id.vNameAndDesc);
      if (nameAndDescLayout == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, R.id.vProfilePhoto);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView verifiedView = ViewBindings.findChildViewById(rootView, R.id.vVerified);
      if (verifiedView == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so root and container reference one
      // instance.
      return new ViewArticleAuthorBinding((ConstraintLayout) rootView, optionsButton, followButton,
          answerImage, institutionView, iconLayout, descText, displayNameText, dotText, locationText,
          container, nameAndDescLayout, profilePhoto, verifiedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
