/*
 * Binds view_article_block_share_question_content, a LinearLayout root holding one
 * QuestionTeaserView. inflate builds the tree, and bind looks the teaser up by id. bind fails with
 * a NullPointerException that names vQuestionTeaser if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.question.view.QuestionTeaserView;

public final class NormeBexShareQuestionContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QuestionTeaserView vQuestionTeaser;

  private NormeBexShareQuestionContentBinding(LinearLayout rootView,
      QuestionTeaserView vQuestionTeaser) {
    this.rootView = rootView;
    this.vQuestionTeaser = vQuestionTeaser;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NormeBexShareQuestionContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout params. Attaching is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_article_block_share_question_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NormeBexShareQuestionContentBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.vQuestionTeaser;
      QuestionTeaserView vQuestionTeaser = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionTeaser == null) {
        break missingId;
      }

      // Only one child is required; the root cast to LinearLayout is the remaining check.
      return new NormeBexShareQuestionContentBinding((LinearLayout) rootView, vQuestionTeaser);
    }
    // With a single lookup, id can only hold R.id.vQuestionTeaser here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
