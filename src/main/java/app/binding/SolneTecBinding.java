/*
 * Binds activity_banned_account: a RelativeLayout root with a FragmentContainerView and an
 * included toolbar. bind finds both by id, wraps the included view in a ToolbarBinding, and throws
 * naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SolneTecBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final FragmentContainerView fragmentContainer;

	@NonNull
	public final ToolbarBinding includeToolbar;

	private SolneTecBinding(@NonNull RelativeLayout rootView,
			@NonNull FragmentContainerView fragmentContainer, @NonNull ToolbarBinding includeToolbar) {
		this.rootView = rootView;
		this.fragmentContainer = fragmentContainer;
		this.includeToolbar = includeToolbar;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SolneTecBinding inflate(@NonNull LayoutInflater inflater) {
		// This overload takes no parent, so the root is neither attached nor given layout params
		// from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SolneTecBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is attached by hand after being inflated detached, so parent must be non-null
		// whenever attachToParent is true.
		View root = inflater.inflate(R.layout.activity_banned_account, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SolneTecBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// fragmentContainer is looked up before includeToolbar, so it is the one named when
			// both are missing.
			id = R.id.fragmentContainer;
			FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}

			id = R.id.includeToolbar;
			View includeToolbar = ViewBindings.findChildViewById(rootView, id);
			if (includeToolbar == null) {
				break missingId;
			}
			// The toolbar's own children are resolved by ToolbarBinding.bind, and anything it
			// throws passes through unchanged.
			ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

			return new SolneTecBinding((RelativeLayout) rootView, fragmentContainer,
					binding_includeToolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
