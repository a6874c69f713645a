/*
 * Turns an article's series navigation list into PostCacheState rows, dropping null entries and
 * entries without a navigation fragment, and returns an empty list when the series, its range or
 * its data is null.
 */
package app.article.preview

import app.feed12.ArticleSeriesFragment
import app.series.mapper.toPostCacheState
import com.meltatra.longtunman.common.article.view.cache.ArticleSeriesNavView.Data as PostCacheState

fun ArticleSeriesFragment.toItemList(statTarget: String): List<PostCacheState> {
    return this.articleSeries?.range?.data?.mapNotNull {
        it?.seriesNavigationFragment?.toPostCacheState(statTarget)
    } ?: emptyList()
}
