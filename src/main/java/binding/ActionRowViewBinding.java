/*
 * Turns the action row layout into a typed holder. inflate builds the view tree and passes its
 * root to bind, and bind is the only path that creates the holder.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltatra.longtunman.R;

/**
 * View holder for R.layout.view_action_row, the layout of ui.widget.ActionRowView. The root is a
 * LinearLayout; the row binds no child views.
 */
public final class ActionRowViewBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	private ActionRowViewBinding(@NonNull LinearLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActionRowViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so that attaching is a separate step. With attachToParent true,
		// parent must be non-null or addView throws.
		View root = inflater.inflate(R.layout.view_action_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActionRowViewBinding bind(@NonNull View rootView) {
		// A root that is not a LinearLayout fails here with a ClassCastException.
		return new ActionRowViewBinding((LinearLayout) rootView);
	}
}
