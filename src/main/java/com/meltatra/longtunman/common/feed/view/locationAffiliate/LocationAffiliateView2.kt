/*
 * Renders one affiliate listing card (photo, name, city, accommodation type, star rating, room
 * price and source logo) from a Data value, and passes taps on the card to an AffiliateListener.
 * updateData runs the setup helpers in turn; each optional field's view is shown and filled when
 * the field is present and hidden when it is null. Taps act on the data property, which updateData
 * never assigns, so data must be set separately for a tap to do anything. onViewRecycled releases
 * only the photo view.
 */
package com.meltatra.longtunman.common.feed.view.locationAffiliate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.LocationAffiliateBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.location.view.LocationStarListView
import dao.DaoDataHolder
import format.formatNumber
import app.injection2.ApplicationHolder
import app.schema.AffiliateHotelSource
import app.brarenix.ViewData

class LocationAffiliateView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<LocationAffiliateView2.Data, LocationAffiliateView2.AffiliateListener> {
    override var data: Data? = null
    /**
     * Inflated with attachToParent true, so the layout's children are added directly to this
     * LinearLayout.
     */
    private val binding: LocationAffiliateBinding

    override var listener: AffiliateListener? = null
    override var daoId: String = ""

    init {
        binding = LocationAffiliateBinding.inflate(LayoutInflater.from(context), this, true)
        // Set once here; updateData never changes it, so it holds for every rebind.
        binding.vLocationAffiliateStarRating.showEmptyStar = false
        bindClickListener()
    }

    private fun bindClickListener() {
        // The listener is on the whole card. A tap does nothing when data or its URL is null, and
        // no analytics event is sent when the source is null.
        setDebouncedClickListener({ null }, {
            data?.let { data ->
                data.locationAffiliateUrl
                    ?.also {
                        // Logs the affiliate source before handing the URL to the listener
                        data.locationAffiliateSource?.let { source ->
                            ApplicationHolder.getApplication().externalAnalytics.logEvent(
                                "affiliate_link",
                                Bundle().apply { putString("source", source.name) }
                            )
                        }
                        listener?.onAffiliateSelected(it)
                    }
            }
        })
    }

    /**
     * Only the rating needs the location id; the accommodation type uses the data alone.
     */
    private fun setupAccommodationAndRating(locationId: String, data: Data) {
        setupLocationAffiliateAccommodationType(data)
        setupLocationAffiliateStarRating(locationId, data)
    }

    /**
     * The default image and the real photo are toggled in opposite directions, so exactly one of
     * them is visible after each bind.
     */
    private fun setupLocationAffiliatePhoto(data: Data) {
        data.locationAffiliatePhoto?.let {
            binding.vLocationAffiliatePhotoDefault.isVisible = false
            binding.vLocationAffiliatePhoto.isVisible = true
            binding.vLocationAffiliatePhoto.setPhotoInfo(it)
        } ?: run {
            binding.vLocationAffiliatePhotoDefault.isVisible = true
            binding.vLocationAffiliatePhoto.isVisible = false
        }
    }

    private fun setupLocationAffiliateName(data: Data) {
        // The name is non-null in Data, so this view is always filled and never hidden.
        binding.tvLocationAffiliateName.text = data.locationAffiliateName
    }

    private fun setupLocationAffiliateStarRating(locationId: String, data: Data) {
        data.locationAffiliateStarRating?.let {
            binding.vLocationAffiliateStarRating.isVisible = true
            // The id passed to updateData is forwarded here to the star list along with the
            // rating.
            binding.vLocationAffiliateStarRating.bindData(locationId, LocationStarListView.Data(it.toDouble()))
        } ?: run {
            binding.vLocationAffiliateStarRating.isVisible = false
        }
    }

    private fun setupLocationAffiliateAccommodationType(data: Data) {
        data.locationAffiliateAccommodationType?.let {
            binding.tvLocationAffiliateAccommodationType.isVisible = true
            binding.tvLocationAffiliateAccommodationType.text = it
        } ?: run {
            binding.tvLocationAffiliateAccommodationType.isVisible = false
        }
    }

    private fun setupLocationAffiliateCity(data: Data) {
        data.locationAffiliateCity?.let {
            binding.tvLocationAffiliateCity.isVisible = true
            binding.tvLocationAffiliateCity.text = it
        } ?: run {
            binding.tvLocationAffiliateCity.isVisible = false
        }
    }

    private fun setupLocationAffiliateRoomPrice(data: Data) {
        // The label and the price are toggled together, so the label never shows without a price.
        data.locationAffiliateRoomPrice?.let { price ->
            binding.tvLocationAffiliateRoomPriceLabel.isVisible = true
            binding.tvLocationAffiliateRoomPrice.isVisible = true
            // The number is first formatted by formatNumber and then inserted into the
            // affiliate__price_baht string resource.
            binding.tvLocationAffiliateRoomPrice.text = context.getString(R.string.affiliate__price_baht, price.toDouble().formatNumber())
        } ?: run {
            binding.tvLocationAffiliateRoomPriceLabel.isVisible = false
            binding.tvLocationAffiliateRoomPrice.isVisible = false
        }
    }

    private fun setupLocationAffiliateSource(data: Data) {
        // Only traveloka shows an icon. A null or any other source hides it, so a reused card does
        // not keep the previous logo.
        when (data.locationAffiliateSource) {
            AffiliateHotelSource.traveloka -> {
                binding.ivLocationAffiliateSource.isVisible = true
                binding.ivLocationAffiliateSource.setImageDrawable(ContextCompat.getDrawable(context, 2131231223))
            }
            else -> {
                binding.ivLocationAffiliateSource.isVisible = false
            }
        }
    }

    /**
     * Every helper sets both the shown and the hidden state, so rebinding a reused view overwrites
     * everything the last item set.
     */
    override fun updateData(id: String, data: Data) {
        setupLocationAffiliatePhoto(data)
        setupLocationAffiliateName(data)
        setupLocationAffiliateCity(data)
        setupAccommodationAndRating(id, data)
        setupLocationAffiliateRoomPrice(data)
        setupLocationAffiliateSource(data)
    }

    override fun onViewRecycled() {
        binding.vLocationAffiliatePhoto.onViewRecycled()
    }

    /**
     * Only the id, name and statTarget are required. Each nullable field hides its matching view
     * when it is null.
     */
    data class Data(
            val locationAffiliateId: String,
            val locationAffiliatePhoto: PhotoInfo?,
            val locationAffiliateName: String,
            val locationAffiliateStarRating: Double?,
            val locationAffiliateAccommodationType: String?,
            val locationAffiliateCity: String?,
            val locationAffiliateRoomPrice: Double?,
            val locationAffiliateSource: AffiliateHotelSource?,
            val locationAffiliateUrl: String?,
            override val statTarget: String
    ) : ViewData

    interface AffiliateListener {
        fun onAffiliateSelected(affiliateUrl: String)
    }
}
