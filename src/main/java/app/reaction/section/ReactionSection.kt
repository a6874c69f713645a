/*
 * Base for the reaction list models. configure stores the target id and content type, and
 * subclasses pass the data they fetch to buildSections, which returns one row for each reaction
 * that is in use.
 */
package app.reaction.section

import app.analytics.EventTracker
import app.base.BaseListViewModel
import pm.ListItemModel as ComposerItem
import app.feed.dao.FeedItem
import lannovel.ReactionAdapter
import content.ContentType
import lannovel.LannoVelView
import app.stat2.SinkManager
import com.meltatra.longtunman.manager.data.ArticleDataManager

abstract class ReactionSection(
    sinkManager: SinkManager, externalAnalyticsUtil: EventTracker
) : BaseListViewModel(sinkManager,externalAnalyticsUtil) {

    private lateinit var reactionMode : ContentType

    protected lateinit var id: String

    /**
     * Every row built below gets this same statTarget value.
     */
    private val noStatTarget = "::NoStatTarget::"
    /**
     * Example: reaction counts of 3, 0 and 5 give two rows, for the first and third reactions, and
     * only the row for the first one has the full underline.
     */
    protected fun buildSections(data: ArticleDataManager.LannoVelData): List<FeedItem> {
        val filterItems =
            data.reactionList.filter { item -> item.count > 0 }

        val viewItems = filterItems.map { item ->
            ComposerItem(
                item.reactionAction.name,
                ReactionAdapter.ComposerItemType.REACTION,
                data = LannoVelView.Data(
                    data.canAnalyze,
                    id,
                    reactionMode,
                    item.reactionAction,
                    item.count,
                    isShowUnderlineFull = false,
                    statTarget = noStatTarget
                )
            )
        }

        // Only the first reaction row gets the full-width underline
        viewItems
            .firstOrNull()?.data
            ?.let { it as LannoVelView.Data }
            ?.apply { this.isShowUnderlineFull = true }
        return viewItems
    }
    /**
     * Must run before buildSections or any fetch, because id and reactionMode are both lateinit
     * and reading either one before it is set throws.
     */
    fun configure(id:String, reactionMode : ContentType){
        this.id = id
        this.reactionMode = reactionMode
    }

    override fun cancelRequests() {
    }
}
