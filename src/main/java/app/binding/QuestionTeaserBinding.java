/*
 * Binds view_question_teaser, whose root is a ConstraintLayout, to fifteen typed public fields:
 * vote and answer icons, a preview photo, text labels and layout groups. inflate creates the tree
 * and passes it to bind, which looks up each child once in a fixed order. The first child not
 * found stops the search and is named in the thrown exception. One field, container, is not looked
 * up at all but is the root itself.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionTeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivDownVote;

  /**
   * Typed as PreviewPhotoView, unlike the ImageView type of the other iv fields.
   */
  @NonNull
  public final PreviewPhotoView ivPreview;

  @NonNull
  public final ImageView ivUpVote;

  /**
   * Same object as rootView, so getRoot and container both give the teaser's root
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDownVote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpVote;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vAlpha;

  @NonNull
  public final LinearLayout vDescription;

  /**
   * A nested ConstraintLayout found by id, distinct from the root ConstraintLayout held in
   * container.
   */
  @NonNull
  public final ConstraintLayout vStatLayout;

  private QuestionTeaserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivDownVote, @NonNull PreviewPhotoView ivPreview,
      @NonNull ImageView ivUpVote, @NonNull ConstraintLayout container,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvCategory,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvDot1, @NonNull TextView tvDownVote,
      @NonNull TextView tvTitle, @NonNull TextView tvUpVote, @NonNull View vAlpha,
      @NonNull LinearLayout vDescription, @NonNull ConstraintLayout vStatLayout) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivDownVote = ivDownVote;
    this.ivPreview = ivPreview;
    this.ivUpVote = ivUpVote;
    this.container = container;
    this.tvAnswerCount = tvAnswerCount;
    this.tvCategory = tvCategory;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDot1 = tvDot1;
    this.tvDownVote = tvDownVote;
    this.tvTitle = tvTitle;
    this.tvUpVote = tvUpVote;
    this.vAlpha = vAlpha;
    this.vDescription = vDescription;
    this.vStatLayout = vStatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. Otherwise parent is used only for layout
    // params during inflation.
    View root = inflater.inflate(R.layout.view_question_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTeaserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Control leaves this block either by the return at its end or by a break, whose only job is
    // to carry the current id to the throw below.
    missingId: {
      id = R.id.ivAnswer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.ivDownVote;
      ImageView ivDownVote = ViewBindings.findChildViewById(rootView, id);
      if (ivDownVote == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      PreviewPhotoView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivUpVote;
      ImageView ivUpVote = ViewBindings.findChildViewById(rootView, id);
      if (ivUpVote == null) {
        break missingId;
      }

      // The root is cast here, mid-sequence, rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, after the four icon lookups and
      // before the remaining ones, instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvAnswerCount;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvDot1;
      TextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tvDownVote;
      TextView tvDownVote = ViewBindings.findChildViewById(rootView, id);
      if (tvDownVote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpVote;
      TextView tvUpVote = ViewBindings.findChildViewById(rootView, id);
      if (tvUpVote == null) {
        break missingId;
      }

      id = R.id.vAlpha;
      View vAlpha = ViewBindings.findChildViewById(rootView, id);
      if (vAlpha == null) {
        break missingId;
      }

      id = R.id.vDescription;
      LinearLayout vDescription = ViewBindings.findChildViewById(rootView, id);
      if (vDescription == null) {
        break missingId;
      }

      id = R.id.vStatLayout;
      ConstraintLayout vStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (vStatLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type, for example tvDownVote, tvTitle and tvUpVote are all TextView, so a swap would still
      // compile but bind the wrong views.
      return new QuestionTeaserBinding((ConstraintLayout) rootView, ivAnswer, ivDownVote, ivPreview,
          ivUpVote, container, tvAnswerCount, tvCategory, tvCreatedDate, tvDot1, tvDownVote,
          tvTitle, tvUpVote, vAlpha, vDescription, vStatLayout);
    }
    // Reached only through a break. id then holds whichever of the fourteen looked-up ids failed,
    // and it is converted to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
