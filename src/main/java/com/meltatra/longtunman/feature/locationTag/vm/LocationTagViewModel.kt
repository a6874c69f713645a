/*
 * Builds the item list for a location-tagging screen from the repository's results, the device's
 * current location, a name typed for creating a location, and a location picked by id. Two
 * collectors started in init turn changes to the current location and the typed name into
 * repository requests, setting loadingState around each one. pages combines the repository's
 * results with the selected location and rebuilds the whole list on each emission. Search results
 * become one flat group. Nearby results become recent, nearby and optional create groups, unless a
 * location has been selected, in which case only that location is shown as current.
 */
package com.meltatra.longtunman.feature.locationTag.vm

import android.location.Location
import app.location.LocationMapper
import androidx.lifecycle.viewModelScope
import ax.LocationTagAdapter.ItemType
import bx.LocationCreator.CreatingType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import app.analytics2.LocationRepository
import dx.LocationTagRepository
import dx.RecentLocationSaveRepository
import ex.CreateLocationItemView.CreateLocationContent
import ex.HeaderItemView.HeaderContent
import ex.LocationItemView.LocationContent
import ex.NearbyPlaceholderView.PlaceholderContent
import f3.ApiClient
import fx.LocationTagActions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel
import pm.ListItemModel
import r3.LocationData
import r3.NearbyEmpty
import r3.NearbyItem
import r3.NearbyLocation
import app.stat2.SinkManager
import vm.BaseViewModel
import vm.EmptyStateViewModel

class LocationTagViewModel(
    private val locationRepository: LocationRepository,
    private val recentLocationSaveRepository: RecentLocationSaveRepository,
    private val locationTagRepository: LocationTagRepository,
    sinkManager: SinkManager,
) : BaseViewModel(locationTagRepository, sinkManager), LocationTagActions {
    /**
     * A plain field, not a flow, so calling setCreating does not rebuild pages by itself; the
     * create group appears or disappears only on the next emission of results or selectedLocation.
     */
    private var isCreating = false

    /**
     * Null until updateCurrentLocation supplies a fix; while it is null, buildLocationItems shows
     * a placeholder instead of nearby results.
     */
    private val currentLocation = MutableStateFlow<Location?>(null)
    /**
     * A StateFlow emits its initial null to collectors, so at startup the second collector sends a
     * CurrentLocation request with whatever currentLocation holds at that moment.
     */
    private val createLocationName = MutableStateFlow<String?>(null)
    /**
     * Set only by onLocationIdSelected in this class; once it is non-null, every Nearby result is
     * rendered as that single current location.
     */
    private val selectedLocation = MutableStateFlow<LocationData?>(null)

    // A selected location replaces the recent/nearby lists; search results are shown as they are.
    override val pages =
        combine(selectedLocation, locationTagRepository.results) { location, result ->
            when (result) {
                is LocationTagRepository.Result.Search -> {
                    buildSearchItems(result.items)
                }
                is LocationTagRepository.Result.Nearby -> {
                    if (location == null) {
                        buildLocationItems(result.recent, result.nearby)
                    } else {
                        buildCurrentItems(location)
                    }
                }
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList(),
        )

    init {
        with(viewModelScope) {
            launch {
                // collectLatest cancels a request still running when a newer location arrives,
                // which skips that run's reset of loadingState; the newer run then sets it again.
                currentLocation.collectLatest {
                    // Null locations send no request; updateCurrentLocation clears loadingState
                    // itself for that case.
                    if (it == null) return@collectLatest
                    loadingState.value = true
                    locationTagRepository.request(LocationTagRepository.Request.CurrentLocation(it))
                    loadingState.value = false
                }
            }
            launch {
                createLocationName.collectLatest {
                    loadingState.value = true
                    // A null or blank name, such as "  ", falls back to a CurrentLocation request
                    // and brings back the recent/nearby lists; any other name sends a Search.
                    if (it.isNullOrBlank()) {
                        locationTagRepository.request(LocationTagRepository.Request.CurrentLocation(currentLocation.value))
                    } else {
                        locationTagRepository.request(LocationTagRepository.Request.Search(it))
                    }
                    loadingState.value = false
                }
            }
        }
    }

    private fun buildLocationItems(
        recentLocations: List<LocationData>,
        nearByLocations: List<NearbyItem>,
    ): List<EmptyState> {
        val items = mutableListOf<EmptyState>()

        // The recent header and group are added together, and only when there is at least one
        // recent location.
        if (recentLocations.isNotEmpty()) {
            items.add(
                ListItemModel(
                    id = "HEADER_GROUP_RECENT_ID",
                    type = ItemType.HEADER,
                    data =
                        HeaderContent(
                            titleRes = R.string.location__recent,
                            statTarget = "::NoStatTarget::",
                        ),
                ),
            )
            val recent = recentLocations.map { it.toLocationItem(isCurrentLocation = false) }
            items.add(ListGroupModel(id = "GROUP_RECENT_ID", items = recent))
        }

        // Without a device location, a single placeholder item fills the nearby group, and no
        // nearby header is added.
        if (currentLocation.value == null) {
            val nearby =
                listOf(
                    ListItemModel(
                        id = "LOCATION_NEARBY",
                        type = ItemType.LOCATION_NEARBY,
                        data = PlaceholderContent(statTarget = "::NoStatTarget::"),
                    ),
                )
            items.add(ListGroupModel(id = "GROUP_NEARBY_ID", items = nearby))
        } else {
            // With a location but no nearby results, only the nearby header is added, with no
            // group beneath it.
            if (nearByLocations.isNotEmpty()) {
                items.add(
                    ListItemModel(
                        id = "HEADER_GROUP_NEARBY_ID",
                        type = ItemType.HEADER,
                        data =
                            HeaderContent(
                                titleRes = R.string.location__nearby,
                                statTarget = "::NoStatTarget::",
                            ),
                    ),
                )
                // mapNotNull drops NearbyEmpty entries, so this group can be empty even when
                // nearByLocations is not.
                val nearby = nearByLocations.mapNotNull { it.toLocationItem() }
                items.add(ListGroupModel(id = "GROUP_NEARBY_ID", items = nearby))
            } else {
                items.add(
                    ListItemModel(
                        id = "HEADER_GROUP_NEARBY_ID",
                        type = ItemType.HEADER,
                        data =
                            HeaderContent(
                                titleRes = R.string.location__nearby,
                                statTarget = "::NoStatTarget::",
                            ),
                    ),
                )
            }
        }

        // The create group always goes last and reads the name currently held in
        // createLocationName, not the name in effect when the results were requested.
        if (isCreating) {
            items.add(
                ListGroupModel(
                    id = "GROUP_CREATE_ID",
                    items =
                        listOf(
                            ListItemModel(
                                id = "CREATE_LOCATION",
                                type = ItemType.CREATE_LOCATION,
                                content =
                                    CreateLocationContent(
                                        name = createLocationName.value,
                                        statTarget = "::NoStatTarget::",
                                    ),
                            ),
                        ),
                ),
            )
        }
        return items
    }

    private fun buildSearchItems(searchLocations: List<NearbyItem>): List<EmptyState> {
        val items = mutableListOf<EmptyState>()
        // An empty search adds no group, so with isCreating false the method returns an empty
        // list.
        if (searchLocations.isNotEmpty()) {
            items.add(ListGroupModel(id = "GROUP_SEARCH_ID", items = searchLocations.mapNotNull { it.toLocationItem() }))
        }

        if (isCreating) {
            items.add(
                ListGroupModel(
                    id = "GROUP_CREATE_ID",
                    items =
                        listOf(
                            ListItemModel(
                                id = "CREATE_LOCATION",
                                type = ItemType.CREATE_LOCATION,
                                content =
                                    CreateLocationContent(
                                        name = createLocationName.value,
                                        statTarget = "::NoStatTarget::",
                                    ),
                            ),
                        ),
                ),
            )
        }
        return items
    }

    /**
     * Returns a header and a one-item group whose item is flagged isCurrentLocation = true;
     * recent, nearby and create items are left out.
     */
    private fun buildCurrentItems(locationFragment: LocationData): List<EmptyState> {
        return listOf(
            ListItemModel(
                id = "HEADER_GROUP_CURRENT_ID",
                type = ItemType.HEADER,
                data =
                    HeaderContent(
                        titleRes = R.string.location__current,
                        statTarget = "::NoStatTarget::",
                    ),
            ),
            ListGroupModel(
                id = "GROUP_CURRENT_ID",
                items = listOf(locationFragment.toLocationItem(isCurrentLocation = true)),
            ),
        )
    }

    /**
     * Returns null for NearbyEmpty so that callers using mapNotNull skip it.
     */
    private fun NearbyItem.toLocationItem(): ListItemModel? =
        when (this) {
            is NearbyEmpty -> null
            is NearbyLocation -> location.fragments.locationFragment.toLocationItem(isCurrentLocation = false)
        }

    /**
     * The same LocationMapper.locationId value serves as the list item id and as the content's
     * locationId.
     */
    private fun LocationData.toLocationItem(isCurrentLocation: Boolean): ListItemModel =
        ListItemModel(
            id = LocationMapper.locationId(this),
            type = ItemType.LOCATION_TAG,
            data =
                LocationContent(
                    locationId = LocationMapper.locationId(this),
                    isVerified = isVerified,
                    isCurrentLocation = isCurrentLocation,
                    url = LocationMapper.photo(this),
                    address = LocationMapper.address(this),
                    statTarget = statTarget,
                    detail = LocationMapper.detail(this),
                ),
        )

    /**
     * Passes the type straight to the repository; pages changes only if the repository then emits
     * new results.
     */
    fun updateCreatingType(creatingType: CreatingType) {
        locationTagRepository.setCreatingType(creatingType)
    }

    /**
     * Saves in the background without waiting and leaves selectedLocation and pages as they are.
     */
    override fun onRecentLocationSelected(locationId: String) {
        viewModelScope.launch {
            recentLocationSaveRepository.save(locationId)
        }
    }

    override fun setCreating(isCreating: Boolean) {
        this.isCreating = isCreating
    }

    /**
     * The second collector in init reacts to this value; a StateFlow ignores a value equal to the
     * current one, so setting the same name twice sends one request.
     */
    override fun setCreateLocationName(name: String?) {
        viewModelScope.launch {
            createLocationName.value = name
        }
    }

    /**
     * Writes loadingState directly, and either collector in init can overwrite it when its request
     * starts or ends.
     */
    override suspend fun setFetchingLocation(isFetchLocation: Boolean) {
        loadingState.value = isFetchLocation
    }

    override fun onLocationIdSelected(locationId: String) {
        viewModelScope.launch {
            // Success stores the location, which switches Nearby results to the current-location
            // view; Failure goes to handleError; any other result is ignored.
            when (val result = locationRepository.getLocation(locationId)) {
                is ApiClient.Result.Success -> {
                    selectedLocation.value = result.value
                }
                is ApiClient.Result.Failure -> {
                    handleError(result.error)
                }
                else -> {}
            }
        }
    }

    override suspend fun updateCurrentLocation(location: Location?) {
        // The currentLocation collector skips nulls and would never clear the loading flag, so it
        // is cleared here.
        if (location == null) {
            loadingState.value = false
        }
        currentLocation.value = location
    }

    /**
     * A single EMPTY item with an image and title, and with no subtitle or button.
     */
    override fun createEmptyState(): EmptyState {
        return ListItemModel(
            id = "EMPTY_ID",
            type = ItemType.EMPTY,
            data =
                EmptyUITemplateView.EmptyTemplateConfig(
                    emptyImage = R.drawable.img_100_solid_no_results,
                    emptyTitle = R.string.all__empty_title,
                    emptySubTitle = null,
                    buttonTitle = null,
                ),
        )
    }

    abstract class Base : EmptyStateViewModel()
}
