/*
 * Builds the map state for a location detail screen: it loads one location and its related
 * locations, then exposes them as map markers with the selected one marked active. loadLocation
 * fills the private flows locationId, locationFragments and markers, and their combination drives
 * visibleLocations. Marker images start as pixelated placeholders from PixelateCache. The screen
 * then downloads the real photo for each entry that carries DownloadImageInfo and hands the
 * drawable back through putDownloadedImage, which swaps the placeholder and clears that entry's
 * download request. Load errors arrive on getSelectedLocation as a ValidationState.
 */
package com.meltatra.longtunman.feature.locationDetail.viewModel

import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotix.util.photo.PhotoInfo
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.view.map.MarkerMapView
import com.meltatra.longtunman.view.map.marker.MapMarker
import app.error.ErrorInfo
import app.feed12.LocationShortFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.extractId
import app.article.preview.toPhotoInfo
import app.graphql4.GraphqlClient as ApiClient
import pixelate.PixelateCache
import locationprepare.LocationPrepareRepository
import app.analytics2.LocationRepository
import validation.ValidationState
import validation.ValidationStateFactory

class LocationDetailViewModel(
    private val repository: LocationRepository,
    private val locationPrepareRepository: LocationPrepareRepository,
) : ViewModel() {
    /**
     * Stays null until loading fails. Each failure path in loadLocation emits a ValidationState
     * built from the error here.
     */
    private val selectedLocation = MutableStateFlow<ValidationState?>(null)
    /**
     * The empty string means nothing is selected yet; _visibleLocations filters blank ids out, so
     * no markers appear before the first id is set.
     */
    private val locationId = MutableStateFlow("")
    /**
     * The loaded center location comes first, followed by its related locations, in the order
     * loadLocation builds them.
     */
    private val locationFragments = MutableStateFlow(emptyList<LocationData>())

    // Marker images by location id: pixelated placeholders or downloaded photos
    private val markers = MutableStateFlow(emptyMap<String, MapMarker.MarkerImage.Loaded>())

    /**
     * Emits the LocationData whose id matches the current locationId, or null while no match
     * exists, for example before loading or after an id outside the list is selected.
     */
    val locationMarkers =
        locationId
            .combine(locationFragments) { locationId, locationList ->
                locationList.find {
                    it.locationShortFragment.id == locationId
                }
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), null)

    /**
     * combine emits only after every source has a value, so the blank-id filter holds this list
     * back until an id is set. It recomputes whenever the selection, the location list or the
     * image cache changes.
     */
    private val _visibleLocations =
        combine(
            locationId.filterNot { it.isBlank() },
            locationFragments,
            markers,
        ) { selectedLocationId, locations, cachedMarkers ->
            locations.mapNotNull { location ->
                val coordinates = location.locationShortFragment.coordinates ?: return@mapNotNull null
                // Only the marker whose id equals the selected id is ACTIVE. For ids "a" and "b"
                // with "b" selected, "b" is ACTIVE and "a" is NORMAL. A location whose coordinates
                // are null is dropped from the list entirely.
                val marker =
                    MarkerMapView.Marker(
                        id = location.locationShortFragment.id,
                        info =
                            MarkerMapView.MarkerInfo(
                                markerImage =
                                    MapMarker.MarkerImage(
                                        drawable = cachedMarkers[location.locationShortFragment.id],
                                        name = location.locationShortFragment.name,
                                    ),
                                state =
                                    if (location.locationShortFragment.id == selectedLocationId) {
                                        MarkerMapView.MarkerState.ACTIVE
                                    } else {
                                        MarkerMapView.MarkerState.NORMAL
                                    },
                                statTarget = location.statTarget,
                            ),
                        position =
                            LatLng(
                                coordinates.lat,
                                coordinates.lng,
                            ),
                    )
                // Only locations still showing the pixelated placeholder need their photo downloaded
                val downloadImageInfo =
                    run {
                        // The photo is requested only while the cached image for this id has
                        // source type PIXELATE. Once putDownloadedImage stores a URL image, the
                        // next emission yields null here, so the same photo is not requested
                        // again.
                        val originalImage =
                            location.locationShortFragment.toPhotoInfo()
                        val pixelImage =
                            originalImage?.takeIf {
                                cachedMarkers[location.locationShortFragment.id]?.source?.type ==
                                    MapMarker.MarkerImage.SourceType.PIXELATE
                            }
                        pixelImage?.let {
                            Data.DownloadImageInfo(
                                url = it.photoUri.toString(),
                                locationId = location.locationShortFragment.id,
                            )
                        }
                    }
                Data(marker, downloadImageInfo)
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), emptyList())
    val visibleLocations: StateFlow<List<Data>>
        get() = _visibleLocations

    /**
     * Exposes the private flow as a read-only StateFlow, so callers cannot emit into it.
     */
    fun getSelectedLocation(): StateFlow<ValidationState?> = selectedLocation

    private val _focusPosition = MutableStateFlow<LatLng?>(null)
    /**
     * Emits the coordinates of the loaded center location, when it has any. loadLocation updates
     * it once per successful load.
     */
    val focusPositionFlow = _focusPosition.asStateFlow()

    /**
     * Reads the current snapshot, not a collection. With WhileSubscribed the value can be the
     * empty initial list when nobody is collecting, and then this returns null.
     */
    val activeLocationLatLng
        get() = _visibleLocations.value.firstOrNull { it.marker.info.state == MarkerMapView.MarkerState.ACTIVE }?.marker?.position

    /**
     * Returns null when the photo has no pixelate string or PixelateCache yields no drawable for
     * it, and then no placeholder is cached for that location.
     */
    private fun PhotoInfo.createPixelateMarker(): MapMarker.MarkerImage.Loaded? {
        val pixelateString = photoPixelateString ?: return null
        val drawable = PixelateCache.getDrawable(pixelateString) ?: return null
        return MapMarker.MarkerImage.Loaded(
            drawable = drawable,
            source =
                MapMarker.MarkerImage.Source(
                    type = MapMarker.MarkerImage.SourceType.PIXELATE,
                    value = photoPixelateString!!,
                ),
        )
    }

    /**
     * An entry already in the cache is kept, so a downloaded URL image is never replaced by a
     * placeholder on reload. Only ids without an entry get a new pixelated marker.
     */
    private suspend fun cacheLocationMarkers(rawLocations: List<LocationData>) {
        markers.update { currentCache ->
            currentCache.toMutableMap().apply {
                rawLocations.forEach {
                    val marker =
                        get(it.locationShortFragment.id)
                            ?: it.locationShortFragment
                                .toPhotoInfo()
                                ?.createPixelateMarker()
                    marker?.let { marker ->
                        put(it.locationShortFragment.id, marker)
                    }
                }
            }.toMap()
        }
        // The cache is updated before the list is emitted, so the new locations are combined with
        // their placeholders already present.
        locationFragments.emit(rawLocations)
    }

    /**
     * When isCrossModule is false, the given id is first resolved through
     * locationPrepareRepository, and the extracted id replaces it. If the response has no id, a
     * "Location Not Found" error is emitted and loading stops.
     */
    fun loadLocation(
        id: String,
        isCrossModule: Boolean,
    ) {
        viewModelScope.launch {
            var locId = id
            if (isCrossModule.not()) {
                when (val it = locationPrepareRepository.execute(locId, false)) {
                    is ApiClient.Result.Failure -> {
                        selectedLocation.emit(ValidationStateFactory.create(it.error))
                    }

                    is ApiClient.Result.Success -> {
                        locId = it.response.data?.location?.locationIdFragment?.extractId() ?: run {
                            selectedLocation.emit(ValidationStateFactory.create(ErrorInfo("Location Not Found")))
                            return@launch
                        }
                    }
                }
            }
            // This runs with the resolved id, or with the raw id when isCrossModule is true.
            val result = repository.fetchLocation(locId)
            when (result) {
                is ApiClient.Result.Failure -> {
                    selectedLocation.emit(ValidationStateFactory.create(result.error))
                }

                is ApiClient.Result.Success -> {
                    // The selection is set to the loaded id before the center is checked. It
                    // therefore stays set even when the response has no center.
                    locationId.emit(locId)
                    result.response.data.let { location ->
                        val center = location?.location?.locationShortFragment
                        if (center == null) {
                            selectedLocation.emit(
                                ValidationStateFactory.create(
                                    ErrorInfo("Location Not Found"),
                                ),
                            )
                            return@launch
                        }
                        center.coordinates?.let { coordinate ->
                            _focusPosition.emit(
                                LatLng(
                                    coordinate.lat,
                                    coordinate.lng,
                                ),
                            )
                        }
                        // Related edges whose node is null are skipped. A null relatedLocations
                        // chain gives an empty list, so only the center is cached.
                        val coordinates =
                            buildList {
                                add(
                                    LocationData(
                                        statTarget = center.statTarget,
                                        center,
                                    ),
                                )
                                addAll(
                                    location.relatedLocations
                                        ?.locations
                                        ?.edges
                                        .orEmpty()
                                        .mapNotNull {
                                            val node =
                                                it.node?.let { location ->
                                                    LocationData(
                                                        statTarget = location.statTarget,
                                                        location.location.locationShortFragment,
                                                    )
                                                }
                                            node
                                        },
                                )
                            }
                        cacheLocationMarkers(coordinates)
                    }
                }
            }
        }
    }

    /**
     * StateFlow ignores a value equal to the current one, so reselecting the same id triggers no
     * recomputation.
     */
    fun setSelectedLocationId(locationId: String) {
        this.locationId.update { locationId }
    }

    /**
     * Overwrites any entry for this id, including a placeholder, with a URL-sourced image. That
     * replacement is what stops further download requests for the location.
     */
    fun putDownloadedImage(
        locationId: String,
        source: String,
        drawable: Drawable,
    ) {
        markers.update { current ->
            current.toMutableMap().apply {
                put(
                    locationId,
                    MapMarker.MarkerImage.Loaded(
                        drawable = drawable,
                        source =
                            MapMarker.MarkerImage.Source(
                                type = MapMarker.MarkerImage.SourceType.URL,
                                value = source,
                            ),
                    ),
                )
            }
        }
    }

    /**
     * Pairs a location fragment with its statTarget, which is passed unchanged into MarkerInfo.
     */
    data class LocationData(
        val statTarget: String,
        val locationShortFragment: LocationShortFragment,
    )

    /**
     * downloadInfo is non-null only while the marker still shows its pixelated placeholder.
     */
    data class Data(
        val marker: MarkerMapView.Marker,
        val downloadInfo: DownloadImageInfo?,
    ) {
        data class DownloadImageInfo(
            val url: String,
            val locationId: String,
        )
    }
}
