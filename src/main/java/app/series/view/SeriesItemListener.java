/*
 * Declares no methods of its own; it merges three listener interfaces so one object can serve all
 * three.
 */
package app.series.view;

import com.meltatra.longtunman.common.series.view.SeriesHorizontalItemView;

import app.seeall.ui.SeeAllView;

import ui.widget.InstallView;

public interface SeriesItemListener extends SeeAllView.ClickListener, InstallView.ClickListener, SeriesHorizontalItemView.SeriesListener {
}
