/*
 * Loads a location with its nearby points of interest and turns them into map marker data.
 * requestLocation may first resolve the id through a preparation call. It then loads a page for
 * the id, sets the selected id and a pending camera position, and passes the location list to
 * cacheLocationPhotos. That method fills the photo map before publishing the list. markers
 * combines the selected id, the list and the photo map, and putDownloadImage stores downloaded
 * drawables that replace pixelated placeholders. Failures are reported through
 * selectedLocationIdFlow.
 */
package location.marker

import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotix.util.photo.PhotoInfo
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.view.map.MarkerMapView
import com.meltatra.longtunman.view.map.marker.MarkerInfoView
import app.error.ErrorInfo
import app.feed12.LocationShortFragment
import app.graphql3.LocationPrepareMutation
import app.graphql3.SearchLocationPoiQuery
import app.coroutine.context.ApolloResponse
import app.fragments.PhotoImageLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.location.LocationMapper
import app.location.LocationMapper as LocationMapper2
import app.graphql4.GraphqlClient
import app.async.AsyncAction
import app.async.PaginatedPhotoList
import app.paging.Resources2 as Resource
import app.paging.Resources2

class LocationMarkerViewModel(
    private val repositoryImpl: PaginatedPhotoList,
    private val locationPrepareRepositoryImpl: AsyncAction
) : ViewModel() {

    /**
     * Every emit in this class sets an error resource, so this stays null until some step of
     * requestLocation fails.
     */
    private val selectedLocationId = MutableStateFlow<Resource<*>?>(null)

    /**
     * Starts empty, and markers ignores blank ids, so no markers appear until a non-blank id is
     * set.
     */
    private val locationId = MutableStateFlow("")

    private val locations = MutableStateFlow<List<LocationData>>(emptyList())

    /**
     * Keyed by location id and kept across requests, so a URL photo stored by putDownloadImage
     * outlives later calls to cacheLocationPhotos.
     */
    private val downloadedImages =
        MutableStateFlow<Map<String, MarkerInfoView.MarkerData.MarkerPhoto>>(emptyMap())

    /**
     * Null while the id matches no loaded location; WhileSubscribed(5000) keeps the upstream
     * running five seconds after the last collector leaves.
     */
    val selectedLocation = combine(
        locationId,
        locations
    ) { locationId, locations ->
        locations.firstOrNull { it.locationShortFragment.id == locationId }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val pendingLocation = MutableStateFlow<LatLng?>(null)
    val pendingLocationState = pendingLocation.asStateFlow()

    /**
     * Because of the blank filter, combine does not emit until a non-blank id arrives, and the
     * value stays the initial empty list until then.
     */
    val markers = combine(
        locationId.filter { it.isNotBlank() },
        locations,
        downloadedImages
    ) { locationId, locations, downloads ->
        locations.mapNotNull {
            // Locations without a coordinate get no marker at all.
            val coordinate = it.locationShortFragment.coordinate ?: return@mapNotNull null
            val photo: MarkerInfoView.MarkerData.MarkerPhoto? = downloads[it.locationShortFragment.id]
            // Stays null when the location has no cached photo or its photo already came from a
            // URL, so only a pixelated placeholder leads to a download request.
            var downloadImageInfo: Data.DownloadImageInfo? = null
            val photoInfo = LocationMapper2.toPhotoInfo(it.locationShortFragment)
            if (photoInfo != null) {
                // Only a pixelated placeholder asks for the full photo to be downloaded
                if (photo?.source?.type == MarkerInfoView.MarkerData.SourceType.PIXELATE) {
                    downloadImageInfo = Data.DownloadImageInfo(
                        url = photoInfo.photoUri.toString(),
                        locationId = it.locationShortFragment.id
                    )
                }
            }

            // For example, with id "a" and locations a and b, a becomes ACTIVE and b NORMAL.
            val markerType = when (it.locationShortFragment.id) {
                locationId -> MarkerMapView.MarkerType.ACTIVE
                else -> MarkerMapView.MarkerType.NORMAL
            }

            Data(
                marker = MarkerMapView.Data(
                    id = it.locationShortFragment.id,
                    markerData = MarkerMapView.MarkerData(
                        data = MarkerInfoView.MarkerData(
                            photo = photo,
                            title = it.locationShortFragment.name
                        ),
                        type = markerType,
                        statTarget = it.statTarget
                    ),
                    latLng = LatLng(coordinate.latitude, coordinate.longitude)
                ),
                downloadInfo = downloadImageInfo
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())


    /**
     * When isLocal is true the id is loaded as given; otherwise a preparation call maps it to the
     * id that is loaded.
     */
    fun requestLocation(id: String, isLocal: Boolean) {
        viewModelScope.launch {
            var errorAction: ErrorInfo?
            val locationIdToLoad = when (isLocal) {
                true -> id
                else -> {
                    val result = locationPrepareRepositoryImpl.execute(id, false) as GraphqlClient.Result<ApolloResponse<*>>
                    when (result) {
                        is GraphqlClient.Result.Failure -> {
                            errorAction = result.error
                            val resource = Resources2.error<Nothing>(errorAction)
                            selectedLocationId.emit(resource)
                            // The given id is still loaded after a failed preparation
                            id
                        }

                        is GraphqlClient.Result.Success ->
                            (result.response.data as LocationPrepareMutation.Data?)?.data?.locationFragment
                                ?.let { LocationMapper.toLocationId(it) } ?: run {
                                // A successful preparation without a location fragment ends the
                                // request here, leaving the id, list and camera position
                                // unchanged.
                                selectedLocationId.emit(Resources2.error<Nothing>(ErrorInfo("Location Not Found")))
                                return@launch
                            }
                    }
                }
            }

            // A failed page load emits an error and stops before the selected id changes.
            val results = repositoryImpl.loadPage(locationIdToLoad) as GraphqlClient.Result<ApolloResponse<*>>
            val success = when (results) {
                is GraphqlClient.Result.Failure -> {
                    errorAction = results.error
                    selectedLocationId.emit(Resources2.error<Nothing>(errorAction))
                    return@launch
                }

                is GraphqlClient.Result.Success -> results
            }

            // Set before the result is checked, so a missing location still moves the selected id
            // while the old list stays in place.
            locationId.emit(locationIdToLoad)

            val data = success.response.data as SearchLocationPoiQuery.Data?
            val selectedLocation = data?.location?.locationShortFragment
            if (selectedLocation == null) {
                selectedLocationId.emit(
                    Resources2.error<Nothing>(
                        ErrorInfo("Location Not Found")
                    )
                )
                return@launch
            }
            // Without a coordinate, the previous pending position is left as it was.
            selectedLocation.coordinate?.let {
                pendingLocation.emit(
                    LatLng(it.latitude, it.longitude)
                )
            }
            // The selected location always comes first, followed by the nearby results in response
            // order.
            val locations = mutableListOf(
                LocationData(
                    statTarget = selectedLocation.stat_target,
                    locationShortFragment = selectedLocation
                )
            )
            val nearbyLocations =
                data?.search_location_poi?.range?.data?.mapNotNull {
                    // Search items that are not location points of interest are skipped.
                    val fragment = it.onSearchItemLocationPOI ?: return@mapNotNull null
                    LocationData(
                        statTarget = fragment.stat_target,
                        locationShortFragment = fragment.location.locationShortFragment
                    )
                } ?: emptyList()
            locations.addAll(nearbyLocations)
            // Photos are cached before the list is published, so the first marker pass for the new
            // list already sees the placeholders.
            cacheLocationPhotos(locations)
        }
    }

    val selectedLocationIdFlow: StateFlow<Resource<*>?>
        get() = selectedLocationId

    /**
     * StateFlow ignores a value equal to the current one, so setting the same id again does not
     * recompute the markers.
     */
    fun setLocationId(locationId: String) {
        this.locationId.update { locationId }
    }

    /**
     * Reads the last cached markers value, which stays empty until markers has been collected, and
     * returns null when no marker is active.
     */
    fun getActiveMarkerPosition(): LatLng? {
        return markers.value.firstOrNull { it.marker.markerData.type == MarkerMapView.MarkerType.ACTIVE }?.marker?.latLng
    }

    /**
     * Returns null when the photo has no pixelated string or the string does not decode into a
     * drawable.
     */
    private fun toMarkerImage(photo: PhotoInfo): MarkerInfoView.MarkerData.MarkerPhoto? {
        val photoByteString = photo.photoPixelateString ?: return null
        val image = PhotoImageLoader.decodeBase64Drawable(photoByteString) ?: return null
        return MarkerInfoView.MarkerData.MarkerPhoto(
            drawable = image,
            source = MarkerInfoView.MarkerData.Source(
                type = MarkerInfoView.MarkerData.SourceType.PIXELATE,
                source = photoByteString
            )
        )
    }

    /**
     * An entry that already exists wins over a new placeholder. For example, a URL photo stored
     * for id "a" is kept, and only ids without an entry get a decoded pixelated image.
     */
    private suspend fun cacheLocationPhotos(locationFragments: List<LocationData>) {
        downloadedImages.update {
            val mutableMap = it.toMutableMap()
            for (fragment in locationFragments) {
                val photo = mutableMap[fragment.locationShortFragment.id]
                    ?: LocationMapper2.toPhotoInfo(fragment.locationShortFragment)?.let(::toMarkerImage)
                photo?.let {
                    mutableMap[fragment.locationShortFragment.id] = photo
                }
            }
            mutableMap.toMap()
        }
        locations.emit(locationFragments)
    }

    /**
     * Overwrites any entry for the id with a URL-typed photo, which stops markers from asking
     * again to download it.
     */
    fun putDownloadImage(locationId: String, source: String, drawable: Drawable) {
        downloadedImages.update {
            it.toMutableMap().apply {
                this[locationId] = MarkerInfoView.MarkerData.MarkerPhoto(
                    drawable = drawable,
                    source = MarkerInfoView.MarkerData.Source(
                        type = MarkerInfoView.MarkerData.SourceType.URL,
                        source = source
                    )
                )
            }
        }
    }

    /**
     * Pairs one map marker with an optional request to download its full photo.
     */
    data class Data(
        val marker: MarkerMapView.Data,
        val downloadInfo: DownloadImageInfo?
    ) {
        data class DownloadImageInfo(
            val url: String,
            val locationId: String
        )
    }

    /**
     * Joins a location fragment with the stat target from the query item it came from.
     */
    data class LocationData(
        val statTarget: String,
        val locationShortFragment: LocationShortFragment
    )
}
