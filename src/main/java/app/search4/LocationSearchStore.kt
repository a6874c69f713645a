/*
 * Drives location search by holding the current SearchRequest in a state flow and combining it
 * with the states of three pagers: recent locations, keyword search and nearby search.
 * updateSearch switches the request and triggers the matching pager, and the combined locations
 * flow then emits either a keyword result or a recent-plus-nearby result. load follows the same
 * mode split and chains the nearby load after a successful recent load, while clear resets all
 * three pagers.
 */
package app.search4

import android.location.Location
import app.base.Repository
import app.feed12.LocationFragment
import app.feed12.SearchLocationItem
import app.schema.SearchLocationScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import locationtag.LocationTagFragment

class LocationSearchStore(
    private val recentLocationRepository: PhotoListPager,
    private val searchLocationRepository: PhotoSearchPager,
    private val searchLocationNearByRepository: NearbyPhotoPager
) : Repository {

    /**
     * Starts in recent mode with no location, so nearby results stay unloaded until a request
     * carries one.
     */
    private val searchState = MutableStateFlow<SearchRequest>(
        SearchRequest.RecentSearchRequest(null)
    )

    /** Combines recent, keyword, and nearby results into search UI state. */
    val locations = combine(
        searchState,
        recentLocationRepository.stateFlow,
        searchLocationRepository.state,
        searchLocationNearByRepository.state
    ) { request, recent, search, nearBy ->
        when (request) {
            is SearchRequest.KeywordSearchRequest -> {
                // Keyword mode emits only keyword pager items; items not of type
                // SearchLocationItem are dropped.
                SearchLocationResult.KeywordLocationResult(search.items.filterIsInstance<SearchLocationItem>())
            }

            is SearchRequest.RecentSearchRequest -> {
                // If the recent pager's value is not a list, the recent list is empty rather than
                // failing.
                SearchLocationResult.RecentLocationResult(
                    recentList = (recent.value as? List<*>)?.filterIsInstance<LocationFragment>() ?: listOf(),
                    nearByList = nearBy.items.filterIsInstance<SearchLocationItem>()
                )
            }
        }
    }

    override val isLoading: Boolean
        get() {
            val query = searchLocationRepository.query
            // Only the keyword pager counts, and only with a non-empty query; recent and nearby
            // loads never report loading here.
            return !query.isNullOrEmpty() && searchLocationRepository.isLoading
        }

    override val hasMore: Boolean
        get() = false

    override suspend fun load(): Any {
        return when (searchState.value) {
            is SearchRequest.KeywordSearchRequest -> searchLocationRepository.load()
            is SearchRequest.RecentSearchRequest -> {
                // Failed or Loading from the recent pager is returned as is; after Successfully,
                // the nearby pager loads only when it has a location, and a null nearby result
                // falls back to the recent state.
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
        // POST and QUESTION share the create scope and SEARCH uses local; the recent pager gets no
        // scope.
        val scope = when (creatingType) {
            LocationTagFragment.CreatingType.POST -> SearchLocationScope.create
            LocationTagFragment.CreatingType.QUESTION -> SearchLocationScope.create
            LocationTagFragment.CreatingType.SEARCH -> SearchLocationScope.local
        }
        searchLocationRepository.setScope(scope)
        searchLocationNearByRepository.setScope(scope)
    }

    sealed class SearchLocationResult {

        data class KeywordLocationResult(
            val list: List<SearchLocationItem>
        ) : SearchLocationResult()

        data class RecentLocationResult(
            val recentList: List<LocationFragment>,
            val nearByList: List<SearchLocationItem>
        ) : SearchLocationResult()
    }

    sealed class SearchRequest {
        data class KeywordSearchRequest(
            val keyword: String
        ) : SearchRequest()

        data class RecentSearchRequest(
            val currentLocation: Location?
        ) : SearchRequest()
    }

    suspend fun updateSearch(request: SearchRequest) {
        // The state is set first so the combined flow switches mode before the loads below run.
        searchState.value = request

        when (request) {
            is SearchRequest.KeywordSearchRequest -> {
                // The query is assigned before clear and load so the reload uses the new keyword.
                searchLocationRepository.query = request.keyword
                searchLocationRepository.clear()
                searchLocationRepository.load()
            }
            is SearchRequest.RecentSearchRequest -> {
                // Reload nearby results only when a current location is known.
                request.currentLocation?.let { location ->
                    searchLocationNearByRepository.location = location
                    // The location is set before clear and load so nearby results use it; a recent
                    // request with no location reloads nothing.
                    searchLocationNearByRepository.clear()
                    searchLocationNearByRepository.load()
                }
            }
        }
    }
}
