/*
 * Base class for feed sections. Subclasses supply ids, flags and raw rows, and buildItems turns
 * them into displayed items by adding an optional header, an optional group wrapper and an
 * optional separator. bindAndLoad returns the sub-item subscriptions to the caller, while attach
 * keeps them inside the section until detach disposes them. Subclasses read the listener to push
 * rebuilt rows, and reportAnalytics sends at most one impression per instance.
 */
package app.feed5

import app.analytics.EventTracker
import app.feature.contract.ItemsListener
import app.feature.contract.TokenProvider
import app.feed9.FeedGroupDao
import app.feed.dao.FeedItem
import app.feed.dao.SyteVanItemContent
import app.feed9.FeedSingleDao
import app.feed.view.FeedStatTargetView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.UUID

abstract class FeedItemSection {
    companion object {
    }

    private var disposables = CompositeDisposable()
    protected var listener: ItemsListener? = null
        private set
    private var headerFirst = false
    private var analyticsSent = false
    private var active = false

    /**
     * A disposed CompositeDisposable disposes anything added to it right away, so it is replaced.
     * This lets attach work again after a detach.
     */
    private fun getDisposables(): CompositeDisposable {
        if (disposables.isDisposed) disposables = CompositeDisposable()
        return disposables
    }

    /**
     * The caller owns the returned disposables; this section stores none of them.
     */
    fun bindAndLoad(listener: ItemsListener): List<Disposable> {
        this.listener = listener
        return loadSubItems()
    }

    fun attach(listener: ItemsListener) {
        loadSubItems().forEach { getDisposables().add(it) }
        this.listener = listener
    }

    /**
     * Disposes the subscriptions added by attach, then runs the subclass hook. The listener stays
     * set.
     */
    fun detach() {
        getDisposables().dispose()
        onDetach()
    }

    protected open fun onDetach() {}

    /** The feed marks a section active while it is attached to the visible list. */
    fun setActive(active: Boolean) {
        this.active = active
    }

    fun reportAnalytics(
        externalAnalyticsUtil: EventTracker,
    ) {
        // The flag is set before the checks, so a section matching none of the three cases is
        // still marked as sent and is never reported later.
        if (!analyticsSent) {
            analyticsSent = true

            // Order matters: a highlighted section is reported as highlighted even if it is also a
            // TokenProvider or a RemnantItem.
            if (this.isHighlighted) {
                externalAnalyticsUtil.onFeedImpression(isAdImpression = true, isAdRemnant = false)
                return
            }
            if (this is TokenProvider) {
                externalAnalyticsUtil.onFeedImpression(isAdImpression = false, isAdRemnant = false)
                return
            }
            if (this is RemnantItem) {
                externalAnalyticsUtil.onFeedImpression(isAdImpression = false, isAdRemnant = true)
                return
            }
        }
    }

    /**
     * Example: items [a, b] with header h, not header-first, grouped and with a separator give [h,
     * GROUP(a, b), SEPARATOR]. With header-first they give [GROUP(h, a, b), SEPARATOR].
     */
    fun buildItems(): List<SyteVanItemContent> {
        val result = mutableListOf<SyteVanItemContent>()
        val items = createItems().toMutableList()
        val header = createHeader()
        header?.let {
            if (this.isHeaderFirst) items.add(0, header)
            else result.add(header)
        }
        // An empty item list never produces an empty group; it falls through to addAll, which adds
        // nothing.
        if (this.isGrouped && items.isNotEmpty()) {
            result.add(
                FeedGroupDao(
                    feedId = this.itemId,
                    items = items,
                    id = "GROUP||${this.itemId}")
            )
        } else {
            result.addAll(items)
        }
        // A random UUID in the id means each build creates a separator with a new id. No separator
        // is added when the section has no rows at all.
        if (this.hasSeparator && result.isNotEmpty()) {
            result.add(FeedSingleDao(
                id = "${this.itemId}||${FeedItemType.SEPARATOR}||${UUID.randomUUID()}",
                type = FeedItemType.SEPARATOR,
                data = FeedStatTargetView.Data(),
                feedId = this.itemId
            ))
        }
        return result
    }

    abstract val itemId: String
    abstract val targetId: String
    abstract val isHighlighted: Boolean
    abstract val isGrouped: Boolean
    abstract val hasSeparator: Boolean

    protected abstract fun createItems(): List<FeedItem>
    open fun createHeader(): FeedItem? = null
    /**
     * By default no sub-items are loaded, so attach and bindAndLoad only set the listener.
     */
    protected open fun loadSubItems(): List<Disposable> = emptyList()

    // The base setter ignores the value; subclasses may override it.
    open var isHeaderFirst: Boolean
        get() = headerFirst
        set(value) {}
}
