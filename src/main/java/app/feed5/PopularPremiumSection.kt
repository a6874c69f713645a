/*
 * Builds the popular top-pick block. createHeader supplies a SECTION_HEADER row. createItems
 * supplies a GROUP_HEADER row, then one ARTICLE_PREVIEW row per recognized child, then a closing
 * POPULAR_SEE_ALL row. A child is either a plain or a sponsored article fragment. Both kinds map
 * through ArticleMappers.toPreviewItemCard and differ only in the isSponsoring flag and in where
 * the stat target is read. loadSubItems starts no work.
 */
package app.feed5

import app.article.preview.ArticleMappers
import app.feed.view.FeedPopularSeeAllView
import app.feed12.FeedItemArticleFeedItemPopularTopPickChildFragment as FeedItemArticleChildFragment
import app.feed12.FeedItemArticleSponsorFeedItemPopularTopPickChildFragment as FeedItemChildFragment
import app.feed12.FeedItemPopularTopPickFeedItemFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import context.ContextProvider
import io.reactivex.rxjava3.disposables.Disposable

class PopularPremiumSection(
    private val fragment: FeedItemPopularTopPickFeedItemFragment,
    private val contextProvider: ContextProvider,
) : FeedItemSection() {

    override val isGrouped: Boolean = true
    override val hasSeparator: Boolean = true
    override val isHighlighted: Boolean get() = loaded
    override val itemId: String = fragment.id
    /**
     * targetId is read from the fragment's stat_target on each access.
     */
    override val targetId: String get() = fragment.stat_target
    private val sectionTitle: String = fragment.__typename
    private var loaded = false

    override fun loadSubItems() = listOf<Disposable>()

    /**
     * This outer header uses the popular_premium string with no icon. It is separate from the
     * group header that createItems places first.
     */
    override fun createHeader(): FeedItem {
        return FeedSingleDao(
            id = "$itemId||${FeedItemType.SECTION_HEADER}",
            type = FeedItemType.SECTION_HEADER,
            data = SectionHeaderView.Data(
                SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                    text = contextProvider.context.getString(R.string.feed__popular_premium),
                    icon = null
                ),
                actionButton = null,
                statTarget = "::NoStatTarget::",
            ),
            feedId = itemId
        )
    }
    override fun createItems(): List<FeedItem> {
        // The group header is always the first row. If no child survives the mapping, the result
        // is just the group header followed by the see-all row.
        val items = arrayListOf<FeedItem>().apply {
            add(
                FeedSingleDao(
                    id = "$itemId||${FeedItemType.GROUP_HEADER}",
                    type = FeedItemType.GROUP_HEADER,
                    data = SectionHeaderView.Data(
                        SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                            text = contextProvider.context.getString(R.string.feed__popular_top_pick),
                            icon = R.drawable.ic_menu20_eye_open
                        ),
                        actionButton = null,
                        statTarget = "::NoStatTarget::",
                    ),
                    feedId = itemId
                )
            )
        }
        // Null children and unrecognized child types are dropped. Each kept row's id appends the
        // article preview id. For example, itemId "f1" and article "a9" give
        // "f1||ARTICLE_PREVIEW||a9", so two children pointing at the same article produce equal
        // ids.
        fragment.onFeedItemPopularTopPick.feed.range.data
            .mapNotNull {
                when (val feedItem = it?.feedItemPopularTopPickChildFragment) {
                    is FeedItemArticleChildFragment -> {
                        FeedSingleDao(
                            id = "$itemId||ARTICLE_PREVIEW||${feedItem.onFeedItemArticle.article.articlePreviewFragment.id}",
                            type = FeedItemType.ARTICLE_PREVIEW,
                            data = ArticleMappers.toPreviewItemCard(
                                receiver = feedItem.onFeedItemArticle.article.articlePreviewFragment,
                                statTarget = feedItem.stat_target,
                                isSponsoring = false,
                            ),
                            feedId = itemId
                        )
                    }
                    is FeedItemChildFragment -> {
                        // Sponsored children expose statTarget rather than stat_target, and they
                        // set isSponsoring to true.
                        FeedSingleDao(
                            id = "$itemId||ARTICLE_PREVIEW||${feedItem.onFeedItemArticleSponsor.article.articlePreviewFragment.id}",
                            type = FeedItemType.ARTICLE_PREVIEW,
                            data = ArticleMappers.toPreviewItemCard(
                                receiver = feedItem.onFeedItemArticleSponsor.article.articlePreviewFragment,
                                statTarget = feedItem.statTarget,
                                isSponsoring = true,
                            ),
                            feedId = itemId
                        )
                    }
                    else -> null
                }
            }.let {
                items += it
            }
        // The see-all row is always appended last in top-pick mode, however many previews were
        // added.
        items += FeedSingleDao(
            id = "$itemId||${FeedItemType.POPULAR_SEE_ALL}",
            type = FeedItemType.POPULAR_SEE_ALL,
            data = FeedPopularSeeAllView.Data(
                mode = FeedPopularSeeAllView.Data.SeeAllMode.FEED_POPULAR_TOP_PICK,
                statTarget = "::NoStatTarget::",
            ),
            feedId = itemId
        )
        return items
    }
}
