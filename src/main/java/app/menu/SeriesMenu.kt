/*
 * Builds a non-cancelable bottom menu of series actions and routes the chosen one to a
 * SeriesView2. createItems and createTitle cast the launcher's untyped config to Data and delegate
 * to createMenuItems and getMenuTitle. Each item's id is its SeriesAction ordinal. handleItemClick
 * turns that id back into an action and forwards the series, author or stat ids to the matching
 * view method.
 */
package app.menu

import android.content.Context
import app.series2.SeriesView2
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity

/**
 * Series Menu - handles bottom menu for series actions
 */
class SeriesMenu : BottomMenuLauncher() {

    /**
     * Ordinals are the item ids: EDIT_INFO 0, EDIT_EPISODES 1, REPORT 2 and DELETE 3. Reordering
     * the entries remaps ids that are already in use.
     */
    enum class SeriesAction {
        EDIT_INFO, EDIT_EPISODES, REPORT, DELETE
    }

    override fun isCancelable(): Boolean = false

    /**
     * A null config gives an empty list, and a config of any other type throws ClassCastException.
     */
    override fun createItems(context: Context, config: Any?): List<MenuBottomItem> =
        createMenuItems(context, config as Data?)

    override fun createTitle(context: Context, config: Any?): String? =
        getMenuTitle(context, config as Data?)

    /**
     * A single canEdit flag adds two items. A series with all three flags true yields four items
     * with ids 0, 1, 2, 3 in that order, while one with only canEdit yields ids 0 and 1. Null data
     * gives an empty list.
     */
    fun createMenuItems(context: Context, data: Data?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()

        if (data != null) {
            val series = data.series
            
            if (series.canEdit) {
                items.add(
                    MenuBottomItem(
                        context.getString(R.string.series__series_option_edit_info_title),
                        null,
                        2131231408,
                        SeriesAction.EDIT_INFO.ordinal,
                        false
                    )
                )
                items.add(
                    MenuBottomItem(
                        context.getString(R.string.series__series_option_edit_episodes_title),
                        null,
                        2131231408,
                        SeriesAction.EDIT_EPISODES.ordinal,
                        false
                    )
                )
            }
            if (series.canFeedback) {
                // The report item is the only one here that passes a second string, its
                // description, where the others pass null.
                items.add(
                    MenuBottomItem(
                        context.getString(R.string.series__option_report_title),
                        context.getString(R.string.series__option_report_description),
                        2131231424,
                        SeriesAction.REPORT.ordinal,
                        false
                    )
                )
            }
            if (series.canDelete) {
                items.add(
                    MenuBottomItem(
                        context.getString(R.string.draft__series_option_delete_title),
                        null,
                        2131231377,
                        SeriesAction.DELETE.ordinal,
                        false
                    )
                )
            }
        }
        
        return items
    }
    
    /**
     * Returns null when data, its bottomMenu or the title is null, and otherwise the title carried
     * in the data.
     */
    fun getMenuTitle(context: Context, data: Data?): String? {
        return data?.bottomMenu?.title
    }
    
    fun handleItemClick(
        actionId: Int,
        data: Data,
        interactor: SeriesView2
    ) {
        // Throws IndexOutOfBoundsException for any id outside 0..3.
        val action = SeriesAction.entries[actionId]
        
        when (action) {
            // Both edit branches call openCreateSeries with the same series and author ids and
            // differ only in the Mode passed.
            SeriesAction.EDIT_INFO -> {
                interactor.openCreateSeries(
                    data.series.id,
                    data.series.author.id,
                    CreateSeriesActivity.Mode.EditInfo
                )
            }
            
            SeriesAction.EDIT_EPISODES -> {
                interactor.openCreateSeries(
                    data.series.id,
                    data.series.author.id,
                    CreateSeriesActivity.Mode.EditEpisodes
                )
            }
            
            // Report sends the top-level Data.statTarget, since Series itself has no stat field.
            SeriesAction.REPORT -> {
                interactor.showSeriesTag(
                    data.series.id,
                    data.statTarget
                )
            }
            
            SeriesAction.DELETE -> {
                interactor.showSeriesName(
                    data.series.id,
                    data.series.author.id
                )
            }
        }
    }
    
    // Data classes
    
    data class Data(
        val statTarget: String,
        val series: Series,
        val bottomMenu: BottomMenu?
    ) {
        /**
         * canEdit, canDelete and canFeedback decide which items createMenuItems offers. Every
         * action also reads this series' id.
         */
        data class Series(
            val id: String,
            val author: Author,
            val canEdit: Boolean,
            val canDelete: Boolean,
            val canFeedback: Boolean
        ) {
            data class Author(
                val id: String
            )
        }
        
        data class BottomMenu(
            val title: String?
        )
    }
}
