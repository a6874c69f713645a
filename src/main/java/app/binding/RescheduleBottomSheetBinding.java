/*
 * Binds fragment_reschedule_bottom_sheet_dialog: a LinearLayout root with a FrameLayout and two
 * TextViews for cancel and title. inflate creates the tree, and bind looks up the three children
 * in order, returning a complete binding or throwing with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RescheduleBottomSheetBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Bound from the layout id fragment, not fragmentContainer.
	 */
	@NonNull
	public final FrameLayout fragmentContainer;

	/**
	 * cancelText and titleText are bound from tvCancel and tvTitle.
	 */
	@NonNull
	public final TextView cancelText;

	@NonNull
	public final TextView titleText;

	private RescheduleBottomSheetBinding(@NonNull LinearLayout rootView,
			@NonNull FrameLayout fragmentContainer, @NonNull TextView cancelText,
			@NonNull TextView titleText) {
		this.rootView = rootView;
		this.fragmentContainer = fragmentContainer;
		this.cancelText = cancelText;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RescheduleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated detached and attached afterwards only if attachToParent is true,
		// in which case parent must be non-null.
		View root = inflater.inflate(R.layout.fragment_reschedule_bottom_sheet_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RescheduleBottomSheetBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The lookup order fragment, tvCancel, tvTitle decides which id is reported when more
			// than one is missing.
			id = R.id.fragment;
			FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}

			id = R.id.tvCancel;
			TextView cancelText = ViewBindings.findChildViewById(rootView, id);
			if (cancelText == null) {
				break missingId;
			}

			id = R.id.tvTitle;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			// The root must be a LinearLayout, or the cast throws ClassCastException.
			return new RescheduleBottomSheetBinding((LinearLayout) rootView, fragmentContainer,
					cancelText, titleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
