package app.location.picker

import android.location.Location

/**
 * What the location tag screen tells its view model: whether a location may be created, the name
 * typed, the location to resolve, the device's location and its fetching, and the pick.
 */
interface LocationPresenter {
    fun setCanCreateLocation(canCreateLocation: Boolean)

    fun onLocationSelected(locationId: String)

    suspend fun updateCurrentLocation(currentLocation: Location?)

    suspend fun setFetchingLocation(isFetching: Boolean)

    fun onCreateLocationNameChanged(input: String?)

    fun resolveLocationId(locationId: String)
}
