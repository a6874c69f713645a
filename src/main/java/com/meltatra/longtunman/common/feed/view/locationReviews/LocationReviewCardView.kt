/*
 * Renders one location review card: the reviewer's profile photo or an anonymous placeholder, plus
 * a star row. A tap on the root records a stat and passes the location to the listener. updateData
 * fills the views from a LocationReviewData. The click handler reads the data property instead, so
 * taps do nothing until data is set. onViewRecycled passes recycling on only to the profile photo
 * view.
 */
package com.meltatra.longtunman.common.feed.view.locationReviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.LocationReviewPlaceholderItemBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.location.view.LocationStarListView
import dao.DaoDataHolder
import app.stat.recordStat
import app.brarenix.ViewData

class LocationReviewCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<LocationReviewCardView.LocationReviewData, LocationReviewCardView.LocationReviewListener> {

    private val binding: LocationReviewPlaceholderItemBinding =
        LocationReviewPlaceholderItemBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: LocationReviewListener? = null
    override var data: LocationReviewData? = null
    override var daoId = ""

    data class LocationReviewData(
            val locationId: String,
            val locationName: String,
            val accountId: String?,
            val accountName: String?,
            val accountPhoto: PhotoInfo?,
            override val statTarget: String
    ) : ViewData

    interface LocationReviewListener {
        fun onLocationClicked(locationId: String, locationName: String)
    }

    init {
        // Set once at construction, so it is already in place before any updateData call binds the
        // star list.
        binding.locationStarList.showEmptyStar = true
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
     * Evaluates to Unit either way: when data is null the elvis branch turns the tap into a no-op,
     * so neither the stat nor the callback fires.
     */
    private fun onRootClicked(view: View): Unit = this.data?.let { data ->
        recordStat(data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onLocationClicked(locationId = data.locationId, locationName = data.locationName)
    } ?: Unit

    override fun updateData(id: String, data: LocationReviewData) {
        // A non-null accountId selects the named profile, otherwise the anonymous view is shown;
        // INVISIBLE rather than GONE keeps the hidden view's space, so both cases occupy the same
        // layout.
        if (data.accountId != null) {
            binding.vProfilePhoto.visibility = VISIBLE
            binding.anonymousView.visibility = INVISIBLE
            binding.vProfilePhoto.showAccount(photo = data.accountPhoto, displayName = data.accountName, userId = data.accountId)
        } else {
            binding.vProfilePhoto.visibility = INVISIBLE
            binding.anonymousView.visibility = VISIBLE
        }
        // The star list is bound under the card's id with a fixed mean of 0.0, not with a value
        // taken from data.
        binding.locationStarList.bindData(
            id = id,
            data = LocationStarListView.Data(
                locationRatingMean = 0.0
            )
        )
    }

    override fun onViewRecycled() {
        binding.vProfilePhoto.onViewRecycled()
    }

}
