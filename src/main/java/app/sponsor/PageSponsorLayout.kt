/*
 * A LinearLayout that inflates the page sponsor binding into itself and forwards recycling, data
 * binding, stat collection and listener setup to the inner vPageSponsor view. Data wraps that
 * view's data together with a stat target.
 */
package app.sponsor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meltatra.longtunman.common.page.view.profile.PageSponsorView
import dao.DaoDataHolder
import app.binding.FeedPageSponsorBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import app.brarenix.bindAndNotify

class PageSponsorLayout : LinearLayout, DaoDataHolder<PageSponsorLayout.Data, PageSponsorLayout.SponsorListener> {

    private val binding: FeedPageSponsorBinding

    override var data: Data? = null

    override var listener: SponsorListener? = null

    override var daoId: String = ""

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.binding =
            FeedPageSponsorBinding.inflate(LayoutInflater.from(context), this, true)

    }

    public override fun onViewRecycled() {
        binding.vPageSponsor.onViewRecycled()
    }

    /**
     * Only the inner data is bound, together with the id; statTarget is not passed on.
     */
    override fun updateData(id: String, data: Data) {
        binding.vPageSponsor.bindAndNotify(
            id,
            data.data
        )
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return binding.vPageSponsor.statCollectStatTarget()
    }

    /**
     * Because SponsorListener extends PageSponsorListener, the same listener can be handed
     * straight to the inner view.
     */
    override fun setupViewListener(listener: SponsorListener) {
        super.setupViewListener(listener)
        binding.vPageSponsor.setupViewListener(listener)
    }


    data class Data(val data: PageSponsorView.Data, override val statTarget: String) : ViewData

    interface SponsorListener : PageSponsorView.PageSponsorListener
}
