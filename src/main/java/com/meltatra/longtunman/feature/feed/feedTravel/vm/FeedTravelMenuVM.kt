/*
 * Holds the travel menu's chosen slug and location as state flows and derives a nearby request
 * from them. setSlug and setLocation write the two inputs, and nearbyFlow emits UpdateNearByData
 * only once both are non-null, otherwise null. The derived flow is shared in viewModelScope while
 * collected, stays active five seconds after the last collector leaves, and starts at null.
 */
package com.meltatra.longtunman.feature.feed.feedTravel.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class FeedTravelMenuVM : ViewModel() {
    private val slugFlow = MutableStateFlow<String?>(null)
    private val locationFlow = MutableStateFlow<TravelLocation?>(null)

    private val nearbyFlow = combine(slugFlow, locationFlow) { slug, location ->
        if (slug == null || location == null) return@combine null
        UpdateNearByData(location, slug)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000), null)

    /**
     * Exposed read-only, so callers can only change the location through setLocation.
     */
    fun getLocationFlow() = locationFlow.asStateFlow()
    fun getNearbyFlow() = nearbyFlow

    fun setLocation(location: TravelLocation) {
        locationFlow.value = location
    }

    fun setSlug(slug: String) {
        slugFlow.value = slug
    }

    data class UpdateNearByData(val location: TravelLocation, val slug: String)

    /**
     * Every variant supplies latitude and longitude; only Location also carries a name.
     */
    sealed class TravelLocation {
        abstract val latitude: Double
        abstract val longitude: Double

        data class Location(val name: String, override val latitude: Double, override val longitude: Double) : TravelLocation()
        data class LatLng(override val latitude: Double, override  val longitude: Double) : TravelLocation()
        data class Default(override val latitude: Double, override  val longitude: Double) : TravelLocation()
        data class Current(override val latitude: Double, override  val longitude: Double) : TravelLocation()
    }
}
