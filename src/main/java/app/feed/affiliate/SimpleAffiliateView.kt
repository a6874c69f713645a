/*
 * Shows one affiliate "see more" button that, when tapped, logs an analytics event naming the
 * affiliate source and passes the link URL to a listener. The binding is inflated and the click
 * handler registered once, at construction. Rendering draws nothing, so a tap depends only on the
 * `data` and `listener` properties, and both are read at the moment of the tap.
 */
package app.feed.affiliate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics5.ClickTracker
import app.binding.LocationAffiliateSeeMoreBinding
import app.injection2.ApplicationHolder
import app.schema.AffiliateHotelSource
import app.brarenix.ViewData
import dao.DaoDataHolder

/**
 * Standalone component that displays a "See more" button for affiliate links.
 *
 * Features:
 * - Tracks affiliate click using the source from the data
 * - Passes the affiliate URL to the listener on click
 */
class SimpleAffiliateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<SimpleAffiliateView.SimpleAffiliateData, SimpleAffiliateView.SeeMoreListener> {

    interface SeeMoreListener {
        fun onSeeMoreClick(url: String)
    }

    /**
     * Either nullable field may be null: a null URL makes a tap do nothing, while a null source
     * only skips the analytics event.
     */
    data class SimpleAffiliateData(
        val seeMoreUrl: String?,
        val locationAffiliateSource: AffiliateHotelSource?,
        override val statTarget: String
    ) : ViewData

    private val binding: LocationAffiliateSeeMoreBinding

    override var daoId: String = ""
    override var data: SimpleAffiliateData? = null
    override var listener: SeeMoreListener? = null

    /**
     * The binding must be inflated before setupClickListener runs, because the handler is attached
     * to binding.btnSeeMore.
     */
    init {
        binding = LocationAffiliateSeeMoreBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickListener()
    }

    private fun setupClickListener() {
        ClickTracker.setDebouncedClickListener(
            view = binding.btnSeeMore,
            viewTag = ::seeMoreLabel,
            listener = ::onSeeMoreClick
        )
    }

    /**
     * Returns null, so no label is given as the view tag.
     */
    private fun seeMoreLabel(): String? {
        return null
    }

    private fun onSeeMoreClick(view: View) {
        // Nothing happens when data or its URL is null. The event is logged before the listener
        // call, so it is still logged when listener is null.
        data?.let {
            it.seeMoreUrl?.let { url ->
                // Track affiliate link click
                it.locationAffiliateSource?.let { source ->
                    val externalAnalytics = ApplicationHolder.get().externalAnalytics
                    externalAnalytics.logEvent(
                        "affiliate_link",
                        Bundle().apply {
                            // Sends the enum constant's name, so a constant declared as FOO is
                            // logged as "FOO".
                            putString("source", source.name)
                        }
                    )
                }

                listener?.onSeeMoreClick(url)
            }
        }
    }

    /**
     * Hands off to renderData without storing id or data on the view.
     */
    override fun updateData(id: String, data: SimpleAffiliateData) {
        renderData(id, data)
    }

    fun renderData(id: String, data: SimpleAffiliateData) {
        // Nothing to render; the click handler reads the current data
    }

    override fun onViewRecycled() {
        // No subscriptions to clear
    }
}
