/*
 * Binds the view_article_block_share_question_author layout: a LinearLayout root with one
 * FeedQuestionAuthorView child. bind finds that child by id and stores it next to the root. If the
 * child is absent, bind throws a NullPointerException naming vQuestionAuthor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormeBexShareQuestionAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedQuestionAuthorView vQuestionAuthor;

  private NormeBexShareQuestionAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull FeedQuestionAuthorView vQuestionAuthor) {
    this.rootView = rootView;
    this.vQuestionAuthor = vQuestionAuthor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormeBexShareQuestionAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_article_block_share_question_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormeBexShareQuestionAuthorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // This is the only required child, so it is the only id this method can report as missing.
      id = R.id.vQuestionAuthor;
      FeedQuestionAuthorView vQuestionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionAuthor == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NormeBexShareQuestionAuthorBinding((LinearLayout) rootView, vQuestionAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
