/*
 * Shows one ad banner in a feed row. The layout is inflated into the view itself. Each updateData
 * call sizes the ad container from the data's ad size, empties it, and then asks the listener for
 * an AdView to put in it. The listener creates the ad; this view only detaches it from any old
 * parent and attaches it here.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdSize
import ad.AdView
import app.binding.AdMobBinding
import dao.DaoDataHolder
import app.playservices.PlayServicesCache
import app.brarenix.ViewData

class AdmobView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<AdmobView.Data, AdmobView.AdmobViewListener> {

    private val binding: AdMobBinding
    override var data: Data? = null
    override var listener: AdmobViewListener? = null
    override var daoId: String = ""

    init {
        val inflater = LayoutInflater.from(context)
        binding = AdMobBinding.inflate(inflater, this, true)
    }

    override fun updateData(id: String, data: Data) {
        val layout = binding.vAdMob
        // The container must be a direct child of a ConstraintLayout, or this cast throws
        // ClassCastException.
        val constraintParams = layout.layoutParams as ConstraintLayout.LayoutParams
        val displayMetrics = context.resources.displayMetrics
        // Ad width is given in dp; scale it to pixels when the display metrics are known.
        constraintParams.width = (if (displayMetrics != null) data.adSize.width * displayMetrics.density else data.adSize.width).toInt()
        // Only the width is fixed, and the "H," ratio lets ConstraintLayout work out the height: a
        // 320 by 50 size at density 2 gives 640 px wide and 100 px high.
        constraintParams.dimensionRatio = "H," + data.adSize.width + ":" + data.adSize.height
        layout.layoutParams = constraintParams
        // The container is cleared before a new ad is requested, so a rebind never stacks two ads.
        // If no ad is added below, the slot stays sized but empty.
        binding.vAdMob.removeAllViews()
        if (PlayServicesCache.isAvailable) {
            val listener = this.listener
            if (listener != null) {
                val adView = listener.createAdView(data.id, data.adUnitId, data.adSize)
                if (adView != null) {
                    // Android throws IllegalStateException when adding a view that already has a
                    // parent, so the old parent must release it first.
                    val parent = adView.getParent()
                    if (parent != null) {
                        // The ad view may still be attached to a previous container.
                        val parentGroup = parent as? ViewGroup
                        parentGroup?.removeView(adView)
                    }
                    binding.vAdMob.addView(adView)
                }
            }
        }
    }

    /**
     * Nothing is released here; the ad view stays in the container until the next updateData
     * clears it.
     */
    override fun onViewRecycled() {}

    data class Data(
        val id: String,
        val adUnitId: String,
        val adSize: AdSize,
        override val statTarget: String,
    ) : ViewData

    interface AdmobViewListener {
        fun createAdView(localId: String, adUnitId: String, adSize: AdSize): AdView?
    }
}
