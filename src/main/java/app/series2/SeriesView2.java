/*
 * Declares the display callbacks that a series screen implements. Most take the series id as a
 * string, paired with the value to show. It also has a call that opens CreateSeriesActivity in a
 * caller-chosen mode, and a nested interface that supplies an activity-result launcher.
 */
package app.series2;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.branotix.core.model.AuthorType;
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity;

import app.schema.BookmarkAction;
import app.schema.ReactionActionEnum;
import app.schema.SeriesStatus;

public interface SeriesView2 {

    void showSeriesTitle(String seriesId);

    void showLoading(String message);

    void showCover(String coverUrl, BookmarkAction bookmarkAction);

    void showSeriesDescription(String seriesId, String seriesDescription);

    /**
     * The caller picks the CreateSeriesActivity.Mode, so one call covers every mode that screen
     * supports.
     */
    void openCreateSeries(String seriesId, String seriesName, CreateSeriesActivity.Mode editSeries);

    void showEmptyState();

    void showSeriesName(String seriesId, String seriesName);

    void showSeriesStatus(String seriesId, SeriesStatus seriesStatus);

    void showSeriesTag(String seriesId, String seriesTag);

    /**
     * The only callback that takes an author id, an AuthorType and a ReactionActionEnum together
     * with the series id.
     */
    void showAuthor(String seriesId, String authorId, AuthorType authorType, ReactionActionEnum authorReaction);

    void showSeriesId(String seriesId);

    void showSeriesError(String errorMessage);

    /**
     * Lets an implementation hand out an ActivityResultLauncher for Intents, so launches and their
     * results go through a launcher it owns.
     */
    interface LauncherProvider {
        ActivityResultLauncher<Intent> getLauncher();
    }

}
