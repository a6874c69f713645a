/*
 * Wraps the view_topic_detail_header layout, giving typed access to its fifteen required children:
 * four MaterialButtons, seven TextViews, an ExpandableTextView, a nested ConstraintLayout, a
 * TopicPreviewPhotoView and a LinearLayout. inflate inflates the layout without attaching, adds it
 * to parent when asked, and delegates to bind. bind searches the ids in a fixed order and throws,
 * naming the first absent one. Otherwise it casts the root to ConstraintLayout and builds the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView;
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView;

public final class TopicDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final MaterialButton btnSetting;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * The view with id tvFollower; seven fields in this class carry names that differ from their
   * ids, while tvIntroduction and the button and layout fields keep theirs.
   */
  @NonNull
  public final TextView followerLabel;

  /**
   * Set from id tvFollowerCount, a separate TextView from followerLabel.
   */
  @NonNull
  public final TextView followerCount;

  /**
   * Keeps its id as its name and is typed as ExpandableTextView, so if the layout puts a plain
   * TextView under this id, bind fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final ExpandableTextView tvIntroduction;

  @NonNull
  public final TextView nameText;

  /**
   * postLabel and postCount come from ids tvPost and tvPostCount; questionLabel and questionCount
   * below pair the same way with tvQuestion and tvQuestionCount.
   */
  @NonNull
  public final TextView postLabel;

  @NonNull
  public final TextView postCount;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView questionCount;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, and a separate object from the
   * private rootView.
   */
  @NonNull
  public final ConstraintLayout vFollowAndSettingLayout;

  @NonNull
  public final TopicPreviewPhotoView vPhotoLayout;

  @NonNull
  public final LinearLayout vStatLayout;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by id and differs from the order
   * of the public field names.
   */
  private TopicDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFollow, @NonNull MaterialButton btnMore,
      @NonNull MaterialButton btnSetting, @NonNull MaterialButton btnShare,
      @NonNull TextView tvFollower, @NonNull TextView tvFollowerCount,
      @NonNull ExpandableTextView tvIntroduction, @NonNull TextView tvName,
      @NonNull TextView tvPost, @NonNull TextView tvPostCount, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionCount, @NonNull ConstraintLayout vFollowAndSettingLayout,
      @NonNull TopicPreviewPhotoView vPhotoLayout, @NonNull LinearLayout vStatLayout) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnMore = btnMore;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.followerLabel = tvFollower;
    this.followerCount = tvFollowerCount;
    this.tvIntroduction = tvIntroduction;
    this.nameText = tvName;
    this.postLabel = tvPost;
    this.postCount = tvPostCount;
    this.questionLabel = tvQuestion;
    this.questionCount = tvQuestionCount;
    this.vFollowAndSettingLayout = vFollowAndSettingLayout;
    this.vPhotoLayout = vPhotoLayout;
    this.vStatLayout = vStatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is this layout's ConstraintLayout, not parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_topic_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailHeaderBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    // The first absent id ends the search: if only vPhotoLayout is missing, the thirteen earlier
    // views are found and discarded, and vStatLayout is never searched.
    missingId: {
      id = R.id.btnFollow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMore;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      MaterialButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tvFollower;
      TextView tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tvFollowerCount;
      TextView tvFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerCount == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      ExpandableTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvPostCount;
      TextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCount == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.vFollowAndSettingLayout;
      ConstraintLayout vFollowAndSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (vFollowAndSettingLayout == null) {
        break missingId;
      }

      id = R.id.vPhotoLayout;
      TopicPreviewPhotoView vPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPhotoLayout == null) {
        break missingId;
      }

      id = R.id.vStatLayout;
      LinearLayout vStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (vStatLayout == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the ConstraintLayout cast is the last
      // point where bind can still fail.
      return new TopicDetailHeaderBinding((ConstraintLayout) rootView, btnFollow, btnMore,
          btnSetting, btnShare, tvFollower, tvFollowerCount, tvIntroduction, tvName, tvPost,
          tvPostCount, tvQuestion, tvQuestionCount, vFollowAndSettingLayout, vPhotoLayout,
          vStatLayout);
    }
    // The resource name, not the raw integer id, goes into the message so the missing child is
    // recognisable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
