/*
 * Wraps the comment-block layout, a LinearLayout root holding one bordered paragraph view, so
 * callers reach that child through a field instead of a lookup. inflate builds the view tree and
 * hands it to bind, which finds the child once and fails fast rather than returning a binding with
 * a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexParagraphWithBorderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The required child vNormeBexParagraph is an NormeBexParagraphWithBorderView, a different
 * type from the BlockParagraphView used as root elsewhere.
 */
public final class ArticleCommentBlockBinding implements ViewBinding {
  private final LinearLayout root;

  public final NormeBexParagraphWithBorderView paragraphView;

  private ArticleCommentBlockBinding(LinearLayout root,
      NormeBexParagraphWithBorderView paragraphView) {
    this.root = root;
    this.paragraphView = paragraphView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ArticleCommentBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent only for the root's
    // layout params. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_article_comment_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing vNormeBexParagraph throws NullPointerException naming it via getResourceName; a
   * root that is not a LinearLayout throws ClassCastException.
   */
  public static ArticleCommentBlockBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.vNormeBexParagraph;
      NormeBexParagraphWithBorderView paragraphView = ViewBindings.findChildViewById(rootView, id);
      if (paragraphView != null) {
        return new ArticleCommentBlockBinding((LinearLayout) rootView, paragraphView);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
