/*
 * Holds the form state for creating a location (pin coordinates, category list, phone region and
 * number, website) in separate MutableStateFlows and merges them into a single MapState for the
 * screen. searchLocationByName checks the name and pin, then calls searchNearby. saveLocation
 * formats the phone number, then calls searchByFilter. Both write their outcome to saveResultFlow
 * as a SaveResult wrapped in Resource. updateLatLng must run before searchLocationByName, or that
 * call reports NoPinLocationError.
 */
package app.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.flow.PhoneNumberUtils
import app.error.ErrorInfo
import app.graphql4.GraphqlClient
import app.paging.Resources2 as Resource
import app.search2.SearchDataSource
import app.search4.PhotoLoader
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.feature.locationCreate.view.LocationPreviewShortView
import com.meltatra.longtunman.feature.menu.model.MenuViewData.NotSupportLocalizationData
import context.ContextProvider
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.location.LocationMapper

class LocationCreateViewModel(
    private val locationSaveRepository: SearchDataSource,
    private val locationRepository: PhotoLoader,
    contextProvider: ContextProvider
) : ViewModel() {

    /**
     * Locale("th", "TH").country yields "TH", which is passed as initRegion when detecting the SIM
     * region.
     */
    private val initialCountry = Locale("th", "TH").country

    val locationIdFlow: StateFlow<Resource<ErrorInfo>> get() = _locationIdFlow.asStateFlow()
    private val _locationIdFlow = MutableStateFlow<Resource<ErrorInfo>>(Resource(null))

    val saveResultFlow: StateFlow<Resource<SaveResult>?> get() = _saveResultFlow.asStateFlow()
    /**
     * Stays null until the first search or save attempt finishes, and each later attempt replaces
     * the value.
     */
    private val _saveResultFlow = MutableStateFlow<Resource<SaveResult>?>(null)

    private val _website = MutableStateFlow("")
    private val _searchState: MutableStateFlow<SearchState> =
        MutableStateFlow(SearchState.None)
    private val _categories = MutableStateFlow<List<NotSupportLocalizationData>>(emptyList())
    private val _selectedLatLng = MutableStateFlow<LatLng?>(null)

    /**
     * The region is detected once, at construction, and the number starts empty until
     * updatePhoneNumber is called.
     */
    private val _phoneInfo = MutableStateFlow(
        PhoneInfo(
            region = PhoneNumberUtils.detectSimRegion(
                context = contextProvider.context,
                initRegion = initialCountry
            ),
            nationalNumber = ""
        )
    )

    // Phone info and website are combined as well, so the state is recomputed when they change.
    val mapState = combine(
        _searchState,
        _selectedLatLng,
        _categories,
        _phoneInfo,
        _website
    ) { searchState, selectedLatLng, categories, phoneInfo, website ->
        when (searchState) {
            // Create carries only the pin and categories; phone and website changes still re-emit,
            // but with the same content.
            SearchState.None -> {
                MapState.Create(
                    selectedLatLng = selectedLatLng,
                    categories = categories
                )
            }
            // Loading is also the stateIn initial value, and upstream collection stops 5 seconds
            // after the last subscriber leaves.
            SearchState.Loading -> {
                MapState.Loading
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), MapState.Loading)

    /**
     * Deduplicates by id, so adding "a" twice leaves one entry and the second call emits nothing;
     * new entries start active with no icon.
     */
    fun addNotSupportLocalization(id: String, name: String) {
        if (!_categories.value.any { it.id == id }) {
            // Copying into a new list gives the StateFlow a new instance to publish, rather than
            // mutating the current one.
            _categories.update {
                it.toMutableList().apply {
                    this.add(
                        NotSupportLocalizationData(
                            id = id,
                            title = name,
                            icon = null,
                            isActive = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Checks run in order: a blank name wins over a missing pin, so "  " with no pin gives
     * NoLocationNameError and no network call is made.
     */
    fun searchLocationByName(name: String) {
        viewModelScope.launch {
            when {
                name.isBlank() -> SaveResult.NoLocationNameError
                _selectedLatLng.value == null -> SaveResult.NoPinLocationError
                else -> {
                    // The pin is known to be non-null here because the previous branch caught
                    // null; an empty category list is sent as null.
                    when (
                        val result = locationSaveRepository.searchNearby(
                            locationName = name,
                            notSupportLocalizations = _categories.value.map { it.id }
                                .ifEmpty { null },
                            latitude = _selectedLatLng.value!!.latitude,
                            longitude = _selectedLatLng.value!!.longitude,
                        )
                    ) {
                        is GraphqlClient.Result.Failure -> SaveResult.Error(result.error)
                        is GraphqlClient.Result.Success -> {
                            // On success the response is mapped to a location id with
                            // LocationMapper, asserting the response is non-null.
                            SaveResult.SaveSuccessfully(
                                locationId = LocationMapper.toLocationId(result.response!!)
                            )
                        }
                    }
                }
            }.apply {
                // Here, this is whichever SaveResult the when produced, so every path, including
                // validation errors, is emitted.
                _saveResultFlow.emit(
                    Resource.of(
                        data = this
                    )
                )
            }
        }
    }

    /**
     * Blank website and empty categories become null, so unset fields are sent as null rather than
     * as empty values.
     */
    fun saveLocation(locationId: String) {
        viewModelScope.launch {
            val updateWebsite = _website.value.ifBlank { null }
            val updateCategories = _categories.value.map { it.id }.ifEmpty { null }

            val phoneInfo = _phoneInfo.value
            // Formatting runs only for a non-blank number; for example, an empty number yields
            // null with no error.
            val updatePhoneNumber = phoneInfo.nationalNumber.ifBlank { null }?.let {
                PhoneNumberUtils.formatE164(
                    region = phoneInfo.region,
                    phoneNumberInput = it
                )
            }


            when {
                // A number was entered but could not be formatted.
                !phoneInfo.nationalNumber.isBlank() && updatePhoneNumber == null -> {
                    // A non-blank number that formatE164 returns null for stops here, before
                    // searchByFilter is called.
                    SaveResult.InvalidPhoneNumber
                }
                else -> {
                    // Sends the given locationId with the optional website, categories and E.164
                    // phone number.
                    when (
                        val result = locationSaveRepository.searchByFilter(
                            locationId = locationId,
                            notSupportLocalizations = updateCategories,
                            website = updateWebsite,
                            phoneNumber = updatePhoneNumber
                        )
                    ) {
                        is GraphqlClient.Result.Failure -> SaveResult.Error(result.error)
                        is GraphqlClient.Result.Success -> {
                            SaveResult.SaveSuccessfully(
                                locationId = LocationMapper.toLocationId(result.response!!)
                            )
                        }
                    }
                }
            }.apply {
                _saveResultFlow.emit(Resource.of(this))
            }
        }
    }

    /**
     * An id that is not present leaves the list's contents unchanged, though a filtered copy is
     * still set.
     */
    fun removeNotSupportLocalization(id: String) {
        _categories.update {
            it.filter { item ->
                item.id != id
            }
        }
    }

    /**
     * Stores raw input; E.164 formatting and validation happen only in saveLocation.
     */
    fun updatePhoneNumber(phoneNumber: String) {
        _phoneInfo.update { it.copy(nationalNumber = phoneNumber) }
    }

    /**
     * The region is paired with the national number when formatting at save time.
     */
    fun updateRegion(region: String) {
        _phoneInfo.update { it.copy(region = region) }
    }

    fun updateLatLng(latLng: LatLng) {
        _selectedLatLng.update { latLng }
    }

    fun updateWebsite(website: String) {
        _website.update { website }
    }

    /**
     * Selects which MapState branch the combine produces: None gives Create, Loading gives
     * Loading.
     */
    sealed class SearchState {
        data object None : SearchState()
        data object Loading : SearchState()
    }

    /**
     * Region and national number are kept apart so either can change without re-parsing the other.
     */
    data class PhoneInfo(
        val region: String,
        val nationalNumber: String
    )

    /**
     * Loading has an empty category list, while DetailMapState passes null for both base values
     * and exposes its own abstract fields.
     */
    sealed class MapState(
        open val selectedLatLng: LatLng?,
        open val categories: List<NotSupportLocalizationData>?
    ) {
        data object Loading : MapState(null, emptyList())

        data class Create(
            override val selectedLatLng: LatLng?,
            override val categories: List<NotSupportLocalizationData>
        ) : MapState(selectedLatLng, categories)

        sealed class DetailMapState : MapState(null, null) {
            abstract val locationName: String
            abstract val locationAddress: String
            abstract val previewData: LocationPreviewShortView.PreviewData?
            abstract val phoneNumber: String
            abstract val website: String
        }
    }

    /**
     * Outcomes shared by search and save: validation failures, a wrapped ErrorInfo, or the
     * resulting location id.
     */
    sealed class SaveResult {
        data class Error(val bditErrorInfo: ErrorInfo) : SaveResult()
        data object InvalidPhoneNumber : SaveResult()
        data object NoLocationNameError : SaveResult()
        data object NoPinLocationError : SaveResult()
        data class SaveSuccessfully(val locationId: String) : SaveResult()
    }
}
