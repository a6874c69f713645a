/*
 * Builds a popular premium section from a feed fragment: a header row with a localized title, one
 * article preview row for each supported child, and a see-all row. Children are mapped in the
 * order of the fragment's range data. Sponsored children and plain article children each get their
 * own id, stat target and sponsoring flag. Any other child becomes null and is filtered out before
 * the list is returned. The context provider is used only to look up the header title string.
 */
package app.feed5

import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed.view.FeedPopularSeeAllView
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.FeedItemArticleSponsorFragment2
import app.feed12.FeedItemPopularPremiumFeedItemFragment
import app.feed12.FeedItemPopularPremiumChild
import app.article.preview.ArticleMappers
import context.ContextProvider
import io.reactivex.rxjava3.disposables.Disposable

/**
 * As a data class, equality, hashCode and copy are based on the fragment and the context provider.
 */
data class PopularPremiumFeedItem(
    private val fragment: FeedItemPopularPremiumFeedItemFragment,
    private val contextProvider: ContextProvider
) : FeedItemSection() {

    override val itemId: String = fragment.id
    /**
     * The feed item's stat target serves for both the header and the see-all row.
     */
    override val targetId: String = fragment.stat_target

    override var isGrouped: Boolean = false

    val isCollapsing: Boolean = true
    override val isHighlighted: Boolean = false
    override val hasSeparator: Boolean = true

    override fun createItems(): List<FeedItem> {
        // The list allows null so the child mapping can return null for unsupported entries
        // without a separate filter step. The header title string is read from the context each
        // time createItems runs.
        val items = mutableListOf<FeedSingleDao?>()

        // header
        items.add(
            FeedSingleDao(
                "$itemId||GROUP_HEADER",
                FeedItemType.GROUP_HEADER,
                SectionHeaderView.Data(
                    title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                        text = contextProvider.getContext().getString(
                            R.string.feed__popular_premium
                        ),
                        icon = 2131231325
                    ),
                    actionButton = null,
                    statTarget = targetId
                ),
                feedId = itemId
            )
        )

        // articlePreviews
        items.addAll(fragment.onFeedItemPopularPremium.feed.range.data.map {
            // A data entry can be null itself; a null entry gives a null child, which falls
            // through to the else branch.
            val childFragment = it?.feedItemPopularPremiumChildFragment
            // For a sponsored child, the row id joins itemId, the preview type and the article id
            // with "||". The card uses the child's own stat target and is marked as sponsoring.
            when (childFragment) {
                is FeedItemArticleSponsorFragment2 -> FeedSingleDao(
                    "${itemId}||${FeedItemType.ARTICLE_PREVIEW}||${childFragment.getOnFeedItemArticleSponsor().article.articlePreviewFragment.id}",
                    FeedItemType.ARTICLE_PREVIEW,
                    data = ArticleMappers.toPreviewItemCard(
                        receiver = childFragment.getOnFeedItemArticleSponsor().article.articlePreviewFragment,
                        statTarget = childFragment.getStat_target(),
                        isSponsoring = true
                    ),
                    feedId = itemId
                )
                is FeedItemPopularPremiumChild -> {
                    // For a plain article child, the row id has the same shape, but the stat
                    // target comes from statTarget and the card is not marked as sponsoring.
                    FeedSingleDao(
                        "${itemId}||${FeedItemType.ARTICLE_PREVIEW}||${childFragment.onFeedItemArticle.article.articlePreviewFragment.id}",
                        FeedItemType.ARTICLE_PREVIEW,
                        data = ArticleMappers.toPreviewItemCard(
                            receiver = childFragment.onFeedItemArticle.article.articlePreviewFragment,
                            statTarget = childFragment.statTarget,
                            isSponsoring = false
                        ),
                        feedId = itemId
                    )
                }
                else -> {
                    // Any other child type, or a null entry, yields no row.
                    null
                }
            }
        })

        // see all
        items.add(
            FeedSingleDao(
                "${itemId}||POPULAR_SEE_ALL",
                FeedItemType.POPULAR_SEE_ALL,
                data = FeedPopularSeeAllView.Data(
                    mode = FeedPopularSeeAllView.Data.SeeAllMode.FEED_POPULAR_PREMIUM,
                    statTarget = targetId,
                ),
                feedId = itemId
            )
        )

        // Order is kept: header, then previews in data order, then see-all. With no usable
        // children, the result is still the header and see-all rows.
        return items.filterNotNull()
    }

    /**
     * Every row is built from the fragment already at hand, so nothing is loaded later.
     */
    override fun loadSubItems(): List<Disposable> {
        return emptyList()
    }

    /**
     * The text lists both constructor values, matching what the data class uses for equality.
     */
    override fun toString(): String {
        return "FeedItemPopularPremium(fragment=$fragment, contextProvider=$contextProvider)"
    }
}
