/*
 * Binds the page category editor's layout, whose only required child is the toolbar, to a holder.
 * bind finds the toolbar's view under the LinearLayout root and wraps it in its own
 * ToolbarBinding. It then returns the holder, or throws a NullPointerException naming the toolbar
 * id.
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
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.activity_page_category_edit: the toolbar above the category editor the activity adds.
 */
public final class PageCategoryEditBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ToolbarBinding toolbar;

	private PageCategoryEditBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar) {
		this.rootView = rootView;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PageCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the inflater has no container to build layout params from, so the
		// root's layout attributes are not applied.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PageCategoryEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_page_category_edit, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PageCategoryEditBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.toolbar;
			View toolbarView = ViewBindings.findChildViewById(rootView, id);
			if (toolbarView == null) {
				break missingId;
			}
			// Wrapping happens only after the lookup succeeded, so ToolbarBinding.bind always
			// receives a non-null view.
			ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
			return new PageCategoryEditBinding((LinearLayout) rootView, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
