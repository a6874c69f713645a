package app.search4

import android.location.Location
import app.base.Repository
import app.feed12.LocationFragment
import app.schema.SearchLocationScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import locationtag.LocationTagFragment

class LocationSearchStore(
    private val recentLocationRepository: PhotoListPager,
    private val searchLocationRepository: PhotoSearchPager,
    private val searchLocationNearByRepository: NearbyPhotoPager
) : Repository {

    private val searchState = MutableStateFlow<SearchRequest>(
        SearchRequest.RecentSearch(null)
    )

    /** Combines recent, keyword, and nearby results into search UI state. */
    val locations = combine(
        searchState,
        recentLocationRepository.stateFlow,
        searchLocationRepository.state,
        searchLocationNearByRepository.state
    ) { request, recent, search, nearBy ->
        when (request) {
            is SearchRequest.KeywordSearch -> {
                SearchLocationResult.KeywordSearchLocation(search.items)
            }

            is SearchRequest.RecentSearch -> {
                SearchLocationResult.RecentSearchLocation(
                    recentList = recent.value ?: listOf(),
                    nearByList = nearBy.items
                )
            }
        }
    }

    override val isLoading: Boolean
        get() {
            val query = searchLocationRepository.query
            // Loading is reported only for a keyword search with a non-empty query. Recent and
            // nearby loads never show as loading here.
            return !query.isNullOrEmpty() && searchLocationRepository.isLoading
        }

    override val hasMore: Boolean
        get() = false

    override suspend fun load(): Any {
        return when (searchState.value) {
            is SearchRequest.KeywordSearch -> searchLocationRepository.load()
            is SearchRequest.RecentSearch -> {
                // Nearby loads only after the recent load succeeds and a location is set. A failed
                // or still-loading recent load is returned without touching nearby.
                when (val recentLoadState = recentLocationRepository.load()) {
                    is Repository.LoadState.Failed,
                    Repository.LoadState.Loading -> recentLoadState
                    is Repository.LoadState.Successfully -> {
                        if (searchLocationNearByRepository.location != null) {
                            searchLocationNearByRepository.load()
                                ?: recentLoadState
                        } else {
                            recentLoadState
                        }
                    }
                }
            }
        }
    }

    override fun clear() {
        recentLocationRepository.clear()
        searchLocationRepository.clear()
        searchLocationNearByRepository.clear()
    }

    fun applyCreatingType(creatingType: LocationTagFragment.CreatingType) {
        val scope = when (creatingType) {
            // Posts and questions share the create scope. Both the keyword and nearby searches get
            // the same scope.
            LocationTagFragment.CreatingType.POST -> SearchLocationScope.create
            LocationTagFragment.CreatingType.QUESTION -> SearchLocationScope.create
            LocationTagFragment.CreatingType.SEARCH -> SearchLocationScope.local
        }
        searchLocationRepository.setScope(scope)
        searchLocationNearByRepository.setScope(scope)
    }

    sealed class SearchLocationResult {

        data class KeywordSearchLocation(
            val list: List<LocationFragment>
        ) : SearchLocationResult()

        data class RecentSearchLocation(
            val recentList: List<LocationFragment>,
            val nearByList: List<LocationFragment>
        ) : SearchLocationResult()
    }

    sealed class SearchRequest {
        data class KeywordSearch(
            val keyword: String
        ) : SearchRequest()

        data class RecentSearch(
            val currentLocation: Location?
        ) : SearchRequest()
    }

    suspend fun updateSearch(request: SearchRequest) {
        // The state is switched before loading, so the combined flow shows the new mode with old
        // items until the load finishes.
        searchState.value = request

        when (request) {
            is SearchRequest.KeywordSearch -> {
                // The query must be set before clearing and loading, or the load would run with
                // the previous keyword.
                searchLocationRepository.setQuery(request.keyword)
                searchLocationRepository.clear()
                searchLocationRepository.load()
            }
            is SearchRequest.RecentSearch -> {
                // Reload nearby results only when a current location is known.
                request.currentLocation?.let { location ->
                    searchLocationNearByRepository.setLocation(location)
                    searchLocationNearByRepository.clear()
                    searchLocationNearByRepository.load()
                }
            }
        }
    }
}
