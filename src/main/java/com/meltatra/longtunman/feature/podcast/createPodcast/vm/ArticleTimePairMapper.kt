/*
 * Pairs a loaded page with the published time of a given article, so the author row of an edited
 * podcast carries that time.
 */
package com.meltatra.longtunman.feature.podcast.createPodcast.vm

import app.article.preview.getArticleModel
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.feed12.PageFragment
import java.util.Calendar

internal class ArticleTimePairMapper(
    private val article: ArticleCommentRepository.ArticleData
) : (PageFragment) -> Pair<Calendar?, PageFragment> {

    override fun invoke(input: PageFragment): Pair<Calendar?, PageFragment> {
        // This is null when the article has no fragment or no model.
        val publishedDate = article.articleFragment?.getArticleModel()?.published_time

        return Pair(publishedDate, input)
    }
}
