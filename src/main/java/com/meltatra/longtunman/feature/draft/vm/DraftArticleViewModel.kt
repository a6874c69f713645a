/*
 * Loads one draft type, articles, videos or podcasts, as a paged list of article teasers. The
 * inherited draftMode is turned into a ContentType for the fetch. The request runs on the IO
 * scheduler, and the mapping runs on the main thread, where the inherited cursor is replaced by
 * the returned page token. Each page becomes either no entries or one group holding all of its
 * teasers.
 */
package com.meltatra.longtunman.feature.draft.vm

import content.ContentType
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.manager.data.ArticleDataManager as ArticleManager
import et.DraftAdapter.DraftItemType
import ft.DraftFragment.DraftMode
import ht.ArticleTeaserView.ArticleTeaserItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel
import pm.ListItemModel
import app.share.options.ArticleMapper
import app.stat2.SinkManager
import vm.ListViewModel.LoadResult
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2

class DraftArticleViewModel(
    private val articleManager: ArticleManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
) : DraftBaseViewModel(sinkManager, externalAnalyticsUtil) {
    protected val pageSize = 10

    /**
     * Only ARTICLES, VIDEOS and PODCASTS map to a ContentType; any other mode throws.
     */
    private fun DraftMode.toContentType(): ContentType {
        return when (this) {
            DraftMode.ARTICLES -> ContentType.read
            DraftMode.VIDEOS -> ContentType.video
            DraftMode.PODCASTS -> ContentType.audio
            else -> throw Exception("Impossible case")
        }
    }

    override val page: Int = 0

    override fun loadItems(): Single<LoadResult> {
        // toContentType is evaluated while building the call, so an unsupported draftMode throws
        // from loadItems itself instead of failing the returned Single.
        return articleManager.fetchDraftArticles(userId, cursor, draftMode.toContentType(), pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it ->
                cursor = it.page()
                // hasMore is taken from the response as is, whether or not the page had rows.
                return@map LoadResult(
                    it.data()
                        .map { article ->
                            val showDismiss = ArticleMapper.isLocked(article.article()) == true ||
                                ArticleMapper.isPremium(article.article()) == true
                            // showDismiss is set when the article is locked or premium; a null
                            // flag does not enable it.
                            val preview = ArticleMapper.toPreview(
                                article.article(),
                                "::NoStatTarget::",
                                null,
                                ArticlePreviewView.Options(
                                    showCategory = false,
                                    showAuthor = true,
                                    showDismiss = showDismiss
                                )
                            )
                            // Each teaser is keyed by its preview id.
                            ListItemModel(
                                preview.id(),
                                DraftItemType.ARTICLE_TEASER,
                                ArticleTeaserItem(
                                    ArticleMapper.isLocked(article.article()) ?: false,
                                    ArticleMapper.isPremium(article.article()) ?: false,
                                    ArticleMapper.author(article.article()).authorType(),
                                    preview,
                                    "::NoStatTarget::"
                                )
                            )
                        }
                        .run {
                            // An empty page produces an empty array; a page of 4 drafts produces
                            // one ARTICLES_GROUP_ID group of 4 teasers.
                            if (this.isEmpty()) arrayOf<EmptyState>()
                            else arrayOf<EmptyState>(
                                ListGroupModel(
                                    "ARTICLES_GROUP_ID",
                                    this
                                )
                            )
                        },
                    hasMore = it.hasMore()
                )
            }
    }
}
