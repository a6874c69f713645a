/*
 * Builds a typed handle over a layout whose root must be a LinearLayout and whose single required
 * descendant is found by id and cast once, at bind time. inflate creates the view tree and hands
 * it to bind. bind either returns a binding holding both references or throws, so a constructed
 * instance always has non-null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for view_article_comment_block_quote: a LinearLayout root holding one
 * NormeBexQuoteView.
 */
public final class ArticleCommentBlockQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NormeBexQuoteView vNormeBexQuote;

  private ArticleCommentBlockQuoteBinding(@NonNull LinearLayout root,
      @NonNull NormeBexQuoteView vNormeBexQuote) {
    this.root = root;
    this.vNormeBexQuote = vNormeBexQuote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArticleCommentBlockQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it, while false keeps
    // inflate returning the new root rather than the parent, which bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.view_article_comment_block_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCommentBlockQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vNormeBexQuote;
      NormeBexQuoteView vNormeBexQuote = (NormeBexQuoteView) ViewBindings.findChildViewById(rootView, id);
      if (vNormeBexQuote == null) {
        break missingId;
      }

      return new ArticleCommentBlockQuoteBinding((LinearLayout) rootView, vNormeBexQuote);
    }
    // Reached only when vNormeBexQuote is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
