/*
 * Wraps the inflated article-comment layout, which has a RelativeLayout root and one CommentView,
 * and exposes both as typed fields. inflate builds the tree without attaching it, adds it to the
 * parent if asked, and passes it to bind. bind looks up the child by id and either returns a
 * binding or throws with the name of the id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.comment.view.CommentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentView vComment;

  private ArticleCommentBinding(@NonNull RelativeLayout rootView, @NonNull CommentView vComment) {
    this.rootView = rootView;
    this.vComment = vComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent and return the layout's own root, not the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.vComment;
      CommentView vComment = ViewBindings.findChildViewById(rootView, id);
      if (vComment == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The cast requires a RelativeLayout root, so any
      // other root type throws ClassCastException instead of the missing-view error.
      return new ArticleCommentBinding((RelativeLayout) rootView, vComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
