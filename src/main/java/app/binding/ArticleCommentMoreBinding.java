/*
 * Wraps the view_article_comment_more layout and exposes its reply-margin spacer and
 * previous-comment text view, plus the root itself under a second name. inflate creates the layout
 * detached, attaches it only on request, and hands the root to bind. bind throws on the first
 * required child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleCommentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the private root; bind casts the root rather than looking it up, so
   * it has no id of its own.
   */
  @NonNull
  public final LinearLayout vFeedCommentMore;

  @NonNull
  public final View replyCommentMargin;

  @NonNull
  public final TextView previousComment;

  private ArticleCommentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View replyCommentMargin,
      @NonNull TextView previousComment) {
    this.rootView = rootView;
    this.vFeedCommentMore = container;
    this.replyCommentMargin = replyCommentMargin;
    this.previousComment = previousComment;
  }

  @NonNull
  public static ArticleCommentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.replyCommentMargin;
      View replyCommentMargin = ViewBindings.findChildViewById(rootView, id);

      if (replyCommentMargin == null) {
        break missingId;
      }

      // The previousComment field is filled from the tvPreviousComment id, so a rename in the
      // layout must be matched here.
      id = R.id.tvPreviousComment;
      TextView previousComment = ViewBindings.findChildViewById(rootView, id);

      if (previousComment == null) {
        break missingId;
      }

      // Casting the root means a root that is not a LinearLayout fails with ClassCastException,
      // but only after both children were found.
      LinearLayout container = (LinearLayout) rootView;
      return new ArticleCommentMoreBinding((LinearLayout) rootView, container, replyCommentMargin,
          previousComment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ArticleCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_comment_more, parent, false);
    if (attachToParent) {

      parent.addView(root);

    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
