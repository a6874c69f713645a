/*
 * Wraps the paragraph block layout, whose root is itself the BlockParagraphView, so there are no
 * children to look up: bind only checks for null and casts. inflate creates the view unattached,
 * adds it to the parent only when attachToParent is true, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.common.article.view.cache.content.BlockParagraphView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for R.layout.view_article_block_paragraph_with_out_border, a paragraph block without the border of view_article_block_paragraph_with_border; the root is the paragraph, also exposed as vBlockParagraph.
 */
public final class ArticleBlockParagraphWithOutBorderBinding implements ViewBinding {
	@NonNull
	private final BlockParagraphView rootView;

	@NonNull
	public final BlockParagraphView vBlockParagraph;

	private ArticleBlockParagraphWithOutBorderBinding(@NonNull BlockParagraphView rootView, @NonNull BlockParagraphView vBlockParagraph) {
		this.rootView = rootView;
		this.vBlockParagraph = vBlockParagraph;
	}

	@Override
	@NonNull
	public BlockParagraphView getRoot() {
		return rootView;
	}

	@NonNull
	public static ArticleBlockParagraphWithOutBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_article_block_paragraph_with_out_border, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ArticleBlockParagraphWithOutBorderBinding bind(@NonNull View rootView) {
		// With no child ids, there is nothing for a missing-view message to name, so a null root
		// is reported under the parameter name instead.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// Both fields hold the cast root; a root of another type fails here with a
		// ClassCastException.
		return new ArticleBlockParagraphWithOutBorderBinding((BlockParagraphView) rootView, (BlockParagraphView) rootView);
	}
}
