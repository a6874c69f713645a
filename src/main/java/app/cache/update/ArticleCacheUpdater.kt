/*
 * Watches the GraphQL client's search-post query for the article in an ArticleShortData and pushes
 * the returned fields into that data. areDataEqual compares only article ids. subscribe builds the
 * query from the article id and three image sizes, observes on the main thread, and hands each
 * result to applyArticleFromCache. Errors are swallowed and end the stream.
 */
package app.cache.update

import app.business.data.ImageSizes
import app.graphql3.ArticleSearchPostBrareNixQuery
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.view.mapper.ArticleViewMapper
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.meltatra.longtunman.common.article.view.cache.ArticleShortView.ArticleShortData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Implement to watch cache change of [ArticleShortData]
 *
 * @param bditPhotoSizeUtil photo image size for query make
 */
class ArticleCacheUpdater(
  private val bditPhotoSizeUtil: ImageSizes
) : DataWatcher() {

  /**
   * Only the id counts: ids 7 and 8 give true, and equal ids give false even if other fields
   * changed. Non-article data compares as null.
   */
  override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
    val newId = (newData as? ArticleShortData)?.article?.id
    val oldId = (oldData as? ArticleShortData)?.article?.id
    // true when the watched article differs
    return newId != oldId
  }

  /**
   * Returns null for any view data that is not ArticleShortData. Otherwise the caller must dispose
   * the result to stop watching.
   */
  override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
    val articleShortData = viewData as? ArticleShortData
    return if (articleShortData != null) {
      // Besides the two profile photo sizes, the teaser size uses the avatar size from ImageSizes.
      val articleData = GraphqlClient.observeQuery(
        ApplicationHolder.getApplication().graphqlClient(),
        ArticleSearchPostBrareNixQuery(
          id = articleShortData.article.id,
          sizeProfilePhotoS = bditPhotoSizeUtil.badgeSize,
          sizeProfilePhotoM = bditPhotoSizeUtil.posterSize,
          sizePostTeaserM = bditPhotoSizeUtil.avatarSize
        )
      ).observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          Consumer { invokeArticleCallback({ response ->
            @Suppress("UNCHECKED_CAST") val castResponse = response as n4.e_2<ArticleSearchPostBrareNixQuery.Data>
            applyArticleFromCache(articleShortData, updateCallback, castResponse)
          }, it) },
          Consumer { invokeArticleErrorCallback({ error ->
            val castError = error as Throwable
            ignoreArticleError(castError)
          }, it) }
        )

      articleData
    } else {
      null
    }
  }

  /**
   * Needs both the article and its articleSearchPostViewFragment, or the update and the callback
   * are skipped. The search item keeps the teaser already held in articleShortData, not one from
   * the response. The author and stat views reuse the existing statTarget.
   */
  @Suppress("SENSELESS_COMPARISON")
  private fun applyArticleFromCache(
    articleShortData: ArticleShortData,
    updateCallback: () -> Unit,
    response: n4.e_2<ArticleSearchPostBrareNixQuery.Data>
  ) {
    val newArticle = response.c?.article
    if (newArticle != null) {
      val articleSearchPostView = newArticle.articleSearchPostViewFragment
      if (articleSearchPostView != null) {
        articleShortData.updateArticle(
          ArticleViewMapper.toSearchItem(articleSearchPostView, articleShortData.article.teaser),
          ArticleViewMapper.toAuthorView(articleSearchPostView, articleShortData.statTarget),
          ArticleViewMapper.toStatView(articleSearchPostView, articleShortData.statTarget)
        )

        // Fires only after updateArticle, so observers read the updated article.
        updateCallback.invoke()
      }
    }
  }

  private inline fun invokeArticleCallback(function: Function1<Any?, Unit>, p1: Any?) {
    function.invoke(p1)
  }

  private fun ignoreArticleError(it: Throwable) {
    // ignore error
  }

  private inline fun invokeArticleErrorCallback(function: Function1<Any?, Unit>, p1: Any?) {
    function.invoke(p1)
  }
}
