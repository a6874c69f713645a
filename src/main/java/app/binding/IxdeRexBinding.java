/*
 * Binds R.layout.view_topic_suggest: a ConstraintLayout root with a follow-status ImageView, a
 * TopicPreviewPhotoView, three TextViews, a Barrier and a ProgressBar. inflate builds the tree and
 * hands it to bind, which finds each child by id and throws naming the first one missing.
 * contentLayout is not a separate child but the root itself, so it and getRoot return the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IxdeRexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final ImageView icFollowStatus;

  @NonNull
  public final ProgressBar vLoading;

  /**
   * Filled from R.id.vIconStart, so the field name and the id differ.
   */
  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final TextView topicText;

  /**
   * Filled from R.id.photoTopicProfile.
   */
  @NonNull
  public final TopicPreviewPhotoView topicPhoto;

  /**
   * Parameter order differs from field order and from the layout ids. bind passes arguments
   * positionally in this order, so changing one side needs the same change on the other.
   */
  private IxdeRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconFollowStatus, @NonNull TopicPreviewPhotoView topicPhoto,
      @NonNull TextView descriptionText, @NonNull TextView detailText, @NonNull TextView topicText,
      @NonNull ConstraintLayout contentLayout, @NonNull Barrier startBarrier,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.icFollowStatus = iconFollowStatus;
    this.topicPhoto = topicPhoto;
    this.tvDescription = descriptionText;
    this.tvDetail = detailText;
    this.topicText = topicText;
    this.contentLayout = contentLayout;
    this.startBarrier = startBarrier;
    this.vLoading = loadingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxdeRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_topic_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxdeRexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icFollowStatus;
      ImageView iconFollowStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFollowStatus == null) {
        break missingId;
      }

      id = R.id.photoTopicProfile;
      TopicPreviewPhotoView topicPhoto = (TopicPreviewPhotoView) ViewBindings.findChildViewById(rootView, id);
      if (topicPhoto == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView topicText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // Set between lookups without touching id, so it cannot trigger the missing-view path. A
      // root of another type throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // If the Barrier is missing, id becomes R.id.vIconStart and the break reports that name,
      // even though topicText and the children before it were already found.
      id = R.id.vIconStart;
      Barrier startBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.vLoading;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      return new IxdeRexBinding((ConstraintLayout) rootView, iconFollowStatus, topicPhoto,
          descriptionText, detailText, topicText, contentLayout, startBarrier, loadingBar);
    }
    // Reached only by a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
