/*
 * Holds a series' article count and a range with an optional before value and a list of nullable
 * entries, each pairing a typename with an article preview.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class SeriesArticlesTeaserFragment(
    val seriesArticles: SeriesArticles
) : ContextStatus.ContextStatusKey {

    data class SeriesArticles(
        val count: Int,
        val range: Range
    )

    data class Range(
        val before: String?,
        val data: List<Data?>
    )

    data class Data(
        val __typename: String,
        val articlePreviewFragment: ArticlePreviewFragment
    )
}
