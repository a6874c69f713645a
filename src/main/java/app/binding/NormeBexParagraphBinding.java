/*
 * Binds view_article_block_paragraph_without_border, whose root must be a RelativeLayout
 * containing one BlockParagraphView. inflate builds the tree, and bind checks for that one view,
 * returning a binding or throwing NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.BlockParagraphView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormeBexParagraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BlockParagraphView vBlockParagraph;

  private NormeBexParagraphBinding(@NonNull RelativeLayout root,
      @NonNull BlockParagraphView vBlockParagraph) {
    this.root = root;
    this.vBlockParagraph = vBlockParagraph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NormeBexParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_block_paragraph_without_border, parent, false);
    // If attachToParent is true, parent must be non-null. The root is added after inflation so
    // that inflate still returns the root itself for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormeBexParagraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vBlockParagraph;
      BlockParagraphView vBlockParagraph = (BlockParagraphView) ViewBindings.findChildViewById(rootView, id);
      if (vBlockParagraph == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout's root class changes
      // without this binding changing with it.
      return new NormeBexParagraphBinding((RelativeLayout) rootView, vBlockParagraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
