/*
 * Builds a non-cancelable bottom menu of review actions and carries out the one the user picks.
 * The launcher's createItems and createTitle hooks cast their untyped config to ReviewData and
 * delegate to createMenuItems and getMenuTitle. Each item's id is its ReviewAction ordinal.
 * handleItemClick expects one of those ids and turns it back into an action. It logs a view click,
 * may record a stat action through SinkManager, and calls the matching AnalyticsTracker method.
 */
package app.menu

import android.content.Context
import app.analytics.AnalyticsLogger
import app.analytics.EventTracker
import app.analytics2.AnalyticsTracker
import app.stat2.SinkManager
import bottommenu.BottomMenuLauncher
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

/**
 * Location Review Menu - handles bottom menu for review actions
 */
class LocationReviewMenu(
    private val externalAnalyticsUtil: AnalyticsLogger,
    private val sinkManager: SinkManager
) : BottomMenuLauncher() {

    /**
     * The entry order defines the item ids: EDIT is 0, DELETE 1 and REPORT 2. Reordering or
     * inserting entries changes which action an existing id resolves to.
     */
    enum class ReviewAction {
        EDIT, DELETE, REPORT
    }

    override fun isCancelable(): Boolean = false

    /**
     * A null config yields an empty list, while a non-null config of any other type throws
     * ClassCastException at the cast.
     */
    override fun createItems(context: Context, config: Any?): List<MenuBottomItem> =
        createMenuItems(context, config as ReviewData?)

    override fun createTitle(context: Context, config: Any?): String? =
        getMenuTitle(context, config as ReviewData?)
    
    /**
     * Items are added in the fixed order edit, delete, report, each only when its flag on the
     * review is true. For example, canEdit false with canDelete and canFeedback true gives two
     * items with ids 1 and 2. A null data returns an empty list.
     */
    fun createMenuItems(context: Context, data: ReviewData?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()
        
        data?.let {
            val review = data.review
            
            if (review.canEdit) {
                items.add(
                    MenuBottomItem(
                        context.getString(R.string.location_review__option_edit_title),
                        null,
                        2131231408,
                        ReviewAction.EDIT.ordinal,
                        false
                    )
                )
            }
            if (review.canDelete) {
                items.add(
                    MenuBottomItem(
                        context.getString(R.string.location_review__option_delete_title),
                        null,
                        2131231377,
                        ReviewAction.DELETE.ordinal,
                        false
                    )
                )
            }
            if (review.canFeedback) {
                items.add(
                    MenuBottomItem(
                        context.getString(R.string.location_review__option_report_title),
                        null,
                        2131231424,
                        ReviewAction.REPORT.ordinal,
                        false
                    )
                )
            }
        }
        
        return items
    }
    
    /**
     * The title is null whatever the data, so this menu never has one.
     */
    fun getMenuTitle(context: Context, data: ReviewData?): String? {
        return null //Review menu doesn't have title
    }
    
    fun handleItemClick(
        actionId: Int, 
        data: ReviewData,
        locationInteractor: AnalyticsTracker,
        viewTag: String
    ) {
        // entries[actionId] throws IndexOutOfBoundsException for an id outside 0..2, so actionId
        // has to come from an item built by createMenuItems.
        val action = ReviewAction.entries[actionId]
        
        when (action) {
            // The view tag gets a ":edit" suffix, so "review" becomes "review:edit". The stat is
            // recorded as ACTION_OTHERS before the tracker receives the location id and name.
            ReviewAction.EDIT -> {
                // Track edit analytics
                externalAnalyticsUtil.logViewClick(
                    EventTracker.ViewClickEvent(
                        viewTag = "$viewTag:edit",
                        viewPath = "EDIT"
                    )
                )
                
                // Track edit statistics
                sinkManager.trackAction(
                    statTarget = data.review.statTarget,
                    statAction = StatActionDto.ActionType.ACTION_OTHERS
                )
                
                // Edit review via location interactor
                locationInteractor.logSearch(data.location.id, data.location.name)
            }
            
            // Unlike the other two branches, delete records no SinkManager stat. It only logs the
            // click and passes the review id to setUserId.
            ReviewAction.DELETE -> {
                // Track delete analytics
                externalAnalyticsUtil.logViewClick(
                    EventTracker.ViewClickEvent(
                        viewTag = "$viewTag:delete",
                        viewPath = "DELETE"
                    )
                )
                
                // Delete review via location interactor
                locationInteractor.setUserId(data.review.id)
            }
            
            // Report records FEEDBACK_REPORT against the review's statTarget, then hands the same
            // review id and statTarget to logAction.
            ReviewAction.REPORT -> {
                // Track report analytics
                externalAnalyticsUtil.logViewClick(
                    EventTracker.ViewClickEvent(
                        viewTag = "$viewTag:report",
                        viewPath = "REPORT"
                    )
                )
                
                // Track report statistics
                sinkManager.trackAction(
                    statTarget = data.review.statTarget,
                    statAction = StatActionDto.ActionType.FEEDBACK_REPORT
                )
                
                // Report review via location interactor
                locationInteractor.logAction(
                    data.review.id,
                    data.review.statTarget
                )
            }
        }
    }
    
    // Data classes
    
    data class ReviewData(
        val review: Review,
        val location: LocationInfo
    ) {
        /**
         * The three flags decide which items createMenuItems offers, and statTarget is the key
         * given to SinkManager and the tracker.
         */
        data class Review(
            val id: String,
            val canDelete: Boolean,
            val canFeedback: Boolean,
            val canEdit: Boolean,
            val statTarget: String
        )
        
        data class LocationInfo(
            val id: String,
            val name: String
        )
    }
}
