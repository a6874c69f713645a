/*
 * Binds activity_video: a RelativeLayout root holding a BaseLoadingView and an ExoPlayer
 * StyledPlayerView. bind looks up both children in order and throws with the resource name of the
 * first missing one; no playback setup happens here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.BaseLoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final BaseLoadingView loading;

	@NonNull
	public final StyledPlayerView video;

	private VideoBinding(@NonNull RelativeLayout rootView,
			@NonNull BaseLoadingView loading, @NonNull StyledPlayerView video) {
		this.rootView = rootView;
		this.loading = loading;
		this.video = video;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
		// This overload takes no parent, so nothing is attached and the root gets no layout params
		// from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static VideoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is done after inflating detached, so parent must be non-null when
		// attachToParent is true.
		View root = inflater.inflate(R.layout.activity_video, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static VideoBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// vLoading is bound into the field loading, and vVideo below into the field video.
			// vLoading is checked first, so it is named when both are missing.
			id = R.id.vLoading;
			BaseLoadingView loading = ViewBindings.findChildViewById(rootView, id);
			if (loading == null) {
				break missingId;
			}

			id = R.id.vVideo;
			StyledPlayerView video = ViewBindings.findChildViewById(rootView, id);
			if (video == null) {
				break missingId;
			}

			return new VideoBinding((RelativeLayout) rootView, loading, video);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
