/*
 * Creates a holder for the preview photo layout, with its nine required children as final fields
 * under a FrameLayout root. inflate builds the tree, attaches it only on request, and calls bind.
 * bind looks the children up one at a time in a fixed order, card through vIconContainer. It stops
 * at the first absent one and turns its id into a resource name for a NullPointerException. The
 * private constructor, which only bind calls, sets every field once, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.view_preview_photo, the content of PreviewPhotoView: a rounded card holding the photo, its
 * background, the name's leading letters, a type icon, a sentiment icon with its symbol, and the audio progress.
 */
public final class PreviewPhotoBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final BditRoundedCornerView card;

	@NonNull
	public final ImageView imgView;

	@NonNull
	public final ImageView ivSentiment;

	@NonNull
	public final ImageView ivType;

	@NonNull
	public final ProgressBar progress;

	@NonNull
	public final TextView tvCharacter;

	@NonNull
	public final TextView tvSymbol;

	@NonNull
	public final View vBackground;

	@NonNull
	public final FrameLayout vIconContainer;

	private PreviewPhotoBinding(@NonNull FrameLayout rootView, @NonNull BditRoundedCornerView card, @NonNull ImageView imgView,
			@NonNull ImageView ivSentiment, @NonNull ImageView ivType, @NonNull ProgressBar progress, @NonNull TextView tvCharacter,
			@NonNull TextView tvSymbol, @NonNull View vBackground, @NonNull FrameLayout vIconContainer) {
		this.rootView = rootView;
		this.card = card;
		this.imgView = imgView;
		this.ivSentiment = ivSentiment;
		this.ivType = ivType;
		this.progress = progress;
		this.tvCharacter = tvCharacter;
		this.tvSymbol = tvSymbol;
		this.vBackground = vBackground;
		this.vIconContainer = vIconContainer;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is done by hand after inflation, so bind always receives the new root rather
		// than the parent. attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.view_preview_photo, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PreviewPhotoBinding bind(@NonNull View rootView) {
		int id;
		// For example, if card, imgView and ivSentiment are found but ivType is not, id holds
		// R.id.ivType at the break and the message ends in id/ivType.
		missingId: {
			id = R.id.card;
			BditRoundedCornerView card = ViewBindings.findChildViewById(rootView, id);
			if (card == null) {
				break missingId;
			}
			id = R.id.imgView;
			ImageView imgView = ViewBindings.findChildViewById(rootView, id);
			if (imgView == null) {
				break missingId;
			}
			id = R.id.ivSentiment;
			ImageView ivSentiment = ViewBindings.findChildViewById(rootView, id);
			if (ivSentiment == null) {
				break missingId;
			}
			id = R.id.ivType;
			ImageView ivType = ViewBindings.findChildViewById(rootView, id);
			if (ivType == null) {
				break missingId;
			}
			// Each lookup searches below the root at any depth, so the order of lookups need not
			// match the layout's nesting.
			id = R.id.progress;
			ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
			if (progress == null) {
				break missingId;
			}
			id = R.id.tvCharacter;
			TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
			if (tvCharacter == null) {
				break missingId;
			}
			id = R.id.tvSymbol;
			TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
			if (tvSymbol == null) {
				break missingId;
			}
			id = R.id.vBackground;
			View vBackground = ViewBindings.findChildViewById(rootView, id);
			if (vBackground == null) {
				break missingId;
			}
			id = R.id.vIconContainer;
			FrameLayout vIconContainer = ViewBindings.findChildViewById(rootView, id);
			if (vIconContainer == null) {
				break missingId;
			}
			// Reached only when all nine lookups succeeded. The root cast throws
			// ClassCastException if the bound view is not a FrameLayout.
			return new PreviewPhotoBinding((FrameLayout) rootView, card, imgView, ivSentiment, ivType, progress, tvCharacter,
					tvSymbol, vBackground, vIconContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
