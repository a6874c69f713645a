/*
 * Binds fragment_location_reviews, a RelativeLayout root holding a RecyclerView and a
 * SwipeRefreshLayout. bind resolves both by id, in that order, and throws with the resource name
 * of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationReviewsBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SwipeRefreshLayout swipeRefreshLayout;

	private LocationReviewsBinding(@NonNull RelativeLayout rootView,
			@NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.swipeRefreshLayout = swipeRefresh;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LocationReviewsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated detached and then added to parent by hand when requested; parent
		// must not be null in that case.
		View root = inflater.inflate(R.layout.fragment_location_reviews, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LocationReviewsBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// Reached only after recyclerView was found, so if both views are missing the error
			// names recyclerView, not swipeRefreshLayout.
			id = R.id.swipeRefreshLayout;
			SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
			if (swipeRefresh == null) {
				break missingId;
			}

			// The constructor parameter swipeRefresh is stored as swipeRefreshLayout, and the root
			// cast requires a RelativeLayout.
			return new LocationReviewsBinding((RelativeLayout) rootView, recyclerView, swipeRefresh);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
