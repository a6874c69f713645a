/*
 * Feed section for a monetized article ad that starts as a loading placeholder and is swapped for
 * real ad data once onAdAttached is called. onFinished can hide the section, after which
 * createItems returns an empty list. Both callbacks only change state, so new content appears on
 * the next createItems call.
 */
package app.feed5

import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feature.contract.TokenProvider
import app.feature.contract.CompletionListener
import app.feature.contract.AdAttachListener
import io.reactivex.rxjava3.disposables.Disposable

class MonetizedArticleSection(
    private val source: FeedAdViewData.AdSource,
    private val paddings: FeedAdViewData.ViewUIData?
) : FeedItemSection(), TokenProvider, CompletionListener, AdAttachListener {
    override val itemId: String get() = source.feedId

    /**
     * Until ad data is attached, the placeholder stat target is used.
     */
    override val targetId: String get() = viewData?.statTarget ?: "::NoStatTarget::"

    override val isHighlighted: Boolean get() = true

    override val hasSeparator: Boolean get() = true

    override val isGrouped: Boolean get() = true

    override fun loadSubItems(): List<Disposable> = mutableListOf()

    override fun createItems(): List<FeedItem> {
        val list = mutableListOf<FeedItem>()
        if (!hidden) {
            list.add(buildMonetizedArticle())
        }
        return list.toList()
    }


    /**
     * Set by onFinished; true removes the item from createItems.
     */
    private var hidden = false
    private var viewData: FeedAdViewData? = null

    private fun buildMonetizedArticle(): FeedItem {
        // Used only when no paddings were supplied to the constructor.
        val fallbackPadding = FeedAdViewData.ViewUIData(
            R.dimen.default_spacing_0,
            R.dimen.default_spacing_0,
            R.dimen.default_spacing_6,
            R.dimen.default_spacing_0
        )
        // Attached view data wins; otherwise a loading item built from the source is shown.
        return FeedSingleDao(
            id = "${itemId}||${FeedItemType.ARTICLE_BLOCK_MONETIZED_ARTICLE}",
            type = FeedItemType.ARTICLE_BLOCK_MONETIZED_ARTICLE,
            data = viewData
                ?: FeedAdViewData.LoadingViewData(
                    source,
                    viewUIData = paddings ?: fallbackPadding
                ),
            feedId = itemId
        )
    }

    override fun onFinished(value: Boolean, monetizedSectionId: String) {
        hidden = value
    }

    override fun onAdAttached(viewData: FeedAdViewData) {
        this.viewData = viewData
    }

    /**
     * A token exists only for an attached article source; question sources, and any call before
     * attachment, yield null.
     */
    override fun getToken(): String? {
        return when (val id = viewData?.source) {
            is FeedAdViewData.AdSource.ArticleSource -> id.sourceId
            is FeedAdViewData.AdSource.QuestionSource -> null
            null -> null
        }
    }
}
