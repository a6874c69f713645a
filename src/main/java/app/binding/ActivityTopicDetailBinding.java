/*
 * Binds the topic screen layout: it finds the create button, the fragment container and the
 * toolbar include under the CoordinatorLayout root, and wraps the toolbar in its own
 * ToolbarBinding. Both inflate forms end in bind. bind checks the three children in turn and
 * throws, naming the first missing id, before any binding object is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.activity_topic_detail, the topic screen: its toolbar, the topic feed's container and the create button.
 */
public final class ActivityTopicDetailBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final FloatingActionButton fabCreate;

	@NonNull
	public final FrameLayout fragmentContainer;

	/**
	 * A nested binding rather than a view; it is built by ToolbarBinding.bind over the included
	 * layout's root.
	 */
	@NonNull
	public final ToolbarBinding toolbarLayout;

	private ActivityTopicDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fabCreate, @NonNull FrameLayout fragmentContainer, @NonNull ToolbarBinding toolbarLayout) {
		this.rootView = rootView;
		this.fabCreate = fabCreate;
		this.fragmentContainer = fragmentContainer;
		this.toolbarLayout = toolbarLayout;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent and no attach, so the root is returned unattached and without layout params
		// from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.fabCreate;
			FloatingActionButton fabCreate = ViewBindings.findChildViewById(rootView, id);
			if (fabCreate == null) {
				break missingId;
			}
			id = R.id.fragmentContainer;
			FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}
			id = R.id.toolbarLayout;
			// The include is looked up as a plain View; only ToolbarBinding works with what lies
			// inside it.
			View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
			if (toolbarLayoutView == null) {
				break missingId;
			}
			// ToolbarBinding is bound only after the lookup succeeds, so a missing toolbarLayout
			// id is reported by this method's message.
			ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);
			return new ActivityTopicDetailBinding((CoordinatorLayout) rootView, fabCreate, fragmentContainer, toolbarLayout);
		}
		// Reached by a break; id names the child whose lookup failed, in the order fabCreate,
		// fragmentContainer, toolbarLayout.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
