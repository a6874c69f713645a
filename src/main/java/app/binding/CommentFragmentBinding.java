/*
 * Binds the comment screen's RelativeLayout root to its three required children: an included
 * progress bar, a RecyclerView and the comment bar. bind looks them up in a fixed order and builds
 * the binding only when all three are present; otherwise it throws after the first miss.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentFragmentBinding implements ViewBinding {
  private final RelativeLayout root;

  public final ProgressBarBinding progressBar;

  public final RecyclerView recyclerView;

  public final ArticleCommentBarCacheView vCommentBar;

  private CommentFragmentBinding(RelativeLayout root, ProgressBarBinding progressBar,
      RecyclerView recyclerView, ArticleCommentBarCacheView commentBar) {
    this.root = root;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.vCommentBar = commentBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static CommentFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so if several views are missing the error names the
   * earliest in order: progress bar, then recycler, then comment bar.
   */
  public static CommentFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.includeProgressBar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar != null) {
        // The include's root is wrapped in its own ProgressBarBinding, which casts it to
        // RelativeLayout, so a differently typed include root fails here with ClassCastException.
        ProgressBarBinding progressBar = ProgressBarBinding.bind(includeProgressBar);

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          id = R.id.vCommentBar;
          ArticleCommentBarCacheView commentBar = ViewBindings.findChildViewById(rootView, id);
          if (commentBar != null) {
            return new CommentFragmentBinding((RelativeLayout) rootView, progressBar, recyclerView, commentBar);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
