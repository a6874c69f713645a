/*
 * Builds a holder for the feed travel menu layout with its search field and menu bar as final
 * fields. inflate creates the view tree and hands it to bind. bind looks up each required child by
 * id below the root, then either returns the holder or throws a NullPointerException naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.fragment_feed_travel_menu, the nearby-places screen: a search field over the menu bar.
 */
public final class FeedTravelMenuBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final EditText edtSearch;

	@NonNull
	public final MenuBarView vMenuBar;

	private FeedTravelMenuBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch, @NonNull MenuBarView vMenuBar) {
		this.rootView = rootView;
		this.edtSearch = edtSearch;
		this.vMenuBar = vMenuBar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FeedTravelMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params here. Attaching is done by hand next, so
		// attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_feed_travel_menu, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FeedTravelMenuBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup. So if edtSearch is found but vMenuBar is not, the break
		// leaves R.id.vMenuBar in id for the message.
		missingId: {
			id = R.id.edtSearch;
			EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
			if (edtSearch == null) {
				break missingId;
			}
			id = R.id.vMenuBar;
			MenuBarView vMenuBar = ViewBindings.findChildViewById(rootView, id);
			if (vMenuBar == null) {
				break missingId;
			}
			return new FeedTravelMenuBinding((LinearLayout) rootView, edtSearch, vMenuBar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
