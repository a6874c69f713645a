/*
 * Turns an article-suggestion feed fragment into a grouped block: a header, one preview card per
 * suggested article, and a closing see-all row. Plain and sponsored suggestions both become
 * ARTICLE_PREVIEW cards. They differ only in the isSponsoring flag and in which fragment field
 * holds the article. The section has no subscriptions or mutable state, so each createItems call
 * rebuilds the list from the fragment.
 */
package app.feed5

import app.article.preview.toPreviewItemCard
import context.ContextProvider
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed.view.FeedPopularSeeAllView
import app.feed12.FeedItemArticleFeedItemArticleSuggestChildFragment as FeedItemArticleSuggestChildFragment
import app.feed12.FeedItemArticleSuggestFeedItemFragment
import app.feed12.FeedItemArticleSponsorFeedItemArticleSuggestChildFragment as FeedItemArticleSuggestFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable

internal data class FeedItemArticleSuggest(
    private val fragment: FeedItemArticleSuggestFeedItemFragment,
    private val contextProvider: ContextProvider
) : FeedItemSection() {

    private val sectionId: String = fragment.id
    private val sourceId: String = fragment.stat_target

    private val visible: Boolean = true
    private val enabled = true
    private val selected = false

    override val itemId: String get() = sectionId

    override val isHighlighted: Boolean get() = selected

    override val hasSeparator: Boolean get() = enabled

    override val isGrouped: Boolean get() = visible

    override val targetId: String get() = sourceId

    override fun loadSubItems(): List<Disposable> = emptyList()

    override fun createItems(): List<FeedItem> {
        val list = mutableListOf<FeedItem>()
        // The header title is resolved from the context's string resources each time createItems
        // runs, and the header has no action button.
        list.add(
            FeedSingleDao(
                itemId + "||GROUP_HEADER",
                FeedItemType.GROUP_HEADER,
                SectionHeaderView.Data(
                    title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(contextProvider.getContext().getString(R.string.feed__article_suggest), icon = 2131231335),
                    actionButton = null,
                    statTarget = targetId
                ),
                itemId
            )
        )

        // Entries are walked in order, and a null entry or a child of neither known type is
        // skipped. For example, three entries with one null yield two cards between the header and
        // the see-all row.
        fragment.onFeedItemArticleSuggest.feed.range.data.forEach {
            val feedItem: FeedSingleDao? = when (val child = it?.feedItemArticleSuggestChildFragment) {
                is FeedItemArticleSuggestChildFragment -> {
                    val article = child.onFeedItemArticle.article.articlePreviewFragment
                    // Each card uses its child's own stat_target, while the header and see-all
                    // rows use the section's. Card ids append the article id, so two entries for
                    // the same article produce the same row id.
                    FeedSingleDao(
                        itemId + "||ARTICLE_PREVIEW||" + article.id,
                        FeedItemType.ARTICLE_PREVIEW,
                        article.toPreviewItemCard(
                            statTarget = child.stat_target,
                            isSponsoring = false
                        ),
                        itemId
                    )
                }
                is FeedItemArticleSuggestFragment -> {
                    val article = child.onFeedItemArticleSponsor.article.articlePreviewFragment
                    FeedSingleDao(
                        itemId + "||ARTICLE_PREVIEW||" + article.id,
                        FeedItemType.ARTICLE_PREVIEW,
                        article.toPreviewItemCard(
                            statTarget = child.stat_target,
                            isSponsoring = true
                        ),
                        itemId
                    )
                }
                else -> null
            }

            feedItem?.let { item -> list.add(item) }
        }

        // The see-all row is added even when no cards were produced, so the list always holds at
        // least the header and this row.
        list.add(
            FeedSingleDao(
                itemId + "||ARTICLE_SUGGEST_SEE_ALL",
                FeedItemType.ARTICLE_SUGGEST_SEE_ALL,
                FeedPopularSeeAllView.Data(
                    mode = FeedPopularSeeAllView.Data.SeeAllMode.FEED_ARTICLE_SUGGEST,
                    statTarget = targetId
                ),
                itemId
            )
        )
        return list
    }
}
