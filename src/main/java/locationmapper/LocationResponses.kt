package locationmapper

import app.coroutine.context.ApolloResponse
import app.feed12.LocationFragment
import app.graphql3.LocationWatcherQuery
import app.location.LocationMapper

/**
 * What the location picker (app.util2.LocationViewModel) reads from a prepared location and from the
 * location answer of LocationRepository.getLocation.
 */
fun LocationFragment.toLocationId(): String = LocationMapper.toLocationId(this)

private fun ApolloResponse<*>.location(): LocationFragment? =
    (data as? LocationWatcherQuery.Data)?.location?.locationFragment

/** The location's name; empty when the answer holds no location. */
fun ApolloResponse<*>.toLocationDetailName(): String = location()?.locationShortFragment?.name.orEmpty()

/** Null when the answer holds no location or the location has no coordinate. */
fun ApolloResponse<*>.toLocationLat(): Double? = location()?.locationShortFragment?.coordinate?.latitude

fun ApolloResponse<*>.toLocationLng(): Double? = location()?.locationShortFragment?.coordinate?.longitude
