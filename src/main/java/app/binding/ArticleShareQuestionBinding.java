/*
 * Gives typed access to the question view in the view_article_share_question layout. inflate
 * builds the layout and hands its root to bind. bind can also be called on an existing root; it
 * finds the one child by ID and stores the child and the root in an immutable instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.ArticleQuestionView;

public final class ArticleShareQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArticleQuestionView vArticleQuestion;

  private ArticleShareQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ArticleQuestionView vArticleQuestion) {
    this.rootView = rootView;
    this.vArticleQuestion = vArticleQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleShareQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root, not the parent; the parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_article_share_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleShareQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // naming the lookup that failed.
    missingId: {
      id = R.id.vArticleQuestion;
      ArticleQuestionView vArticleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vArticleQuestion == null) {
        break missingId;
      }

      return new ArticleShareQuestionBinding((LinearLayout) rootView, vArticleQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
