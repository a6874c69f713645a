/*
 * Wraps the related-post item layout and exposes its author block, preview photo, icons, profile
 * photo, texts and verified badge as typed fields. Callers either call inflate, which builds the
 * layout and passes the root to bind, or call bind on a root they already have. bind checks each
 * required id in a fixed order and stops at the first missing one with an exception naming it, so
 * an instance always carries every view. The ConstraintLayout root is exposed both by getRoot and
 * by relatedPostView.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleRelatedPostItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authorView;

  /**
   * Filled from the view with id imvPreviewPhoto.
   */
  @NonNull
  public final PreviewPhotoView previewPhotoView;

  @NonNull
  public final ImageView ivAnswer;

  /**
   * Filled from the view with id ivFinancialInstitution.
   */
  @NonNull
  public final OfficialAccountShortView officialAccountView;

  /**
   * Declared as a LinearLayout although its id is ivIcon; the layout must hold a LinearLayout
   * under that id, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivIcon;

  @NonNull
  public final ImageView starredPostImageView;

  @NonNull
  public final ProfilePhoto profilePhotoView;

  /**
   * Same object as the root, assigned from a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout relatedPostView;

  /**
   * Filled from tvDisplayName, while the next two come from txtDateAndCategory and txtPostTeaser.
   */
  @NonNull
  public final TextView displayNameView;

  @NonNull
  public final TextView dateAndCategoryView;

  @NonNull
  public final TextView postTeaserView;

  @NonNull
  public final VerifiedView vVerified;

  /**
   * Private, so only bind creates instances, always with views it has already null-checked.
   */
  private ArticleRelatedPostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorLayout, @NonNull PreviewPhotoView previewPhotoView,
      @NonNull ImageView answerImageView, @NonNull OfficialAccountShortView officialAccountView,
      @NonNull LinearLayout iconLayout, @NonNull ImageView starredPostImageView,
      @NonNull ProfilePhoto profilePhotoView, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView displayNameView, @NonNull TextView dateAndCategoryView,
      @NonNull TextView postTeaserView, @NonNull VerifiedView verifiedView) {
    this.rootView = rootView;
    this.authorView = authorLayout;
    this.previewPhotoView = previewPhotoView;
    this.ivAnswer = answerImageView;
    this.officialAccountView = officialAccountView;
    this.ivIcon = iconLayout;
    this.starredPostImageView = starredPostImageView;
    this.profilePhotoView = profilePhotoView;
    this.relatedPostView = containerLayout;
    this.displayNameView = displayNameView;
    this.dateAndCategoryView = dateAndCategoryView;
    this.postTeaserView = postTeaserView;
    this.vVerified = verifiedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleRelatedPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.view_article_related_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleRelatedPostItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // On a failed lookup, break jumps to the throw after this block with id still set to the id
    // that failed. For example, if ivStarredPost is missing, the four ids before it were found, id
    // equals R.id.ivStarredPost, and profilePhoto and later ids are never checked.
    missingId: {
      id = R.id.authorView;
      ConstraintLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.imvPreviewPhoto;
      // The result is cast to the declared type on assignment, so a view with the right id but the
      // wrong class throws ClassCastException instead of breaking out.
      PreviewPhotoView previewPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (previewPhotoView == null) {
        break missingId;
      }

      id = R.id.ivAnswer;
      ImageView answerImageView = ViewBindings.findChildViewById(rootView, id);
      if (answerImageView == null) {
        break missingId;
      }

      id = R.id.ivFinancialInstitution;
      OfficialAccountShortView officialAccountView = ViewBindings.findChildViewById(rootView, id);
      if (officialAccountView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ivStarredPost;
      ImageView starredPostImageView = ViewBindings.findChildViewById(rootView, id);
      if (starredPostImageView == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      ProfilePhoto profilePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoView == null) {
        break missingId;
      }

      // Casts the root, not a child; a root of another class fails here before the text lookups
      // run.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tvDisplayName;
      TextView displayNameView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameView == null) {
        break missingId;
      }

      id = R.id.txtDateAndCategory;
      TextView dateAndCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (dateAndCategoryView == null) {
        break missingId;
      }

      id = R.id.txtPostTeaser;
      TextView postTeaserView = ViewBindings.findChildViewById(rootView, id);
      if (postTeaserView == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView verifiedView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedView == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the constructor's argument order must match its
      // parameter order, because several parameters share a type and a swap would still compile.
      return new ArticleRelatedPostItemBinding((ConstraintLayout) rootView, authorLayout,
          previewPhotoView, answerImageView, officialAccountView, iconLayout, starredPostImageView,
          profilePhotoView, containerLayout, displayNameView, dateAndCategoryView, postTeaserView,
          verifiedView);
    }
    // Converts the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
