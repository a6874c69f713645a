/*
 * Builds the combined drafts screen, showing series drafts and article drafts in one paged list.
 * Each loadItems call fetches one page through ArticleDataManager on the IO scheduler. The page is
 * mapped on the main thread into up to three kinds of entries: a series section, a posts section
 * header, and a group of article teasers. The inherited cursor decides whether the posts header is
 * needed, and it is only advanced after the page has been mapped. When a page has no articles, an
 * empty posts section is added unless the current list already shows one.
 */
package com.meltatra.longtunman.feature.draft.vm

import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.manager.data.ArticleDataManager as ArticleManager
import com.meltatra.longtunman.R
import et.DraftAdapter.DraftItemType
import ht.ArticleTeaserView.ArticleTeaserItem
import ht.SeriesTeaserView.SeriesTeaserItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import k4.ContentCategory
import mk.SeriesMappers
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel
import pm.ListItemModel
import pm.ListSectionModel
import app.share.options.ArticleMapper
import app.stat2.SinkManager
import vm.ListViewModel.LoadResult
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2
import context.ContextProvider
import zp.HeaderView.HeaderItem
import zp.SeeAllView.SeeAllItem

class DraftAllViewModel(
    private val articleManager: ArticleManager,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
) : DraftBaseViewModel(sinkManager, externalAnalyticsUtil) {
    /**
     * Sent with every fetch together with sectionLimit; neither value is changed anywhere in this
     * class.
     */
    protected val pageSize = 10
    private val sectionLimit = 2

    override val page: Int = 0

    override fun loadItems(): Single<LoadResult> {
        // Because observeOn comes before map, the mapping runs on the main thread, including every
        // cursor read and write.
        return articleManager.fetchDraftAll(userId, cursor, pageSize, sectionLimit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { draftAllResult ->
                val items = java.util.ArrayList<EmptyState>()
                // adds series
                val seriesTeaserItems = draftAllResult.data().seriesItems()
                    .map { series ->
                        val preview = SeriesMappers.toPreview(series, "::NoStatTarget::")
                        // Null lock, premium or destructive flags from SeriesMappers are treated
                        // as false.
                        ListItemModel(
                            preview.id(),
                            DraftItemType.SERIES_TEASER,
                            SeriesTeaserItem(
                                SeriesMappers.isLocked(series) ?: false,
                                SeriesMappers.isPremium(series) ?: false,
                                SeriesMappers.isDestructive(series) ?: false,
                                preview,
                                "::NoStatTarget::"
                            )
                        )
                    }
                    .takeIf { it.isNotEmpty() }
                // The series section exists only when the page has series. It holds a label
                // header, then the teasers, then a SEE_ALL row if the data reports more series.
                // For example, 2 series with more available gives a section of 4 items.
                seriesTeaserItems?.let {
                    val seriesItems = java.util.ArrayList<ListItemModel>()
                    val seriesLabel = contextProvider.context()
                        .getString(R.string.draft__all_series)
                    seriesItems.add(
                        ListItemModel(
                            seriesLabel,
                            DraftItemType.HEADER,
                            HeaderItem(seriesLabel, "::NoStatTarget::")
                        )
                    )
                    seriesItems.addAll(seriesTeaserItems)
                    // This hasMore belongs to the data payload and only controls the SEE_ALL row;
                    // paging uses the outer draftAllResult.hasMore().
                    if (draftAllResult.data().hasMore()) {
                        seriesItems.add(
                            ListItemModel(
                                "SERIES",
                                DraftItemType.SEE_ALL,
                                SeeAllItem(
                                    ContentCategory.SERIES,
                                    "::NoStatTarget::"
                                )
                            )
                        )
                    }
                    items.add(
                        ListSectionModel(
                            "SERIES_GROUP_ID",
                            seriesItems
                        )
                    )
                }

                // adds article
                val articleTeaserItems = draftAllResult.data().articleItems()
                    .map { article ->
                        val showDismiss = ArticleMapper.isLocked(article.article()) == true ||
                            ArticleMapper.isPremium(article.article()) == true
                        // showDismiss is true only when the article is locked or premium with an
                        // exact true; a null flag counts as false here, matching the ?: false used
                        // for the teaser.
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
                        // Teaser ids come from the preview, so every article row has its own key.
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
                    .takeIf { it.isNotEmpty() }
                articleTeaserItems?.let {
                    // cursor still holds the value sent with this fetch, so a null here means the
                    // page was requested without a cursor, and only that page gets the posts
                    // header.
                    if (cursor == null) {
                        val postsLabel = contextProvider.context()
                            .getString(R.string.draft__all_posts)
                        items.add(
                            ListItemModel(
                                postsLabel,
                                DraftItemType.SECTION_HEADER,
                                SectionHeaderView.Model(
                                    SectionHeaderView.Model.Title.Text(postsLabel, textColor = null),
                                    action = null,
                                    statTarget = "::NoStatTarget::"
                                )
                            )
                        )
                    }
                    items.add(
                        ListGroupModel(
                            "ARTICLES_GROUP_ID",
                            articleTeaserItems
                        )
                    )
                } ?: run {
                    // The label doubles as the header's id, and the currentItems check looks for
                    // that value.
                    val postsLabel = contextProvider.context().getString(R.string.draft__all_posts)
                    // only show the empty posts section once across pages
                    if (!currentItems().any {
                            it.isSame(postsLabel)
                        }) {
                        items.add(
                            ListItemModel(
                                postsLabel,
                                DraftItemType.SECTION_HEADER,
                                SectionHeaderView.Model(
                                    SectionHeaderView.Model.Title.Text(postsLabel, textColor = null),
                                    action = null,
                                    statTarget = "::NoStatTarget::"
                                )
                            )
                        )
                        // emptyState is inherited; it is added right after the header so the two
                        // appear together once.
                        items.add(emptyState)
                    }
                }

                // Updated last so the cursor == null check above still sees the value used for
                // this request.
                cursor = draftAllResult.page()
                return@map LoadResult(
                    items.toTypedArray(),
                    hasMore = draftAllResult.hasMore()
                )
            }
    }
}
