/*
 * Pairs a slug and a location, each set separately, into one state flow. Both start null, so the
 * combined value stays null until both are set. After that it becomes an UpdateNearByData holding
 * the latest of each, and updates whenever either input changes.
 */
package app.names.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class NearbyViewModel : ViewModel() {

    private val slugFlow = MutableStateFlow<String?>(null)
    private val locationFlow = MutableStateFlow<Coordinates?>(null)
    private val nearByDataFlow: StateFlow<UpdateNearByData?>

    init {
        // Shared in viewModelScope and kept running for 5000 ms after the last collector leaves,
        // so brief gaps in collection don't restart it; null is the value before any collection.
        nearByDataFlow = slugFlow.combine(locationFlow) { slug, location ->
            if (location != null && slug != null) UpdateNearByData(location, slug)
            else null
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    }

    fun getLocationFlow() = locationFlow.asStateFlow()

    fun setLocation(location: Coordinates) {
        // A MutableStateFlow ignores a value equal to its current one, so setting the same
        // coordinates again emits nothing new.
        locationFlow.value = location
    }

    fun setSlug(slug: String) {
        slugFlow.value = slug
    }

    fun getNearByDataFlow() = nearByDataFlow

    data class UpdateNearByData(
        val location: Coordinates, val slug: String
    )

    sealed class Coordinates {
        abstract val latitude: Double
        abstract val longitude: Double

        data class Current(override val latitude: Double, override val longitude: Double) :
            Coordinates()

        data class Default(override val latitude: Double, override val longitude: Double) :
            Coordinates()

        data class Location(
            val name: String,
            override val latitude: Double,
            override val longitude: Double,
        ) : Coordinates()

        data class LatLng(override val latitude: Double, override val longitude: Double) :
            Coordinates()
    }
}
