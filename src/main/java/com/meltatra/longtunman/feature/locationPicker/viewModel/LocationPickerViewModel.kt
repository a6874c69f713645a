/*
 * Holds the location shown by a map picker as a state flow that starts as Empty and that callers
 * can reset, seed or replace directly. loadLocation fetches a location by id on the view model's
 * coroutine scope and publishes it as a Selected location with a name and coordinates. Failures go
 * into a separate error flow and leave the location unchanged.
 */
package com.meltatra.longtunman.feature.locationPicker.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.view.map.MapState
import app.analytics2.LocationRepository
import locationprepare.LocationPrepareRepository
import app.base.Repository.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import failure.ValidationError
import validation.ValidationState
import validation.ValidationStateFactory
import mapper.toId
import mapper.toLatitude
import mapper.toLongitude
import mapper.toName

class LocationPickerViewModel(
	private val locationRepository: LocationRepository,
	private val locationPrepareRepositoryImpl: LocationPrepareRepository,
) : ViewModel() {
	/**
	 * Holds the latest failure from loadLocation, null until one occurs; each new failure replaces
	 * the previous one.
	 */
	private val errorState = MutableStateFlow<ValidationState?>(null)

	private var locationState = MutableStateFlow<MapState.MapLocation>(MapState.MapLocation.Empty)
	val locationFlow = locationState.asStateFlow()

	fun clearLocation() {
		locationState.update { MapState.MapLocation.Empty }
	}

	fun setInitialLocation(initialLocation: MapState.MapLocation) {
		locationState.update { initialLocation }
	}

	/**
	 * If either argument is null, an error is set at once and no coroutine starts. Otherwise
	 * locationFlow changes only after the repository calls return.
	 */
	fun loadLocation(locationId: String?, isLocal: Boolean?) {
		if (locationId != null && isLocal != null) {
			viewModelScope.launch {
				// Non-local ids must be resolved to a location id before loading
				var correctLocationId: String = locationId
				if (!isLocal) {
					// A failure, or a missing id in the prepared data, sets an error and ends the
					// coroutine early, so getLocation is not called.
					when (val result = locationPrepareRepositoryImpl.execute(locationId, false)) {
						is Result.Failure -> {
							errorState.emit(ValidationStateFactory.create(result.error()))
							return@launch
						}

						is Result.Success -> correctLocationId = result.value().data?.location()?.geometry()?.toId() ?: run {
							errorState.emit(ValidationStateFactory.create(ValidationError("Location Not Found")))
							return@launch
						}
					}
				}
				// For local ids this is locationId unchanged.
				when (val result = locationRepository.getLocation(correctLocationId)) {
					is Result.Failure -> errorState.emit(ValidationStateFactory.create(result.error()))

					is Result.Success -> {
						// Replaces any earlier value, including one set through
						// setInitialLocation.
						locationState.update {
							MapState.MapLocation.Selected(
								name = result.value().toName(),
								position = LatLng(
									result.value().toLatitude()!!,
									result.value().toLongitude()!!,
								),
							)
						}
					}
				}
			}
		} else {
			errorState.update { ValidationStateFactory.create(ValidationError("Location Not Found")) }
		}
	}

	/**
	 * Has the same effect as setInitialLocation: the given value replaces the current one
	 * outright.
	 */
	fun setLocationType(type: MapState.MapLocation) {
		locationState.update { type }
	}
}
