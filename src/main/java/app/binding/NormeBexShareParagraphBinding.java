/*
 * Binds view_article_block_share_paragraph_with_border: a LinearLayout root that holds a bordered
 * paragraph view and a rounded share container. bind looks the two children up by id, exposes the
 * root a second time as vNormeBexParagraphContainer, and throws with the name of the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexParagraphWithBorderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormeBexShareParagraphBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final NormeBexParagraphWithBorderView vNormeBexParagraph;

	@NonNull
	public final LinearLayout vNormeBexParagraphContainer;

	@NonNull
	public final BditRoundedCornerView shareContainer;

	private NormeBexShareParagraphBinding(@NonNull LinearLayout rootView,
			@NonNull NormeBexParagraphWithBorderView paragraph,
			@NonNull LinearLayout containerLayout, @NonNull BditRoundedCornerView shareContainer) {
		this.rootView = rootView;
		this.vNormeBexParagraph = paragraph;
		this.vNormeBexParagraphContainer = containerLayout;
		this.shareContainer = shareContainer;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static NormeBexShareParagraphBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_article_block_share_paragraph_with_border, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static NormeBexShareParagraphBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// This view is looked up first, so if both it and vShareContainer are missing the
			// message names vNormeBexParagraph.
			id = R.id.vNormeBexParagraph;
			NormeBexParagraphWithBorderView paragraph = ViewBindings.findChildViewById(rootView, id);
			if (paragraph == null) {
				break missingId;
			}

			// The root view itself serves as the container.
			LinearLayout containerLayout = (LinearLayout) rootView;

			// Bound from the id vShareContainer although the field is named shareContainer. The
			// root cast just above runs before this lookup, so a root that is not a LinearLayout
			// fails with ClassCastException even when this view is missing.
			id = R.id.vShareContainer;
			BditRoundedCornerView shareContainer = ViewBindings.findChildViewById(rootView, id);
			if (shareContainer == null) {
				break missingId;
			}

			// rootView and containerLayout are the same object, so getRoot() and
			// vNormeBexParagraphContainer return the same view.
			return new NormeBexShareParagraphBinding((LinearLayout) rootView, paragraph,
					containerLayout, shareContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
