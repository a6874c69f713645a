/*
 * Shows a banner with one button whose click is routed by banner type. The click listener is
 * attached once in init. At click time, handleButtonClick reads the current data and calls the
 * listener method that matches SPONSOR or BILLBOARD. Nothing here sets data, so it must be
 * assigned from outside for clicks to reach the listener.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.analytics5.ClickTracker
import app.brarenix.ViewData
import dao.DaoDataHolder
import app.binding.HideSponsorBinding

class SponsorBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<SponsorBannerView.Data, SponsorBannerView.SponsorBannerListener> {

    interface SponsorBannerListener {
        fun onSponsorClicked(feedId: String, sponsorId: String)
        fun onBillboardClicked(feedId: String, articleId: String, sponsorId: String)
    }

    /**
     * articleId is used only for BILLBOARD; SPONSOR clicks ignore it.
     */
    data class Data(
        val feedId: String,
        val sponsorId: String,
        val articleId: String?,
        val type: BannerType,
        override val statTarget: String
    ) : ViewData {
        enum class BannerType { SPONSOR, BILLBOARD }
    }

    private val binding: HideSponsorBinding

    override var data: Data? = null
    override var listener: SponsorBannerListener? = null

    override var daoId: String = ""

    init {
        binding = HideSponsorBinding.inflate(LayoutInflater.from(context), this, true)
        bindButtonClick()
    }

    override fun updateData(id: String, data: Data) {
    }

    override fun onViewRecycled() {
    }

    private fun bindButtonClick() {
        ClickTracker.setDebouncedClickListener(
            view = binding.btnUnhide,
            viewTag = { getTrackingName() },
            listener = { handleButtonClick(it) },
        )
    }

    private fun getTrackingName(): String? {
        return null
    }

    /**
     * A null data drops the click. A BILLBOARD with a null articleId is dropped too, so Data(type
     * = BILLBOARD, articleId = null) calls no listener method. A SPONSOR click needs only feedId
     * and sponsorId.
     */
    private fun handleButtonClick(clickedView: View) {
        data?.let {
            when(it.type) {
                Data.BannerType.SPONSOR -> listener?.onSponsorClicked(it.feedId, it.sponsorId)
                Data.BannerType.BILLBOARD -> it.articleId?.let { articleId ->
                    listener?.onBillboardClicked(it.feedId, articleId, it.sponsorId)
                }
            }
        }
    }
}
