/*
 * Backs a form for creating and then editing a location: the UI calls setters that write pin,
 * categories, phone and website into separate MutableStateFlows. uiState combines these flows but
 * exposes only the pin and categories, switching to Loading when saveState is Loading.
 * createLocation and updateLocation read the current flow values and call LocationSaveRepository.
 * Every outcome, whether a validation failure, a server error or a success, is emitted into
 * eventFlow as a SaveEffect wrapped by ValidationStateFactory.
 */
package com.meltatra.longtunman.feature.locationCreate.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.feature.locationCreate.view.LocationPreviewShortView
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import locationsave.LocationSaveRepository
import app.analytics2.LocationRepository
import network.ApiClient
import kotlinx.coroutines.launch
import errorinfo.BditErrorInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import phone.PhoneNumberHelper
import validation.ValidationState
import validation.ValidationStateFactory
import context.ContextProvider
import locationmapper.toLocationId
import java.util.Locale

/**
 * contextProvider is not stored; it is used only once, to choose the initial phone region.
 */
class LocationCreateViewModel(
    private val locationSaveRepository: LocationSaveRepository,
    private val locationRepository: LocationRepository,
    contextProvider: ContextProvider,
) : ViewModel() {

    /**
     * One-off save outcomes: three are local validation failures, Error wraps the repository's
     * error and SaveSuccessfully carries the id taken from the response.
     */
    sealed class SaveEffect {
        data class SaveSuccessfully(val locationId: String) : SaveEffect()
        data class Error(val bditErrorInfo: BditErrorInfo) : SaveEffect()
        data object NoPinLocationError : SaveEffect()
        data object NoLocationNameError : SaveEffect()
        data object InvalidPhoneNumber : SaveEffect()
    }

    /**
     * Only this value decides whether uiState is Loading or Create.
     */
    sealed class LoadState {
        data object Loading : LoadState()
        data object None : LoadState()
    }

    /**
     * Loading reports a null LatLng and an empty category list, and Base passes null for both to
     * the parent.
     */
    sealed class UiState(
        open val selectedLatLng: LatLng?,
        open val categories: List<MenuViewData.NotSupportLocalizationData>?,
    ) {
        abstract class Base protected constructor() : UiState(null, null) {
            abstract val title: String
            abstract val address: String
            abstract val previewState: LocationPreviewShortView.PreviewState
            abstract val phoneNumber: String
            abstract val website: String
        }

        data object Loading : UiState(null, emptyList())
        data class Create(
            override val selectedLatLng: LatLng?,
            override val categories: List<MenuViewData.NotSupportLocalizationData>,
        ) : UiState(selectedLatLng, categories)
    }

    /**
     * Locale("th", "TH").country gives "TH", which is passed with the context to
     * PhoneNumberHelper.initialRegion.
     */
    private val initialCountry = Locale("th", "TH").country

    private val pinLocationState = MutableStateFlow<LatLng?>(null)
    val pinLocation = pinLocationState.asStateFlow()

    /**
     * Being a StateFlow, this keeps only the latest effect, and it stays null until the first save
     * attempt.
     */
    private val eventChannel = MutableStateFlow<ValidationState<SaveEffect>?>(null)
    val eventFlow = eventChannel.asStateFlow()

    private val saveState = MutableStateFlow<LoadState>(LoadState.None)

    private val categoriesState =
        MutableStateFlow<List<MenuViewData.NotSupportLocalizationData>>(
            emptyList()
        )
    private val latLngState = MutableStateFlow<LatLng?>(null)
    private val websiteState = MutableStateFlow("")

    /**
     * The region is resolved once at construction, and the number stays empty until setPhoneNumber
     * is called.
     */
    private val phoneInfoState = MutableStateFlow(
        PhoneInfo(
            region = PhoneNumberHelper.initialRegion(contextProvider.context, initialCountry),
            nationalNumber = ""
        )
    )

    /**
     * The lambda re-runs when any of the five flows changes, but phoneInfo and website never reach
     * the result, hence the suppression. WhileSubscribed(5_000) keeps the upstream alive for five
     * seconds after the last collector leaves.
     */
    @Suppress("UNUSED_PARAMETER")
    val uiState = combine(
        saveState,
        latLngState,
        categoriesState,
        phoneInfoState,
        websiteState
    ) { loadState, latLng, categories, phoneInfo, website ->
        when (loadState) {
            LoadState.Loading -> UiState.Loading
            LoadState.None -> UiState.Create(
                selectedLatLng = latLng,
                categories = categories
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), UiState.Loading)

    fun addCategory(id: String, name: String) {
        val current = categoriesState.value
        // Adding an id that is already present is a no-op, so the list never holds two entries
        // with the same id.
        if (current.any { it.id == id }) return

        categoriesState.update { list ->
            list.toMutableList().apply {
                // Entries added here are marked deletable and carry no localized name.
                add(
                    MenuViewData.NotSupportLocalizationData(
                        id = id,
                        displayName = name,
                        localizationName = null,
                        canDelete = true,
                    )
                )
            }
        }
    }

    fun removeCategory(id: String) {
        // Removing an id that is not in the list leaves the contents unchanged.
        categoriesState.update { list -> list.filterNot { it.id == id } }
    }

    fun setPhoneNumber(phoneNumber: String) {
        phoneInfoState.update { it.copy(nationalNumber = phoneNumber) }
    }

    fun setRegion(region: String) {
        phoneInfoState.update { it.copy(region = region) }
    }

    fun setLatLng(latLng: LatLng) {
        // The lambda ignores the old value, so this acts as a plain assignment.
        latLngState.update { latLng }
    }

    fun setWebsite(website: String) {
        websiteState.update { website }
    }

    /**
     * Checks run in order and the first failure emits and stops. For example, a blank name with no
     * pin yields only NoLocationNameError. Phone and website are not sent on create.
     */
    fun createLocation(name: String) {
        viewModelScope.launch {
            if (name.isBlank()) {
                eventChannel.emit(
                    ValidationStateFactory.create(SaveEffect.NoLocationNameError)
                )
                return@launch
            }

            if (latLngState.value == null) {
                eventChannel.emit(
                    ValidationStateFactory.create(SaveEffect.NoPinLocationError)
                )
                return@launch
            }

            // An empty selection is sent as null rather than as an empty list.
            val categoryIds = categoriesState.value.map { it.id }.ifEmpty { null }

            // The non-null assertions depend on the null check above.
            when (
                val result = locationSaveRepository.createLocation(
                    name = name,
                    categories = categoryIds,
                    latitude = latLngState.value!!.latitude,
                    longitude = latLngState.value!!.longitude
                )
            ) {
                is ApiClient.Result.Error -> eventChannel.emit(
                    ValidationStateFactory.create(
                        SaveEffect.Error(result.error)
                    )
                )

                is ApiClient.Result.Success -> {
                    // The id reported to the UI comes from the response data.
                    val locationId = result.data.toLocationId()
                    eventChannel.emit(
                        ValidationStateFactory.create(SaveEffect.SaveSuccessfully(locationId))
                    )
                }
            }
        }
    }

    /**
     * No name or pin checks run here. Every field is read from the current state at launch time.
     */
    fun updateLocation(locationId: String) {
        viewModelScope.launch {
            // A blank website becomes null, the same as sending no website.
            val website = websiteState.value.ifBlank { null }
            val categories = categoriesState.value.map { it.id }.ifEmpty { null }

            // An empty phone number is allowed; a non-empty one must format for the chosen region
            val phone = phoneInfoState.value
            // A blank number skips formatting and becomes null with no error. A non-blank number
            // is passed to formatNumber with the chosen region.
            val formattedNumber = if (phone.nationalNumber.isBlank()) null else {
                PhoneNumberHelper.formatNumber(
                    region = phone.region,
                    nationalNumber = phone.nationalNumber
                )
            }

            // A non-blank number that formatNumber turns into null aborts the update before any
            // repository call.
            if (phone.nationalNumber.isNotBlank() && formattedNumber == null) {
                eventChannel.emit(
                    ValidationStateFactory.create(SaveEffect.InvalidPhoneNumber)
                )
                return@launch
            }

            when (
                val result = locationSaveRepository.updateLocation(
                    locationId = locationId,
                    categories = categories,
                    website = website,
                    phoneNumber = formattedNumber
                )
            ) {
                is ApiClient.Result.Error -> eventChannel.emit(
                    ValidationStateFactory.create(SaveEffect.Error(result.error))
                )

                is ApiClient.Result.Success -> {
                    // Success reports the id from the response, not the locationId argument.
                    val responseLocationId = result.data.toLocationId()
                    eventChannel.emit(
                        ValidationStateFactory.create(
                            SaveEffect.SaveSuccessfully(responseLocationId)
                        )
                    )
                }
            }
        }

    }

    /**
     * Holds the raw user input; formatting happens only in updateLocation.
     */
    data class PhoneInfo(
        val region: String,
        val nationalNumber: String
    )
}
