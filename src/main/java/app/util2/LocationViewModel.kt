/*
 * Holds the map state for a location and turns a location id into a named coordinate. Callers
 * observe locationFlow, and resetLocation, setLocation and updateLocationState replace that state
 * directly. loadLocation runs in viewModelScope: for a non-local id it first resolves the id
 * through the prepare repository, then fetches the location and builds a MapState.Location.
 * Failures and missing data are written to errorState and leave the map state unchanged.
 */
package app.util2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.view.map.BaseMapView
import app.error.ErrorInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics2.LocationRepository
import locationmapper.toLocationDetailName
import locationmapper.toLocationId
import locationmapper.toLocationLat
import locationmapper.toLocationLng
import locationprepare.LocationPrepareRepository
import app.graphql4.GraphqlClient
import app.paging.Resources2 as Resource
import resource.asErrorResource

class LocationViewModel(
    private val locationRepository: LocationRepository,
    private val locationPrepareRepositoryImpl: LocationPrepareRepository,
) : ViewModel() {
    /**
     * Holds the latest failure as an error resource, and stays null until a load fails.
     */
    private val errorState = MutableStateFlow<Resource<Any>?>(null)
    /**
     * Starts as MapState.None, and every writer replaces the whole value rather than merging into
     * it.
     */
    private var locationState = MutableStateFlow<BaseMapView.MapState>(BaseMapView.MapState.None)
    val locationFlow: StateFlow<BaseMapView.MapState> = locationState.asStateFlow()

    fun resetLocation() {
        locationState.update { BaseMapView.MapState.None }
    }

    fun setLocation(initialLocation: BaseMapView.MapState) {
        locationState.update { initialLocation }
    }

    fun loadLocation(locationId: String?, isLocal: Boolean?) {
        // Both arguments are needed to pick a path, so if either is null the not-found error is
        // reported and no coroutine starts.
        if (locationId == null || isLocal == null) {
            errorState.update { ErrorInfo("Location Not Found").asErrorResource<Any>() }
            return
        }
        viewModelScope.launch {
            // Starts as the given id, and only the non-local branch replaces it with the id
            // returned by the prepare call, so a local id goes straight to getLocation.
            var lId = locationId
            if (!isLocal) {
                when (val result = locationPrepareRepositoryImpl.execute(locationId, false)) {
                    is GraphqlClient.Result.Failure -> {
                        errorState.emit(result.error.asErrorResource<Any>())
                        return@launch
                    }
                    is GraphqlClient.Result.Success -> {
                        // A success that carries no location fragment counts as not found and ends
                        // the coroutine before the second request.
                        lId = result.response.data?.data?.locationFragment?.let { it.toLocationId() } ?: run {
                            errorState.emit(ErrorInfo("Location Not Found").asErrorResource<Any>())
                            return@launch
                        }
                    }
                }
            }


            // Runs for both paths, using the resolved id.
            when (val result = locationRepository.getLocation(lId)) {
                is GraphqlClient.Result.Failure -> {
                    errorState.emit(result.error.asErrorResource<Any>())
                    return@launch
                }
                is GraphqlClient.Result.Success -> {
                    // The name and the latitude and longitude all come from the same response, and
                    // the state changes only on success.
                    locationState.update {
                        BaseMapView.MapState.Location(
                            result.response.toLocationDetailName(),
                            LatLng(
                                result.response.toLocationLat()!!,
                                result.response.toLocationLng()!!,
                            ),
                        )
                    }
                }
            }
        }
    }

    fun updateLocationState(type: BaseMapView.MapState) {
        locationState.update { type }
    }
}
