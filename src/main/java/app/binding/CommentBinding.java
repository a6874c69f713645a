/*
 * Binds the view_comment layout, a ConstraintLayout root with twenty-two required descendants, to
 * public typed fields. inflate creates the tree, can add it to a parent, and then defers to bind.
 * bind casts the root first, then looks up each child in a fixed order, stopping at the first
 * absent id and throwing with its resource name. Many fields have names unlike their ids, so which
 * view each field holds is fixed by constructor argument order, not by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to it, so it is not a separate child.
   */
  public final ConstraintLayout layout;

  /**
   * Holds the view with id ivComment, passed in as commentImage.
   */
  public final ImageLoaderView imgPhoto;

  /**
   * Looked up under id ivFinancialInstitution and must be an OfficialAccountShortView, or the cast
   * in bind throws.
   */
  public final OfficialAccountShortView ivFinancialInstitution;

  public final ProfilePhoto ivOwner;

  /**
   * imgTeaser1 to imgTeaser3 hold ivReaction1, ivReaction2 and ivReaction3 in that order. Swapping
   * the constructor arguments would silently swap them.
   */
  public final ImageView imgTeaser1;

  public final ImageView imgTeaser2;

  public final ImageView imgTeaser3;

  /**
   * Holds the view with id layoutCommentDetail.
   */
  public final LinearLayout layoutEngagement;

  /**
   * Must be a BditRoundedCornerView under id layoutCommentImage.
   */
  public final BditRoundedCornerView layoutCommentImage;

  public final LinearLayout layoutLikeDetail;

  /**
   * Must be an ExpandableTextView. A plain TextView under tvComment fails the cast in bind.
   */
  public final ExpandableTextView tvComment;

  /**
   * Holds tvCommentBlockDescription, which sits alongside vCommentBlockDescriptionContainer below.
   */
  public final TextView tvBlock;

  public final TextView tvDisplayName;

  /**
   * Holds tvReact, while textReactCount holds tvReactions.
   */
  public final TextView textReact;

  public final TextView textReactCount;

  public final TextView tvReply;

  /**
   * Holds the view with id tvTimePost.
   */
  public final TextView textCreatedTime;

  public final LinearLayout vCommentBlockDescriptionContainer;

  /**
   * Holds the view with id vCommentLayout.
   */
  public final LinearLayout articleCommentView;

  /**
   * Holds vHidden and is typed as a plain View, so calling text methods on it needs a cast.
   */
  public final View textHidden;

  public final RelativeLayout vReactLayout;

  public final View vReplyCommentMargin;

  public final VerifiedView vVerified;

  /**
   * Parameters follow the lookup order in bind and are stored by position. Each field receives its
   * matching parameter here, which is how the renamed fields get their views.
   */
  private CommentBinding(ConstraintLayout rootView, ConstraintLayout layout,
      ImageLoaderView commentImage,
      OfficialAccountShortView financialInstitution, ProfilePhoto owner,
      ImageView reaction1, ImageView reaction2, ImageView reaction3,
      LinearLayout commentDetail, BditRoundedCornerView commentImageLayout,
      LinearLayout likeDetail, ExpandableTextView comment,
      TextView commentBlockDescription, TextView displayName,
      TextView react, TextView reactions, TextView reply,
      TextView timePost, LinearLayout commentBlockDescriptionContainer,
      LinearLayout commentLayout, View hidden, RelativeLayout reactLayout,
      View replyCommentMargin, VerifiedView verified) {
    this.rootView = rootView;
    this.layout = layout;
    this.imgPhoto = commentImage;
    this.ivFinancialInstitution = financialInstitution;
    this.ivOwner = owner;
    this.imgTeaser1 = reaction1;
    this.imgTeaser2 = reaction2;
    this.imgTeaser3 = reaction3;
    this.layoutEngagement = commentDetail;
    this.layoutCommentImage = commentImageLayout;
    this.layoutLikeDetail = likeDetail;
    this.tvComment = comment;
    this.tvBlock = commentBlockDescription;
    this.tvDisplayName = displayName;
    this.textReact = react;
    this.textReactCount = reactions;
    this.tvReply = reply;
    this.textCreatedTime = timePost;
    this.vCommentBlockDescriptionContainer = commentBlockDescriptionContainer;
    this.articleCommentView = commentLayout;
    this.textHidden = hidden;
    this.vReactLayout = reactLayout;
    this.vReplyCommentMargin = replyCommentMargin;
    this.vVerified = verified;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater only for layout params, with attach false. addView runs only
   * when attachToParent is true, and parent must then be non-null.
   */
  public static CommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so when several ids are absent the error names only the
   * earliest, starting from ivComment.
   */
  public static CommentBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails with a
      // ClassCastException even when children are missing, so that error comes first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      ImageLoaderView commentImage = (ImageLoaderView) ViewBindings.findChildViewById(rootView, R.id.ivComment);
      if (commentImage == null) {
        id = R.id.ivComment;
        break missingId;
      }

      OfficialAccountShortView financialInstitution = (OfficialAccountShortView) ViewBindings.findChildViewById(rootView, R.id.ivFinancialInstitution);
      if (financialInstitution == null) {
        id = R.id.ivFinancialInstitution;
        break missingId;
      }

      ProfilePhoto owner = (ProfilePhoto) ViewBindings.findChildViewById(rootView, R.id.ivOwner);
      if (owner == null) {
        id = R.id.ivOwner;
        break missingId;
      }

      ImageView reaction1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivReaction1);
      if (reaction1 == null) {
        id = R.id.ivReaction1;
        break missingId;
      }

      ImageView reaction2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivReaction2);
      if (reaction2 == null) {
        id = R.id.ivReaction2;
        break missingId;
      }

      ImageView reaction3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivReaction3);
      if (reaction3 == null) {
        id = R.id.ivReaction3;
        break missingId;
      }

      LinearLayout commentDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCommentDetail);
      if (commentDetail == null) {
        id = R.id.layoutCommentDetail;
        break missingId;
      }

      BditRoundedCornerView commentImageLayout = (BditRoundedCornerView) ViewBindings.findChildViewById(rootView, R.id.layoutCommentImage);
      if (commentImageLayout == null) {
        id = R.id.layoutCommentImage;
        break missingId;
      }

      LinearLayout likeDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutLikeDetail);
      if (likeDetail == null) {
        id = R.id.layoutLikeDetail;
        break missingId;
      }

      ExpandableTextView comment = (ExpandableTextView) ViewBindings.findChildViewById(rootView, R.id.tvComment);
      if (comment == null) {
        id = R.id.tvComment;
        break missingId;
      }

      TextView commentBlockDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCommentBlockDescription);
      if (commentBlockDescription == null) {
        id = R.id.tvCommentBlockDescription;
        break missingId;
      }

      TextView displayName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDisplayName);
      if (displayName == null) {
        id = R.id.tvDisplayName;
        break missingId;
      }

      TextView react = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReact);
      if (react == null) {
        id = R.id.tvReact;
        break missingId;
      }

      TextView reactions = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReactions);
      if (reactions == null) {
        id = R.id.tvReactions;
        break missingId;
      }

      TextView reply = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReply);
      if (reply == null) {
        id = R.id.tvReply;
        break missingId;
      }

      TextView timePost = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTimePost);
      if (timePost == null) {
        id = R.id.tvTimePost;
        break missingId;
      }

      LinearLayout commentBlockDescriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vCommentBlockDescriptionContainer);
      if (commentBlockDescriptionContainer == null) {
        id = R.id.vCommentBlockDescriptionContainer;
        break missingId;
      }

      LinearLayout commentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vCommentLayout);
      if (commentLayout == null) {
        id = R.id.vCommentLayout;
        break missingId;
      }

      // No cast here, so vHidden may be any view type. The same holds for vReplyCommentMargin
      // below.
      View hidden = ViewBindings.findChildViewById(rootView, R.id.vHidden);
      if (hidden == null) {
        id = R.id.vHidden;
        break missingId;
      }

      RelativeLayout reactLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vReactLayout);
      if (reactLayout == null) {
        id = R.id.vReactLayout;
        break missingId;
      }

      View replyCommentMargin = ViewBindings.findChildViewById(rootView, R.id.vReplyCommentMargin);
      if (replyCommentMargin == null) {
        id = R.id.vReplyCommentMargin;
        break missingId;
      }

      VerifiedView verified = (VerifiedView) ViewBindings.findChildViewById(rootView, R.id.vVerified);
      if (verified == null) {
        id = R.id.vVerified;
        break missingId;
      }

      // rootView is cast a second time, giving the same object already stored in layout.
      return new CommentBinding((ConstraintLayout) rootView, layout, commentImage,
          financialInstitution, owner, reaction1, reaction2, reaction3, commentDetail,
          commentImageLayout, likeDetail, comment, commentBlockDescription, displayName, react,
          reactions, reply, timePost, commentBlockDescriptionContainer, commentLayout, hidden,
          reactLayout, replyCommentMargin, verified);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
