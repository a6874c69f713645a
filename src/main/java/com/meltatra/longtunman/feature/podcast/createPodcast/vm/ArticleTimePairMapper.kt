package com.meltatra.longtunman.feature.podcast.createPodcast.vm

import articleutil.getArticleFragment
import articleutil.getSchedulePublishedTime
import com.meltatra.longtunman.manager.data.ArticleResult
import app.feed12.PageFragment
import java.util.Calendar

/**
 * Pairs the author's page with the edited article's scheduled publish time, which is null when
 * none is set.
 */
internal class ArticleTimePairMapper(
    private val article: ArticleResult.ArticleData
) : (PageFragment) -> Pair<Calendar?, PageFragment> {

    override fun invoke(input: PageFragment): Pair<Calendar?, PageFragment> {
        val publishedDate = article.node?.getArticleFragment()?.getSchedulePublishedTime()

        return Pair(publishedDate, input)
    }
}
