/*
 * Binds view_topic, a ConstraintLayout root holding a pin ImageView, five TextViews, a
 * TopicPreviewPhotoView, a FrameLayout and a LinearLayoutCompat. inflate inflates the layout
 * against parent without attaching, attaches it by hand if asked, and passes the root to bind.
 * bind resolves nine children in a fixed order and jumps to a single error path on the first null.
 * Only then does it build the object, which stores the root both as rootView and as vRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTopicFollow;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicNameAndFollowDot;

  @NonNull
  public final TopicPreviewPhotoView vPreviewPhoto;

  /**
   * This is the same ConstraintLayout as rootView, so the root can be used like any other bound
   * view.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final FrameLayout vTopicDeleted;

  @NonNull
  public final LinearLayoutCompat vTopicPublished;

  /**
   * The container parameter is stored in vRoot. Five TextView parameters sit side by side, so
   * reordering them here or in the call in bind would compile and silently swap labels.
   */
  private TopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPin,
      @NonNull TextView tvContent, @NonNull TextView tvIntroduction,
      @NonNull TextView tvTopicFollow, @NonNull TextView tvTopicName,
      @NonNull TextView tvTopicNameAndFollowDot,
      @NonNull TopicPreviewPhotoView vPreviewPhoto, @NonNull ConstraintLayout container,
      @NonNull FrameLayout vTopicDeleted, @NonNull LinearLayoutCompat vTopicPublished) {
    this.rootView = rootView;
    this.ivPin = ivPin;
    this.tvContent = tvContent;
    this.tvIntroduction = tvIntroduction;
    this.tvTopicFollow = tvTopicFollow;
    this.tvTopicName = tvTopicName;
    this.tvTopicNameAndFollowDot = tvTopicNameAndFollowDot;
    this.vPreviewPhoto = vPreviewPhoto;
    this.vRoot = container;
    this.vTopicDeleted = vTopicDeleted;
    this.vTopicPublished = vTopicPublished;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either every field is set or an exception is thrown, so no caller ever gets a partly bound
   * TopicBinding.
   */
  @NonNull
  public static TopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvTopicFollow;
      TextView tvTopicFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicFollow == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tvTopicNameAndFollowDot;
      TextView tvTopicNameAndFollowDot = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicNameAndFollowDot == null) {
        break missingId;
      }

      id = R.id.vPreviewPhoto;
      TopicPreviewPhotoView vPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vPreviewPhoto == null) {
        break missingId;
      }

      // The root is cast partway through, between vPreviewPhoto and vTopicDeleted. A root that is
      // not a ConstraintLayout throws ClassCastException here, before the last two children are
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vTopicDeleted;
      FrameLayout vTopicDeleted = ViewBindings.findChildViewById(rootView, id);
      if (vTopicDeleted == null) {
        break missingId;
      }

      id = R.id.vTopicPublished;
      LinearLayoutCompat vTopicPublished = ViewBindings.findChildViewById(rootView, id);
      if (vTopicPublished == null) {
        break missingId;
      }

      return new TopicBinding((ConstraintLayout) rootView, ivPin, tvContent, tvIntroduction,
          tvTopicFollow, tvTopicName, tvTopicNameAndFollowDot, vPreviewPhoto, container,
          vTopicDeleted, vTopicPublished);
    }
    // For example, if the first seven lookups succeed and vTopicDeleted is absent, id equals
    // R.id.vTopicDeleted and getResourceName gives its full name. vTopicPublished is never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
