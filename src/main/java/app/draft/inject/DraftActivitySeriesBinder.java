/*
 * Writes a series manager straight into a DraftActivity field, which must be visible from this
 * package.
 */
package app.draft.inject;

import com.meltatra.longtunman.feature.draft.activity.DraftActivity;
import com.meltatra.longtunman.manager.data.BditSeriesManager;

public abstract class DraftActivitySeriesBinder {
    /**
     * Overwrites any earlier value, and a null argument is stored as is.
     */
    public static void setSeriesManager(DraftActivity activity, BditSeriesManager bditSeriesManager) {
        activity.bditSeriesManager = bditSeriesManager;
    }
}
