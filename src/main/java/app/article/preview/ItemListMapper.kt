package app.article.preview

import app.feed12.ArticleSeriesFragment
import app.series.mapper.PostCacheMapper
import app.series.mapper.PostCacheState

fun ArticleSeriesFragment.toItemList(statTarget: String): List<PostCacheState> {
    // Empty when the series, range or data is null. Otherwise the order follows data.
    return this.articleSeries?.range?.data?.map {
        PostCacheMapper.toPostCacheState(it.seriesNavigationFragment, statTarget)
    } ?: emptyList()
}
