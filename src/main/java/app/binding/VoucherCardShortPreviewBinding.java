/*
 * Inflates or wraps the voucher short-preview layout and keeps typed references to its photo,
 * status-summary and type views. inflate inflates the layout unattached, adds the root to the
 * parent itself when asked, and passes the root to bind. bind looks up the three children by id in
 * a fixed order and builds the holder only when all of them are found; otherwise it throws, naming
 * the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewPhotoView;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewStatusSummaryView;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewTypeView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.view_voucher_card_short_preview: the voucher photo with its type and status summary.
 */
public final class VoucherCardShortPreviewBinding implements ViewBinding {
	/**
	 * The layout's root, cast to FrameLayout in bind and returned by getRoot.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final VoucherPhotoPreviewPhotoView photoPreview;

	@NonNull
	public final VoucherPhotoPreviewStatusSummaryView statusSummary;

	@NonNull
	public final VoucherPhotoPreviewTypeView typeView;

	/**
	 * Private, so instances come only from bind, after every child has been found.
	 */
	private VoucherCardShortPreviewBinding(@NonNull FrameLayout rootView, @NonNull VoucherPhotoPreviewPhotoView photoPreview, @NonNull VoucherPhotoPreviewStatusSummaryView statusSummary, @NonNull VoucherPhotoPreviewTypeView typeView) {
		this.rootView = rootView;
		this.photoPreview = photoPreview;
		this.statusSummary = statusSummary;
		this.typeView = typeView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static VoucherCardShortPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false, inflate returns the layout's own root rather than the parent,
		// and the parent still supplies its layout params; bind therefore always receives the
		// layout root.
		View root = inflater.inflate(R.layout.view_voucher_card_short_preview, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static VoucherCardShortPreviewBinding bind(@NonNull View rootView) {
		int id;
		// Each step stores its id before the lookup, so a break leaves id holding the first
		// missing view's id. For example, if photoPreview is found but statusSummary is not, id
		// stays R.id.statusSummary and the typeView lookup never runs.
		missingId: {
			id = R.id.photoPreview;
			VoucherPhotoPreviewPhotoView photoPreview = ViewBindings.findChildViewById(rootView, id);
			if (photoPreview == null) {
				break missingId;
			}
			id = R.id.statusSummary;
			VoucherPhotoPreviewStatusSummaryView statusSummary = ViewBindings.findChildViewById(rootView, id);
			if (statusSummary == null) {
				break missingId;
			}
			id = R.id.typeView;
			VoucherPhotoPreviewTypeView typeView = ViewBindings.findChildViewById(rootView, id);
			if (typeView == null) {
				break missingId;
			}
			// A root that is not a FrameLayout throws ClassCastException here.
			return new VoucherCardShortPreviewBinding((FrameLayout) rootView, photoPreview, statusSummary, typeView);
		}
		// getResourceName turns the numeric id into its "package:type/entry" name for the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
