/*
 * Wraps the view_base_loading layout without any id lookups: its LinearLayout root is the only
 * view bound, so bind just checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for R.layout.view_base_loading. The LinearLayout root is also exposed as vLoading.
 */
public final class BaseLoadingBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout vLoading;

	private BaseLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
		this.rootView = rootView;
		this.vLoading = content;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated detached. When attachToParent is true it is then added to parent,
		// which must not be null.
		View root = inflater.inflate(R.layout.view_base_loading, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BaseLoadingBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The root view itself is the content layout.
		LinearLayout content = (LinearLayout) rootView;

		// A root that is not a LinearLayout fails here with ClassCastException, not with the
		// missing-view error the other bindings raise.
		return new BaseLoadingBinding((LinearLayout) rootView, content);
	}
}
