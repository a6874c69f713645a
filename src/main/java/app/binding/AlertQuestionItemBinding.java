/*
 * Wraps the question-item layout so callers reach its views through typed fields instead of
 * repeated id lookups. Callers either call inflate, which builds the layout and hands its root to
 * bind, or pass an already inflated root straight to bind. bind looks up each required id under
 * the root in a fixed order. The first id it cannot find stops construction with an exception
 * naming that id, so an instance that exists holds every view. The root is reachable twice,
 * through getRoot and through the questionView field.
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

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivDownVote;

  @NonNull
  public final ImageView ivUpVote;

  /**
   * Not a child lookup: bind assigns the cast root here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout questionView;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvDownVote;

  /**
   * Filled from the view with id tvTitle, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvUpVote;

  /**
   * Filled from the view with id vAcknowledged.
   */
  @NonNull
  public final ImageView acknowledgedImageView;

  @NonNull
  public final View vAlpha;

  @NonNull
  public final ConstraintLayout vDescription;

  @NonNull
  public final LinearLayout vStatLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null; that check is what backs the NonNull fields.
   */
  private AlertQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton subscribeButton, @NonNull ImageView answerImageView,
      @NonNull ImageView downVoteImageView, @NonNull ImageView upVoteImageView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView answerCountView,
      @NonNull TextView downVoteView, @NonNull TextView titleView, @NonNull TextView upVoteView,
      @NonNull ImageView acknowledgedImageView, @NonNull View alphaOverlay,
      @NonNull ConstraintLayout descriptionLayout, @NonNull LinearLayout statLayout) {
    this.rootView = rootView;
    this.btnSubscribe = subscribeButton;
    this.ivAnswer = answerImageView;
    this.ivDownVote = downVoteImageView;
    this.ivUpVote = upVoteImageView;
    this.questionView = contentLayout;
    this.tvAnswerCount = answerCountView;
    this.tvDownVote = downVoteView;
    this.titleView = titleView;
    this.tvUpVote = upVoteView;
    this.acknowledgedImageView = acknowledgedImageView;
    this.vAlpha = alphaOverlay;
    this.vDescription = descriptionLayout;
    this.vStatLayout = statLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params suited to
    // that parent without adding the view yet; the addView below attaches it only when the caller
    // asks.
    View root = inflater.inflate(R.layout.view_alert_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static AlertQuestionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, while id still
    // holds the id being searched. For example, if tvDownVote is absent, id equals R.id.tvDownVote
    // at the break, that name goes into the message, and later ids are never checked.
    missingId: {
      id = R.id.btnSubscribe;
      // findChildViewById returns the view cast to the declared type, so a view with the right id
      // but a different class throws ClassCastException here instead of breaking out.
      MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.ivAnswer;
      ImageView answerImageView = ViewBindings.findChildViewById(rootView, id);
      if (answerImageView == null) {
        break missingId;
      }

      id = R.id.ivDownVote;
      ImageView downVoteImageView = ViewBindings.findChildViewById(rootView, id);
      if (downVoteImageView == null) {
        break missingId;
      }

      id = R.id.ivUpVote;
      ImageView upVoteImageView = ViewBindings.findChildViewById(rootView, id);
      if (upVoteImageView == null) {
        break missingId;
      }

      // Casts the root itself, partway through the lookups; a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvAnswerCount;
      TextView answerCountView = ViewBindings.findChildViewById(rootView, id);
      if (answerCountView == null) {
        break missingId;
      }

      id = R.id.tvDownVote;
      TextView downVoteView = ViewBindings.findChildViewById(rootView, id);
      if (downVoteView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvUpVote;
      TextView upVoteView = ViewBindings.findChildViewById(rootView, id);
      if (upVoteView == null) {
        break missingId;
      }

      id = R.id.vAcknowledged;
      ImageView acknowledgedImageView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgedImageView == null) {
        break missingId;
      }

      id = R.id.vAlpha;
      View alphaOverlay = ViewBindings.findChildViewById(rootView, id);
      if (alphaOverlay == null) {
        break missingId;
      }

      id = R.id.vDescription;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.vStatLayout;
      LinearLayout statLayout = ViewBindings.findChildViewById(rootView, id);
      if (statLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again for the private
      // rootView field.
      return new AlertQuestionItemBinding((ConstraintLayout) rootView, subscribeButton,
          answerImageView, downVoteImageView, upVoteImageView, contentLayout, answerCountView,
          downVoteView, titleView, upVoteView, acknowledgedImageView, alphaOverlay,
          descriptionLayout, statLayout);
    }
    // Turns the numeric id back into its full resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
