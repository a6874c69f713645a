/*
 * Turns the device location and the typed location name into search requests on the location
 * store, then turns the store's results into the rows of a location picker list.
 * updateCurrentLocation feeds nearByLocations and onCreateLocationNameChanged feeds
 * createLocationName. A collector started in init watches each of these and calls updateSearch,
 * wrapping each call in loadingState true and false. itemsFlow combines the store's locations with
 * searchQuery and picks one of three builders: recent plus nearby, keyword search, or the single
 * current location that resolveLocationId filled in. The builders also read canCreateLocation and
 * the current values of both state flows when they run.
 */
package app.location.picker

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.base.ActionEvent
import app.base.RepositoryViewModel
import app.feed.dao.SyteVanItemContent
import app.feed12.LocationFragment
import app.feed12.OtherSearchItemLocationFragment
import app.feed12.SearchItemLocationPOIFragment
import app.feed12.SearchLocationItem
import app.graphql4.GraphqlClient
import app.location.view2.LocationCreateView
import app.location.view2.LocationProfileView
import app.location.view2.LocationRequestView
import app.location.view2.LocationTitleView
import app.search4.LocationSearchStore
import app.stat2.SinkManager
import app.search4.PhotoDetailUseCase
import app.search4.PhotoLoader
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import locationext.locationId
import locationext.name
import locationext.photo
import locationext.statTarget
import locationext.isLocal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import locationtag.LocationTagFragment
import my.LocationListAdapter
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup

/**
 * locationRepository loads a location by id for resolveLocationId. recentLocationSaveRepository is
 * called when a location is selected. locationTagRepository takes the search requests, supplies
 * the result flow and is also handed to the base class.
 */
class LocationPickerViewModel(
    private val locationRepository: PhotoLoader,
    private val recentLocationSaveRepository: PhotoDetailUseCase,
    private val locationTagRepository: LocationSearchStore,
    sinkManager: SinkManager,
) : RepositoryViewModel(locationTagRepository, sinkManager), LocationPresenter {

    /**
     * Read only while a builder runs, so the create row can appear in the recent layout and the
     * keyword layout alike. Because it is a plain field and not a flow, changing it does not
     * rebuild itemsFlow on its own; the new value shows at the next recompute.
     */
    private var canCreateLocation: Boolean = false
    /**
     * Last location reported by the device. Null means none is known yet, which makes
     * buildLocationItems show the request row in place of nearby results.
     */
    private val nearByLocations = MutableStateFlow<Location?>(null)
    /**
     * Latest text typed for a new location. Null or blank falls back to a recent search, and the
     * value becomes the keyword of the create row.
     */
    private val createLocationName = MutableStateFlow<String?>(null)
    /**
     * Location resolved by id. While it is non-null, recent-type results are replaced by this one
     * location. Nothing shown here sets it back to null.
     */
    private val searchQuery = MutableStateFlow<LocationFragment?>(null)

    /** Whether a search or a fetch of the device's location is running. */
    val loadingState = MutableStateFlow(false)

    /**
     * Both collectors start as soon as the object is built. The second one receives the initial
     * null name at once and so issues a recent search with currentLocation null, which gives the
     * list contents before anything is typed.
     */
    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished updateSearch when a newer location arrives, so
            // only the newest location's request runs to completion.
            nearByLocations.collectLatest { location ->
                if (location == null) return@collectLatest
                // Marks loading for the duration of the recent search; reset to false after
                // updateSearch returns.
                loadingState.emit(true)
                locationTagRepository.updateSearch(
                    LocationSearchStore.SearchRequest.RecentSearchRequest(
                        currentLocation = location
                    )
                )
                loadingState.emit(false)
            }
        }

        viewModelScope.launch {
            createLocationName.collectLatest {
                loadingState.emit(true)
                // Whitespace-only text such as "  " is treated like null and returns to the recent
                // view. That view uses whatever device location is stored at that moment, which
                // may still be null.
                if (it.isNullOrBlank()) {
                    locationTagRepository.updateSearch(
                        LocationSearchStore.SearchRequest.RecentSearchRequest(
                            currentLocation = nearByLocations.value
                        )
                    )
                } else {
                    locationTagRepository.updateSearch(
                        LocationSearchStore.SearchRequest.KeywordSearchRequest(keyword = it)
                    )
                }
                loadingState.emit(false)
            }
        }
    }

    @JvmField
    val itemsFlow: StateFlow<List<SyteVanItemContent>> = combine(
        searchQuery,
        locationTagRepository.locations
    ) { locationQuery, searchResult ->
        when (searchResult) {
            is LocationSearchStore.SearchLocationResult.RecentLocationResult -> {
                // Example: with no resolved location, a recent result holding two recent and three
                // nearby items goes to buildLocationItems. Once resolveLocationId has succeeded,
                // the same result yields only the current-location header and its row.
                if (locationQuery == null) {
                    buildLocationItems(
                        recentLocations = searchResult.recentList,
                        nearByLocations = searchResult.nearByList
                    )
                } else {
                    buildCurrentLocationItems(locationFragment = locationQuery)
                }
            }

            is LocationSearchStore.SearchLocationResult.KeywordLocationResult -> {
                // Keyword results ignore searchQuery entirely, so a resolved location does not
                // hide search matches.
                buildSearchItems(searchResult.list)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Returns the same StateFlow instance as the public field.
     */
    override fun getItemsFlow(): StateFlow<List<SyteVanItemContent>> = itemsFlow

    /**
     * Fixed empty-state row built from an icon and a title string, with the last two data fields
     * left null.
     */
    override fun getFooterItem(): SyteVanItemContent =
        ComposerItem(
            id = "EMPTY_ID",
            type = LocationListAdapter.ViewType.EMPTY,
            data = EmptyUITemplateView.EmptyUIData(
                R.drawable.icon_location_emptystate,
                R.string.all__empty_title,
                null,
                null
            )
        )

    abstract class Action : ActionEvent()

    /**
     * Forwards the creating type to the store unchanged; nothing else in this class reads it.
     */
    fun setCreatingType(creatingType: LocationTagFragment.CreatingType) {
        locationTagRepository.applyCreatingType(creatingType)
    }

    override fun setCanCreateLocation(canCreateLocation: Boolean) {
        this.canCreateLocation = canCreateLocation
    }

    /**
     * Fire-and-forget: the result of fetchPhotoDetail is not used, and the call runs in
     * viewModelScope, so it is cancelled if the scope ends first.
     */
    override fun onLocationSelected(locationId: String) {
        viewModelScope.launch {
            recentLocationSaveRepository.fetchPhotoDetail(locationId)
        }
    }

    override suspend fun updateCurrentLocation(currentLocation: Location?) {
        // A null location starts no search, because the collector skips null, so loading is
        // switched off here. For a non-null location the collector manages loading instead.
        if(currentLocation == null) {
            loadingState.emit(false)
        }
        nearByLocations.emit(currentLocation)
    }

    /**
     * Lets the caller show loading while the device location is still being fetched, before any
     * search begins.
     */
    override suspend fun setFetchingLocation(isFetching: Boolean) {
        loadingState.emit(isFetching)
    }

    /**
     * A StateFlow drops a value equal to the current one, so sending the same text twice does not
     * trigger a second search.
     */
    override fun onCreateLocationNameChanged(input: String?) {
        viewModelScope.launch {
            createLocationName.emit(input)
        }
    }

    override fun resolveLocationId(locationId: String) {
        viewModelScope.launch {
            // On success the response is stored in searchQuery as a LocationFragment, which
            // switches recent results to the current-location view. On failure the error goes to
            // sendResult from the base class and searchQuery keeps its old value.
            val result = locationRepository.loadPhoto(locationId)
            when (result) {
                is GraphqlClient.Result.Success<*> -> {
                    searchQuery.emit(result.response as LocationFragment)
                }

                is GraphqlClient.Result.Failure -> {
                    sendResult(result.error)
                }
            }

        }
    }

    /**
     * Output order: recent header with its group when there are recent items, then the nearby
     * section, then the create group. The nearby section's shape depends on the stored device
     * location, not on the nearByLocations parameter alone.
     */
    private fun buildLocationItems(
        recentLocations: List<LocationFragment>,
        nearByLocations: List<SearchLocationItem>,
    ): List<SyteVanItemContent> {
        val items: MutableList<SyteVanItemContent> = mutableListOf()

        if (recentLocations.isNotEmpty()) {
            val headerRecentItem = ComposerItem(
                id = "HEADER_GROUP_RECENT_ID",
                type = LocationListAdapter.ViewType.HEADER,
                data = LocationTitleView.Data(
                    title = R.string.location__recent,
                    statTarget = "::NoStatTarget::",
                )
            )
            items.add(headerRecentItem)

            // Each row's id is its locationId, so duplicate recent entries would produce rows with
            // the same id.
            val recentItems = recentLocations.map { fragment ->
                ComposerItem(
                    id = fragment.locationId,
                    type = LocationListAdapter.ViewType.LOCATION_TAG,
                    data = LocationProfileView.Data(
                        locationId = fragment.locationId,
                        isLocationLocal = fragment.isLocal,
                        canClose = false,
                        _locationPhoto = fragment.photo,
                        _locationName = fragment.name,
                        _locationAddress = fragment.address,
                        statTarget = fragment.statTarget
                    )
                )
            }
            items.add(HiddenGroup(id = "GROUP_RECENT_ID", items = recentItems))
        }

        // No current location yet: offer the nearby-location request item instead of nearby results
        if (this.nearByLocations.value == null) {
            val nearold = ComposerItem(
                id = "LOCATION_NEARBY",
                type = LocationListAdapter.ViewType.LOCATION_NEARBY,
                data = LocationRequestView.Data("::NoStatTarget::")
            )
            items.add(HiddenGroup(id = "GROUP_NEARBY_ID", items = listOf(nearold)))
        } else if (nearByLocations.isNotEmpty()) {
            // Reached when a device location is known and the nearby list has items.
            val headerNearbyItem = ComposerItem(
                id = "HEADER_GROUP_NEARBY_ID",
                type = LocationListAdapter.ViewType.HEADER,
                data = LocationTitleView.Data(
                    title = R.string.location__nearby,
                    statTarget = "::NoStatTarget::",
                )
            )
            items.add(headerNearbyItem)


            // Only POI entries become rows; other kinds are dropped. If every entry is of another
            // kind, the header is still added, followed by an empty group.
            val nearbyLocations = nearByLocations.mapNotNull {
                when (it) {
                    is OtherSearchItemLocationFragment -> null
                    is SearchItemLocationPOIFragment -> {
                        ComposerItem(
                            id = it.onSearchItemLocationPOI.location.locationFragment.locationId,
                            type = LocationListAdapter.ViewType.LOCATION_TAG,
                            data = LocationProfileView.Data(
                                locationId = it.onSearchItemLocationPOI.location.locationFragment.locationId,
                                isLocationLocal = it.onSearchItemLocationPOI.location.locationFragment.isLocal,
                                canClose = false,
                                _locationPhoto = it.onSearchItemLocationPOI.location.locationFragment.photo,
                                _locationName = it.onSearchItemLocationPOI.location.locationFragment.name,
                                _locationAddress = it.onSearchItemLocationPOI.location.locationFragment.address,
                                statTarget = it.onSearchItemLocationPOI.location.locationFragment.statTarget,
                            )
                        )
                    }
                    else -> null
                }
            }
            items.add(HiddenGroup(id = "GROUP_NEARBY_ID", items = nearbyLocations))
        } else {
            // A location is known but nothing is nearby: only the nearby header is added, with no
            // group after it.
            val headerNearbyItem = ComposerItem(
                id = "HEADER_GROUP_NEARBY_ID",
                type = LocationListAdapter.ViewType.HEADER,
                data = LocationTitleView.Data(
                    title = R.string.location__nearby,
                    statTarget = "::NoStatTarget::",
                )
            )
            items.add(headerNearbyItem)
        }

        // The create row comes last and carries the current typed name, which may be null.
        if (canCreateLocation) {
            val createItem = ComposerItem(
                id = "CREATE_LOCATION",
                type = LocationListAdapter.ViewType.CREATE_LOCATION,
                data = LocationCreateView.Data(
                    keyword = createLocationName.value,
                    statTarget = "::NoStatTarget::",
                )
            )
            items.add(HiddenGroup(id = "GROUP_CREATE_ID", items = listOf(createItem)))
        }
        return items
    }

    /**
     * Unlike the recent layout there is no header here. The search group is added only for a
     * non-empty list, so with no matches and creation off the result is empty.
     */
    private fun buildSearchItems(searchLocations: List<SearchLocationItem>): MutableList<SyteVanItemContent> {
        val items: MutableList<SyteVanItemContent> = mutableListOf()
        if (searchLocations.isNotEmpty()) {
            val currentItems = searchLocations.mapNotNull {
                when (it) {
                    is OtherSearchItemLocationFragment -> null
                    is SearchItemLocationPOIFragment -> {
                        ComposerItem(
                            id = it.onSearchItemLocationPOI.location.locationFragment.locationId,
                            type = LocationListAdapter.ViewType.LOCATION_TAG,
                            data = LocationProfileView.Data(
                                locationId = it.onSearchItemLocationPOI.location.locationFragment.locationId,
                                isLocationLocal = it.onSearchItemLocationPOI.location.locationFragment.isLocal,
                                canClose = false,
                                _locationPhoto = it.onSearchItemLocationPOI.location.locationFragment.photo,
                                _locationName = it.onSearchItemLocationPOI.location.locationFragment.name,
                                _locationAddress = it.onSearchItemLocationPOI.location.locationFragment.address,
                                statTarget = it.onSearchItemLocationPOI.location.locationFragment.statTarget
                            )
                        )
                    }
                    else -> null
                }
            }
            items.add(HiddenGroup(id = "GROUP_SEARCH_ID", items = currentItems))
        }

        if (canCreateLocation) {
            val createItem = ComposerItem(
                id = "CREATE_LOCATION",
                type = LocationListAdapter.ViewType.CREATE_LOCATION,
                data = LocationCreateView.Data(
                    keyword = createLocationName.value,
                    statTarget = "::NoStatTarget::",
                )
            )
            items.add(HiddenGroup(id = "GROUP_CREATE_ID", items = listOf(createItem)))
        }

        return items
    }

    /**
     * Always exactly two entries, the header and then a one-row group. This row is the only one
     * built with canClose true.
     */
    private fun buildCurrentLocationItems(locationFragment: LocationFragment): List<SyteVanItemContent> {
        val header = ComposerItem(
            id = "HEADER_GROUP_CURRENT_ID",
            type = LocationListAdapter.ViewType.HEADER,
            data = LocationTitleView.Data(
                title = R.string.location__current,
                statTarget = "::NoStatTarget::",
            )
        )
        val item = ComposerItem(
            id = locationFragment.locationId,
            type = LocationListAdapter.ViewType.LOCATION_TAG,
            data = LocationProfileView.Data(
                locationId = locationFragment.locationId,
                isLocationLocal = locationFragment.isLocal,
                canClose = true,
                _locationPhoto = locationFragment.photo,
                _locationName = locationFragment.name,
                _locationAddress = locationFragment.address,
                statTarget = locationFragment.statTarget
            )
        )
        val group = HiddenGroup(id = "GROUP_CURRENT_ID", items = listOf(item))
        return listOf(header, group)
    }
}
