package app.reaction.section

import io.reactivex.rxjava3.core.Single
import app.schema.ReactionActionEnum
import com.meltatra.longtunman.manager.data.ArticleDataManager.LannoVelData
import com.meltatra.longtunman.manager.data.ArticleDataManager.ReactionActionData
import com.meltatra.longtunman.manager.data.BditSeriesManager

/**
 * The series' reaction summary in the form ArticleDataManager.fetchArticleReactions gives an article's, which the
 * sections build from: the total first (as UNKNOWN__), then each reaction in a fixed order.
 */
fun BditSeriesManager.fetchSeriesReactions(seriesId: String, fromNetwork: Boolean): Single<LannoVelData> =
    fetchReactionSummary(seriesId, fromNetwork).map { summary ->
        val reactions = listOf(
            ReactionActionData(ReactionActionEnum.UNKNOWN__, summary.all?.count ?: 0),
            ReactionActionData(ReactionActionEnum.like, summary.like?.count ?: 0),
            ReactionActionData(ReactionActionEnum.love, summary.love?.count ?: 0),
            ReactionActionData(ReactionActionEnum.haha, summary.haha?.count ?: 0),
            ReactionActionData(ReactionActionEnum.wow, summary.wow?.count ?: 0),
            ReactionActionData(ReactionActionEnum.sad, summary.sad?.count ?: 0),
            ReactionActionData(ReactionActionEnum.got_idea, summary.gotIdea?.count ?: 0)
        )
        LannoVelData(reactions, summary.auth?.canAnalyze ?: false)
    }
