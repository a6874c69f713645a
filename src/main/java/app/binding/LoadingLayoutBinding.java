package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.include_loading_layout, the loading overlay that SendDiamondBottomSheetDialogBinding,
 * SwitchAccountBottomSheetDialogBinding and the photo block (PhotoCarouselCreatorBinding) include: a
 * progress bar, a retry button and an upload status line in one group.
 */
public final class LoadingLayoutBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final LinearLayout layoutLoading;

	@NonNull
	public final ProgressBar progress;

	/** The same progress bar, by the name the diamond sheet's binding reads it. */
	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final MaterialButton btnRetry;

	@NonNull
	public final TextView tvUploadStatus;

	private LoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutLoading,
			@NonNull ProgressBar progress, @NonNull MaterialButton btnRetry, @NonNull TextView tvUploadStatus) {
		this.rootView = rootView;
		this.layoutLoading = layoutLoading;
		this.progress = progress;
		this.progressBar = progress;
		this.btnRetry = btnRetry;
		this.tvUploadStatus = tvUploadStatus;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LoadingLayoutBinding bind(@NonNull View rootView) {
		int[] ids = {R.id.layoutLoading, R.id.progress, R.id.btnRetry, R.id.tvUploadStatus};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
			if (views[i] == null) {
				String missingId = rootView.getResources().getResourceName(ids[i]);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
		}
		return new LoadingLayoutBinding((FrameLayout) rootView, (LinearLayout) views[0], (ProgressBar) views[1],
				(MaterialButton) views[2], (TextView) views[3]);
	}
}
