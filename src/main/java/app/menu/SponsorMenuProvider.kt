/*
 * Builds a one-entry snooze menu for a sponsored feed item and handles the snooze choice.
 * createItems and createTitle cast to SponsorMenuData and delegate, and the sheet has no title. On
 * snooze, performAction first records a view-click event through the injected AnalyticsLogger and
 * then asks FeedActions to open the snooze dialog.
 */
package app.menu

import android.content.Context
import app.analytics.AnalyticsLogger
import app.analytics.EventTracker
import app.feed.actions.FeedActions
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class SponsorMenuProvider(
    private val externalAnalyticsUtil: AnalyticsLogger,
) : BottomMenuLauncher() {

    override fun isCancelable(): Boolean = false

    /**
     * Null passes through the cast; any other non-SponsorMenuData value throws ClassCastException.
     */
    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        return buildSnoozeItems(context, data as SponsorMenuData?)
    }

    override fun createTitle(context: Context, data: Any?): String? {
        return findSubtitle(context, data as SponsorMenuData?)
    }

    /**
     * Null data gives an empty list. Otherwise the single SNOOZE item, ordinal 0, is returned
     * whatever the data's fields hold.
     */
    fun buildSnoozeItems(context: Context, data: SponsorMenuData?): List<MenuBottomItem> {
        if (data == null) return mutableListOf()

        return mutableListOf(
            MenuBottomItem(
                title = context.getString(R.string.sponsor_billboard_snooze_title),
                subtitle = context.getString(R.string.sponsor_billboard_snooze_description),
                icon = 2131231387,
                itemTypeOrdinal = SponsorMenuAction.SNOOZE.ordinal,
            ),
        )
    }

    fun findSubtitle(context: Context, data: SponsorMenuData?): String? {
        return null
    }

    fun performAction(index: Int, data: SponsorMenuData, feedActions: FeedActions?) {
        // Only index 0 is valid, and any other value throws IndexOutOfBoundsException before
        // anything is logged.
        val action = SponsorMenuAction.entries[index]
        when (action) {
            SponsorMenuAction.SNOOZE -> {
                externalAnalyticsUtil.logViewClick(
                    EventTracker.ViewClickEvent(
                        viewTag = "article:billboard:option:snooze",
                        viewPath = "SNOOZE",
                    ),
                )
                // Runs after logging. With feedActions null, the ?. call skips the dialog, but the
                // click has already been recorded.
                feedActions?.showSponsorSnoozeDialog(
                    feedId = data.feed.id,
                    articleId = data.article.id,
                    sponsorId = data.sponsorId,
                )
            }
        }
    }

    enum class SponsorMenuAction {
        SNOOZE,
    }

    /**
     * Supplies the feed id, article id and sponsor id that performAction passes to the snooze
     * dialog.
     */
    data class SponsorMenuData(
        val statTarget: String,
        val article: ArticleRef,
        val feed: FeedRef,
        val sponsorId: String,
    ) {
        data class ArticleRef(
            val id: String,
        )

        data class FeedRef(
            val id: String,
        )
    }
}
