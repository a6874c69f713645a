package app.feed.affiliate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics5.ClickTracker
import app.binding.LocationAffiliateHeaderBinding
import app.injection2.ApplicationHolder
import app.schema.AffiliateHotelSource
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

/**
 * Affiliate header that shows a title and a "see more" action,
 * displayed either as a button or as transparent text depending on [SeeMoreData.SeeMoreStyle].
 */
class AffiliateSeeMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<AffiliateSeeMoreView.SeeMoreData, AffiliateSeeMoreView.SeeMoreListener> {

    /**
     * Called only with a non-null URL. When seeMore or its URL is null, a click does nothing.
     */
    interface SeeMoreListener {
        fun onSeeMoreClick(url: String)
    }

    data class SeeMoreData(
        val title: String?,
        val seeMore: SeeMore?,
        val seeMoreStyle: SeeMoreStyle,
        override val statTarget: String
    ) : ViewData {

        /**
         * Both fields are optional. A null URL hides the see-more section and disables the click,
         * while a null source only skips the analytics event.
         */
        data class SeeMore(
            val seeMoreUrl: String?,
            val locationAffiliateSource: AffiliateHotelSource?
        )

        /**
         * Style options for the See More action.
         */
        enum class SeeMoreStyle {
            BUTTON_TRANSPARENT,
            BUTTON
        }
    }

    private val binding: LocationAffiliateHeaderBinding

    override var daoId: String = ""
    override var data: SeeMoreData? = null
    override var listener: SeeMoreListener? = null

    init {
        // Inflate the binding
        binding = LocationAffiliateHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Setup click listener for transparent button style
        ClickTracker.setDebouncedClickListener(
            view = binding.tvSeeMoreTransparent,
            viewTag = ::transparentSeeMoreLabel,
            listener = ::onTransparentSeeMoreClick
        )

        // Setup click listener for primary button style
        ClickTracker.setDebouncedClickListener(
            view = binding.btnSeeMore,
            viewTag = ::seeMoreLabel,
            listener = ::onSeeMoreButtonClick
        )
    }

    private fun transparentSeeMoreLabel(): String? {
        return null
    }

    private fun onTransparentSeeMoreClick(view: View) {
        handleSeeMoreClick()
    }

    private fun seeMoreLabel(): String? {
        return null
    }

    private fun onSeeMoreButtonClick(view: View) {
        handleSeeMoreClick()
    }

    private fun handleSeeMoreClick() {
        // The affiliate event is logged before the listener is called, so it is recorded even when
        // no listener is set. A null source skips only the event, not the callback.
        data?.seeMore?.let { seeMore ->
            seeMore.seeMoreUrl?.let { url ->
                // Track affiliate link click
                seeMore.locationAffiliateSource?.let { source ->
                    val externalAnalytics = ApplicationHolder.get().externalAnalytics
                    externalAnalytics.logEvent(
                        "affiliate_link",
                        Bundle().apply {
                            // The logged source value is the enum constant's declared name.
                            putString("source", source.name)
                        }
                    )
                }

                listener?.onSeeMoreClick(url)
            }
        }
    }

    /**
     * Update UI with the given data.
     */
    fun renderData(id: String, data: SeeMoreData) {
        // Use the suggested title when one is given, otherwise the generic affiliate title
        val titleText = if (data.title != null) {
            // An empty title still counts as given and goes through the suggested-title format.
            context.getString(R.string.feed__suggested_affiliate_title, data.title)
        } else {
            context.getString(R.string.affiliate__title)
        }
        binding.titleText.text = titleText

        // Only show "See more" section if URL is available
        val hasSeeMoreUrl = data.seeMore?.seeMoreUrl != null
        // Only a null URL hides the section. An empty URL string still shows it.
        binding.vSeeMore.visibility = if (hasSeeMoreUrl) View.VISIBLE else View.GONE

        // Show correct button based on style
        when (data.seeMoreStyle) {
            // Exactly one of the two controls is visible. This is set whether or not the section
            // is shown, and the unused one is GONE so it takes no space.
            SeeMoreData.SeeMoreStyle.BUTTON_TRANSPARENT -> {
                binding.tvSeeMoreTransparent.visibility = View.VISIBLE
                binding.btnSeeMore.visibility = View.GONE
            }
            SeeMoreData.SeeMoreStyle.BUTTON -> {
                binding.tvSeeMoreTransparent.visibility = View.GONE
                binding.btnSeeMore.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rendering does not use the id.
     */
    override fun updateData(id: String, data: SeeMoreData) {
        renderData(id, data)
    }

    override fun onViewRecycled() {
        // No subscriptions to clear
    }
}
