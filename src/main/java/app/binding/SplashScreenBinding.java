/*
 * Wraps the splash layout's retry and status text views in a holder under a LinearLayout root.
 * Both inflate overloads end in bind. bind finds tvRetry, then tvStatus, and either returns the
 * holder or throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.activity_splash_screen, the launcher's content: a status line and a retry action.
 */
public final class SplashScreenBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView tvRetry;

	@NonNull
	public final TextView tvStatus;

	private SplashScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRetry, @NonNull TextView tvStatus) {
		this.rootView = rootView;
		this.tvRetry = tvRetry;
		this.tvStatus = tvStatus;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with no parent and no attaching, so the root's layout params are not built
		// from a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
		// attachToParent true requires a non-null parent, which the one-argument overload never
		// passes.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SplashScreenBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.tvRetry;
			TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
			if (tvRetry == null) {
				break missingId;
			}
			id = R.id.tvStatus;
			TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvStatus == null) {
				break missingId;
			}
			return new SplashScreenBinding((LinearLayout) rootView, tvRetry, tvStatus);
		}
		// Reached only by a break. With tvRetry present and tvStatus absent, id is R.id.tvStatus
		// and the message names that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
