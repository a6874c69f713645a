/*
 * Binds the topic menu bar layout to a holder exposing its single horizontal menu list. inflate
 * builds the tree, attaches it only when asked, and calls bind. bind finds the list below the
 * LinearLayout root or throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.view_topic_menu_bar, TopicMenuBarView's horizontal menu list.
 */
public final class TopicMenuBarBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MenuHListView menuHList;

	private TopicMenuBarBinding(@NonNull LinearLayout rootView, @NonNull MenuHListView menuHList) {
		this.rootView = rootView;
		this.menuHList = menuHList;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TopicMenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_topic_menu_bar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TopicMenuBarBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.menuHList;
			// The search covers every level below the root but not the root itself, so a root
			// carrying the menuHList id would still fail.
			MenuHListView menuHList = ViewBindings.findChildViewById(rootView, id);
			if (menuHList == null) {
				break missingId;
			}
			// The cast throws ClassCastException if the root is not a LinearLayout.
			return new TopicMenuBarBinding((LinearLayout) rootView, menuHList);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
