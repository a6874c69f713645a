/*
 * Turns an invest explore suggest feed item into flat FeedSingleDao rows: a header with a
 * localized title, one article preview per usable suggestion, then a see-all row. Every row
 * carries the section's itemId as feedId and builds its own id from it. There are no sub-items to
 * load, so the rows depend only on the fragment.
 */
package app.feed5

import app.article.preview.toPreviewItemCard
import context.ContextProvider
import app.feed.dao.FeedItem
import app.feed.view.FeedPopularSeeAllView
import app.feed12.FeedItemArticleSponsorFeedItemArticleSuggestChildFragment as FeedItemArticleSponsor
import app.feed12.FeedItemArticleFeedItemArticleSuggestChildFragment as FeedItemArticleSuggestFragment
import app.feed12.FeedItemInvestExploreSuggestFeedItemFragment
import app.feed9.FeedSingleDao
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable

class InvestExploreSuggestSection(
    private val fragment: FeedItemInvestExploreSuggestFeedItemFragment,
    private val contextProvider: ContextProvider
) : FeedItemSection() {

    /**
     * The header comes first because mutableListOf seeds the list before apply appends the article
     * rows and then the see-all row.
     */
    override fun createItems(): List<FeedSingleDao> = mutableListOf(
        FeedSingleDao(
            id = "$itemId||GROUP_HEADER",
            type = FeedItemType.GROUP_HEADER,
            data = SectionHeaderView.Data(
                title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                    text = contextProvider.context.getString(R.string.feed__invest_explore_suggest),
                    icon = R.drawable.ic_feed_24
                ),
                actionButton = null,
                statTarget = targetId
            ),
            feedId = itemId
        )
    ).apply {
        // Null entries and any child type other than the two handled ones map to null and are
        // dropped. The branches differ only in where the article comes from and in the boolean
        // passed to toPreviewItemCard: false for sponsored children, true for plain suggestions.
        // With itemId "f1" and article "a9", the row id is
        // "f1||INVEST_SECURITY_ARTICLE_PREVIEW||a9".
        addAll(fragment.onFeedItemInvestExploreSuggest.feed.range.data.mapNotNull { item ->
            when (val child = item?.feedItemArticleSuggestChildFragment) {
                is FeedItemArticleSponsor -> {
                    val articleFragment = child.onFeedItemArticleSponsor.article.articlePreviewFragment

                    FeedSingleDao(
                        id = "$itemId||INVEST_SECURITY_ARTICLE_PREVIEW||${articleFragment.id}",
                        type = FeedItemType.INVEST_SECURITY_ARTICLE_PREVIEW,
                        data = articleFragment.toPreviewItemCard(child.stat_target, false),
                        feedId = itemId
                    )
                }
                is FeedItemArticleSuggestFragment -> {
                    val articleFragment = child.onFeedItemArticle.article.articlePreviewFragment

                    FeedSingleDao(
                        id = "$itemId||INVEST_SECURITY_ARTICLE_PREVIEW||${articleFragment.id}",
                        type = FeedItemType.INVEST_SECURITY_ARTICLE_PREVIEW,
                        data = articleFragment.toPreviewItemCard(child.stat_target, true),
                        feedId = itemId
                    )
                }
                else -> null
            }
        })

        // The see-all row is appended even when no article rows were produced.
        add(
            FeedSingleDao(
            id = "$itemId||ARTICLE_SUGGEST_SEE_ALL",
            type = FeedItemType.ARTICLE_SUGGEST_SEE_ALL,
            data = FeedPopularSeeAllView.Data(
                mode = FeedPopularSeeAllView.Data.SeeAllMode.FEED_INVEST_EXPLORE_SUGGEST,
                statTarget = targetId
            ),
            feedId = itemId
        )
        )
    }

    /**
     * Nothing is loaded asynchronously, so no disposables are handed back to the caller.
     */
    override fun loadSubItems(): List<Disposable> = emptyList()

    override val hasSeparator: Boolean = true
    override val isGrouped: Boolean = true
    override val itemId: String = fragment.id
    override val targetId: String = fragment.stat_target
    override val isHighlighted: Boolean = false
}
