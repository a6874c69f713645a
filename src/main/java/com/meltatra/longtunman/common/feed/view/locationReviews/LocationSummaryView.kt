/*
 * Shows a fixed layout whose only behaviour is a root click that reports the locationId from the
 * data property to a LocationSummaryListener. updateData and onViewRecycled do nothing, so the
 * bound data never changes what is drawn. The click works only once data has been assigned
 * directly.
 */
package com.meltatra.longtunman.common.feed.view.locationReviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.LocationReviewSeeAllItemBinding
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder
import app.brarenix.ViewData

class LocationSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<LocationSummaryView.LocationSummaryData, LocationSummaryView.LocationSummaryListener> {

    private val binding: LocationReviewSeeAllItemBinding =
        LocationReviewSeeAllItemBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: LocationSummaryListener? = null
    override var data: LocationSummaryData? = null
    override var daoId = ""

    data class LocationSummaryData(
            val locationId: String,
            override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    interface LocationSummaryListener {
        fun onLocationSelected(locationId: String)
    }

    init {
        setupRootClick()
    }

    private fun setupRootClick() {
        val vRoot = binding.vRoot
        vRoot.setDebouncedClickListener(
            viewTag = { null },
            listener = ::onRootClicked
        )
    }

    /**
     * Does nothing when data or listener is null; unlike the review card, no stat is recorded
     * before the callback.
     */
    private fun onRootClicked(view: View): Unit = this.data?.let { data ->
        listener?.onLocationSelected(locationId = data.locationId)
    } ?: Unit

    override fun updateData(id: String, data: LocationSummaryData) {
    }

    override fun onViewRecycled() {
    }

}
