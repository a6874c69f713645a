/*
 * Binds a layout whose root is itself the bordered paragraph view, so there is no child to look
 * up. bind only checks for null and casts the root, exposing the same BlockParagraphView as both
 * getRoot() and vBlockParagraph.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.BlockParagraphView;

import androidx.viewbinding.ViewBinding;

public final class NormeBexParagraphWithBorderBinding implements ViewBinding {
  private final BlockParagraphView root;

  public final BlockParagraphView vBlockParagraph;

  private NormeBexParagraphWithBorderBinding(BlockParagraphView root,
      BlockParagraphView paragraphView) {
    this.root = root;
    this.vBlockParagraph = paragraphView;
  }

  @Override
  public BlockParagraphView getRoot() {
    return root;
  }

  public static NormeBexParagraphWithBorderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_block_paragraph_with_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NormeBexParagraphWithBorderBinding bind(View rootView) {
    // A null root is rejected up front, because casting null succeeds in Java and would otherwise
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BlockParagraphView paragraphView = (BlockParagraphView) rootView;

    return new NormeBexParagraphWithBorderBinding((BlockParagraphView) rootView,
        paragraphView);
  }
}
