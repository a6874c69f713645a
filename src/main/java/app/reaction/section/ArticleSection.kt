/*
 * Fetches the reactions of the configured article id and turns them into a single LoadNextResult
 * of rows through buildSections. configure must run first, because id is lateinit.
 */
package app.reaction.section

import app.analytics.EventTracker
import io.reactivex.rxjava3.core.Single
import app.stat2.SinkManager
import com.meltatra.longtunman.manager.data.ArticleDataManager

public class ArticleSection(
    private val articleManager: ArticleDataManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : ReactionSection(sinkManager,externalAnalyticsUtil) {

    private var pageSize = 0

    override fun getInitialCount(): Int = pageSize

    override fun createObservable(): Single<LoadNextResult> {
        return articleManager.fetchArticleReactions(id, true).map { data ->
            LoadNextResult(buildSections(data).toTypedArray(), false)
        }
    }
}
