/*
 * Binds the view_feed_article_topic_author layout, a ConstraintLayout holding author and topic
 * texts, photo views, an icon and two buttons. inflate builds the tree and hands the root to bind.
 * bind looks up twelve child views by id in a fixed order, and the private constructor runs only
 * once all of them are found. The root serves twice, as getRoot's value and as the vTopic field.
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

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedArticleTopicAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorNameText;

  @NonNull
  public final ImageButton optionsButton;

  @NonNull
  public final ConstraintLayout vTopic;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LinearLayout nameAndDescLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dotText;

  @NonNull
  public final TextView dotAuthorNameText;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TopicPreviewPhotoView topicPhoto;

  @NonNull
  public final TextView topicNameText;

  @NonNull
  public final PreviewPhotoView profilePhoto;

  /**
   * Parameters come in a different order from the fields, and vTopic is filled from contentLayout.
   * A change here must be matched position by position at the call in bind.
   */
  private FeedArticleTopicAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton optionsButton, @NonNull MaterialButton followButton,
      @NonNull TextView authorNameText, @NonNull TextView dotText,
      @NonNull TextView dotAuthorNameText, @NonNull TextView locationText,
      @NonNull ImageView starIcon, @NonNull TextView timeText,
      @NonNull LinearLayout nameAndDescLayout, @NonNull PreviewPhotoView profilePhoto,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView topicNameText,
      @NonNull TopicPreviewPhotoView topicPhoto) {
    this.rootView = rootView;
    this.authorNameText = authorNameText;
    this.optionsButton = optionsButton;
    // vTopic receives the same object as rootView, because bind passes the cast root for both.
    this.vTopic = contentLayout;
    this.followButton = followButton;
    this.locationText = locationText;
    this.nameAndDescLayout = nameAndDescLayout;
    this.timeText = timeText;
    this.dotText = dotText;
    this.dotAuthorNameText = dotAuthorNameText;
    this.starIcon = starIcon;
    this.topicPhoto = topicPhoto;
    this.topicNameText = topicNameText;
    this.profilePhoto = profilePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedArticleTopicAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so inflate returns the layout's own
    // root. Attaching, when asked, goes through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_feed_article_topic_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedArticleTopicAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first. At the first null, the break skips to the error path with
    // id naming that view, and later lookups are not tried.
    missingId: {
      // The options button is found under the id btnLorveTo, which does not match its field name,
      // so search the layout by this id.
      id = R.id.btnLorveTo;
      ImageButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView authorNameText = ViewBindings.findChildViewById(rootView, id);
      if (authorNameText == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView dotText = ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.tvDotAuthorName;
      TextView dotAuthorNameText = ViewBindings.findChildViewById(rootView, id);
      if (dotAuthorNameText == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The id tvStar is assigned to an ImageView local. The layout must declare an ImageView or a
      // subclass under it, or this assignment throws ClassCastException.
      id = R.id.tvStar;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.vNameAndDesc;
      LinearLayout nameAndDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameAndDescLayout == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      PreviewPhotoView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // The root is not looked up but taken directly for vTopic. This cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout, before the last two
      // lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.vTopicName;
      TextView topicNameText = ViewBindings.findChildViewById(rootView, id);
      if (topicNameText == null) {
        break missingId;
      }

      id = R.id.vTopicPhoto;
      TopicPreviewPhotoView topicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (topicPhoto == null) {
        break missingId;
      }

      return new FeedArticleTopicAuthorBinding((ConstraintLayout) rootView, optionsButton,
          followButton, authorNameText, dotText, dotAuthorNameText, locationText, starIcon,
          timeText, nameAndDescLayout, profilePhoto, contentLayout, topicNameText, topicPhoto);
    }
    // getResourceName gives the full resource name of the failed id for the message. Callers see a
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
