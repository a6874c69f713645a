/*
 * Binds activity_post_insight: a LinearLayout root with a FrameLayout container and an included
 * toolbar layout. bind finds both children, wraps the toolbar's root in its own ToolbarBinding,
 * and throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GarviTixBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final FrameLayout fragmentContainer;

	@NonNull
	public final ToolbarBinding includeToolbar;

	private GarviTixBinding(@NonNull LinearLayout rootView,
			@NonNull FrameLayout fragmentContainer, @NonNull ToolbarBinding includeToolbar) {
		this.rootView = rootView;
		this.fragmentContainer = fragmentContainer;
		this.includeToolbar = includeToolbar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static GarviTixBinding inflate(@NonNull LayoutInflater inflater) {
		// This overload takes no parent, so nothing is attached and no parent is used to create
		// the root's layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static GarviTixBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with false lets layout params be derived from it. Attaching is done
		// afterwards by hand, so parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_post_insight, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static GarviTixBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.fragmentContainer;
			FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}

			id = R.id.includeToolbar;
			// The included layout is fetched as a plain View by its include id.
			// ToolbarBinding.bind below then resolves the toolbar's own children, and any
			// exception it raises passes out of this method.
			View includeToolbar = ViewBindings.findChildViewById(rootView, id);
			if (includeToolbar == null) {
				break missingId;
			}
			ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

			return new GarviTixBinding((LinearLayout) rootView, fragmentContainer,
					binding_includeToolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
