/*
 * Displays one review card: the reviewer's name, photo and star rating, a verified badge, a
 * relative time and the review text. updateData fills the views. A debounced click on the root
 * reports the location id from the data field to the listener.
 */
package com.meltatra.longtunman.common.feed.view.locationReviews

import app.brarenix.ViewData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.location.view.LocationStarListView
import dao.DaoDataHolder
import app.binding.LocationReviewItemBinding
import timeformat.timeAgo
import app.analytics5.ClickTracker
import java.util.Calendar

class ReviewItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, userStyleInfo: Int = 0
) : LinearLayout(context, attrs, userStyleInfo), DaoDataHolder<ReviewItemView.Data, ReviewItemView.ReviewItemListener> {
    /**
     * Passing true attaches the inflated layout directly to this LinearLayout.
     */
    private val binding =
            LocationReviewItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Set in init, so the setting is in place before any bindData call reaches the star list.
        binding.locationStarList.showEmptyStar = false
        setupReviewClick()
    }

    data class Data(
            val locationId: String,

            val accountId: String,
            val accountName: String,
            val content: String,
            val accountPhoto: PhotoInfo?,
            val updatedTime: Calendar,
            val rating: Double,
            val accountVerifiedTime: Calendar?,

            override val statTarget: String
    ) : ViewData

    override var data: Data? = null

    override var listener: ReviewItemListener? = null
        set(value) {
            field = value
        }

    override var daoId: String = ""

    /**
     * The id is passed on to the star list's bindData; the content text is set separately, after
     * the shared fields.
     */
    override fun updateData(id: String, data: Data) {
        bindReview(id, data)

        binding.content.text = data.content
    }

    private fun bindReview(daoId: String, data: Data) {
        binding.name.text = data.accountName

        binding.vProfilePhoto.showAccount(data.accountPhoto, data.accountName, data.accountId)

        binding.locationStarList.bindData(daoId, LocationStarListView.Data(data.rating))

        // The badge shows only when a verification time exists; GONE also removes the space it
        // would take.
        binding.verified.visibility = if (data.accountVerifiedTime != null) VISIBLE else GONE

        binding.updatedTime.text = data.updatedTime.timeAgo(context)
    }

    /**
     * Recycling is forwarded to the profile photo view only; the other child views need no reset.
     */
    override fun onViewRecycled() {
        binding.vProfilePhoto.onViewRecycled()
    }

    interface ReviewItemListener {
        fun onLocationSelected(locationId: String)
    }

    private fun setupReviewClick() {
        ClickTracker.setDebouncedClickListener(
                binding.vRoot, { null },
                this::onReviewClicked
        )
    }

    /**
     * Does nothing while data or listener is null, for example before any data is assigned.
     */
    private fun onReviewClicked(view: View) {
        data?.let {
            listener?.onLocationSelected(it.locationId)
        }
    }
}
