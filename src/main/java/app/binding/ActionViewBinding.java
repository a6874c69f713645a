/*
 * Holds typed references to the action button image and the count text in the view_action layout,
 * whose root must be a LinearLayoutCompat. inflate builds the view tree and hands it to bind,
 * which looks up each child by id and throws with the resource name of the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionViewBinding implements ViewBinding {
	@NonNull
	private final LinearLayoutCompat rootView;

	@NonNull
	public final ImageView btnAction;

	@NonNull
	public final TextView tvCount;

	private ActionViewBinding(@NonNull LinearLayoutCompat rootView,
			@NonNull ImageView actionButton, @NonNull TextView countText) {
		this.rootView = rootView;
		this.btnAction = actionButton;
		this.tvCount = countText;
	}

	@Override
	@NonNull
	public LinearLayoutCompat getRoot() {
		return rootView;
	}

	@NonNull
	public static ActionViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is always inflated detached and attached by hand afterwards, so parent must
		// be non-null whenever attachToParent is true. parent is still passed so the root's layout
		// params can be generated from it.
		View root = inflater.inflate(R.layout.view_action, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActionViewBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// id is assigned before each lookup, so after a break it holds the id of the view that
			// was missing.
			id = R.id.btnAction;
			ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			id = R.id.tvCount;
			TextView countText = ViewBindings.findChildViewById(rootView, id);
			if (countText == null) {
				break missingId;
			}

			return new ActionViewBinding((LinearLayoutCompat) rootView, actionButton, countText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
