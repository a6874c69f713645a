/*
 * Builds a holder for the horizontal series item layout, exposing the series container, its header
 * and stat views, and the cover view. inflate creates the tree and calls bind. bind finds the four
 * children below the FrameLayout root in order, then either returns the holder or throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.common.series.view.SeriesHeaderView;
import com.meltatra.longtunman.common.series.view.SeriesStatView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.view_series_horizontal_item, a series card in a horizontal list: header and stats, with a cover shown when the series is disabled.
 */
public final class SeriesHorizontalItemBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final LinearLayout seriesView;

	@NonNull
	public final SeriesHeaderView headerView;

	@NonNull
	public final SeriesStatView statView;

	/**
	 * Typed as a plain View, so any view class under that id satisfies the lookup.
	 */
	@NonNull
	public final View disableView;

	private SeriesHorizontalItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout seriesView, @NonNull SeriesHeaderView headerView, @NonNull SeriesStatView statView, @NonNull View disableView) {
		this.rootView = rootView;
		this.seriesView = seriesView;
		this.headerView = headerView;
		this.statView = statView;
		this.disableView = disableView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SeriesHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_series_horizontal_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SeriesHorizontalItemBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block gives one exit for every failed lookup. id is reassigned before each
		// lookup so the exit knows which one failed; for example, a layout lacking only
		// disableView yields a message ending in id/disableView.
		missingId: {
			id = R.id.seriesView;
			LinearLayout seriesView = ViewBindings.findChildViewById(rootView, id);
			if (seriesView == null) {
				break missingId;
			}
			id = R.id.headerView;
			SeriesHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
			if (headerView == null) {
				break missingId;
			}
			id = R.id.statView;
			SeriesStatView statView = ViewBindings.findChildViewById(rootView, id);
			if (statView == null) {
				break missingId;
			}
			id = R.id.disableView;
			View disableView = ViewBindings.findChildViewById(rootView, id);
			if (disableView == null) {
				break missingId;
			}
			// The cast checks only the root's type. A root that is not a FrameLayout throws
			// ClassCastException after all four lookups passed.
			return new SeriesHorizontalItemBinding((FrameLayout) rootView, seriesView, headerView, statView, disableView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
