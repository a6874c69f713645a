package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.meltatra.longtunman.R;

import v2.ViewBinding;
import v2.ViewBindings;

/**
 * View holder for R.layout.include_loading_layout, the loading overlay that SendDiamondBottomSheetDialogBinding
 * and SwitchAccountBottomSheetDialogBinding include.
 */
public final class LoadingLayoutBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ProgressBar progressBar;

	private LoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
		this.rootView = rootView;
		this.progressBar = progressBar;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LoadingLayoutBinding bind(@NonNull View rootView) {
		ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
		if (progressBar == null) {
			String missingId = rootView.getResources().getResourceName(R.id.progressBar);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		return new LoadingLayoutBinding((FrameLayout) rootView, progressBar);
	}
}
