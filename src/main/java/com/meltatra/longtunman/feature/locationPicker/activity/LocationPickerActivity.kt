/*
 * Lets the user choose a point on a map and returns it to the caller as latitude, longitude, an
 * optional name and a current-location flag. Callers build the launch Intent with the companion
 * factories. setupContent seeds LocationViewModel from the IN_EX_DATA extra or the last known
 * location, and once onMapReady fires, each state from locationFlow is pushed into the map view
 * and title. Non-forced camera moves clear the state, recenter goes through the permission
 * request, and tapping the location opens LocationTagActivity. The save or search item calls
 * submitLocation, whose OUT_EX extras PickerContract.parseResult turns back into a PickerResult.
 */
package com.meltatra.longtunman.feature.locationPicker.activity

import app.ui.alert.AlertFactory
import app.screen.BaseActivity.OptionsItemHandler
import app.ui.alert.DialogDefaults
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.config5.RemoteConfigRepository
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity
import com.meltatra.longtunman.view.map.BaseMapView
import util.getParcelableCompat
import javax.inject.Inject
import kotlinx.coroutines.launch
import location.LocationInfoProvider
import locationtag.LocationTagFragment
import app.location.AndroidLocationPermission
import app.binding.LocationPickerBinding
import app.util2.LocationViewModel

class LocationPickerActivity :
    LocationPickerBaseActivity(),
    BaseMapView.MapListener,
    AndroidLocationPermission.LocationPermissionListener {

    /**
     * Only Cancelled has a null latLng; every other result carries coordinates.
     */
    sealed class PickerResult {
        abstract val latLng: LatLng?

        data class Location(override val latLng: LatLng, val name: String) : PickerResult()

        data class CurrentLocation(override val latLng: LatLng) : PickerResult()

        data class Pin(override val latLng: LatLng) : PickerResult()

        object Cancelled : PickerResult() {
            override val latLng: LatLng? = null
        }
    }

    class PickerContract : ActivityResultContract<Intent, PickerResult>() {

        override fun createIntent(context: Context, input: Intent): Intent =
            input

        /**
         * getDoubleExtra falls back to 0.0, so lat and lng are null only when the intent itself is
         * null. An OK result whose intent lacks coordinates and name therefore becomes Pin at
         * (0.0, 0.0), not Cancelled.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): PickerResult =
            if (resultCode == Activity.RESULT_OK) {
                val lat = intent?.getDoubleExtra("OUT_EX_LATITUDE", 0.0)
                val lng = intent?.getDoubleExtra("OUT_EX_LONGITUDE", 0.0)
                val name = intent?.getStringExtra("OUT_EX_NAME")
                val isCurrentLocation = intent?.getBooleanExtra("OUT_EX_IS_CURRENT_LOCATION_ACTIVE", false) ?: false
                if (lat != null && lng != null) {
                    val latLng = LatLng(lat, lng)
                    // Current location wins over a name; a blank name means a plain pin
                    if (isCurrentLocation) {
                        PickerResult.CurrentLocation(latLng)
                    } else if (name.isNullOrBlank()) {
                        PickerResult.Pin(latLng)
                    } else {
                        PickerResult.Location(latLng, name)
                    }
                } else {
                    PickerResult.Cancelled
                }
            } else {
                PickerResult.Cancelled
            }
    }

    /**
     * Lazy, so it reads isCreateMode on first use, after the Intent is available. In create mode
     * screenName is "location_create:map".
     */
    private val screenKey: String by lazy {
        if (isCreateMode) {
            "location_create"
        } else {
            "location_update"
        }
    }
    override val screenName: String
        get() = "$screenKey:map"

    private lateinit var binding: LocationPickerBinding
    private val locationViewModel: LocationViewModel by viewModels()
    /**
     * An Intent without the extra is treated as edit or search mode.
     */
    private val isCreateMode: Boolean by lazy {
        intent.getBooleanExtra("CREATE_LOCATION_TAG", false)
    }
    private var actionItem: MenuItem? = null

    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository
    /**
     * Lazy and built from the injected repository, so appConfigProvider must be set before the
     * first read, which happens in initMap.
     */
    private val initialLatLng: LatLng by lazy {
        LatLng(
            appConfigProvider.config.initialLocation.latitude,
            appConfigProvider.config.initialLocation.longitude
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbarView)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(
                if (isCreateMode) {
                    resources.getString(R.string.location_create__custom_title)
                } else {
                    getString(R.string.location__title)
                }
            )
        }
    }

    /**
     * The current location is requested with the enable-location dialog allowed. A null location
     * leaves the view model state as it was.
     */
    private fun loadCurrentLocation() {
        binding.vMap.resetMapSettings()
        lifecycleScope.launch {
            locationPermission.requestCurrentLocation(
                activity = this@LocationPickerActivity,
                bditAlertDialog = bditAlertDialog,
                showEnableLocationDialog = true
            )?.let { location ->
                locationViewModel.updateLocationState(
                    BaseMapView.MapState.CurrentLocation(
                        LatLng(location.latitude, location.longitude)
                    )
                )
            }
        }
    }

    private fun collectLocationState() {
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least RESUMED and restarts
            // collection each time it resumes.
            locationViewModel.locationFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { locationState ->
                    binding.vMap.setLocationState(locationState)
                    // The title shows a name only for a named Location; every other state blanks
                    // it.
                    if (locationState is BaseMapView.MapState.Location) {
                        binding.tvTitle.text = locationState.name
                    } else {
                        binding.tvTitle.text = ""
                    }
                }
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The map view gets onCreate before any other call, and the same Bundle that saveMapState
        // wrote is passed back here.
        binding.vMap.onCreate(savedInstanceState)
        binding.vMap.viewTag = BaseMapView.ViewTag("$screenKey:recenter")
        binding.vMap.initWithListener(
            this,
            // A restored map keeps its own camera position
            initialLatLng.takeIf { savedInstanceState == null },
            true
        )
        binding.vMap.showLocationName()
    }

    /**
     * Coordinates depend on the state: Location and CurrentLocation use their own latLng, while
     * Pin and None use the map's screen centre. A dragged or restored pin is taken from where the
     * camera now points.
     */
    private fun submitLocation() {
        val locationState = locationViewModel.locationFlow.value
        // The flag comes from the recenter control, not from the state. A CurrentLocation state
        // with recenter unselected and no name comes back from parseResult as Pin.
        val isCurrentLocationActive: Boolean = binding.vMap.isRecenterSelected()
        val latitude: LatLng? = when (locationState) {
            is BaseMapView.MapState.Location -> {
                // An already named location cannot be created again
                if (isCreateMode) {
                    DialogDefaults.snackBar(
                        bditAlertDialog,
                        this,
                        getContentRootView(),
                        resources.getString(R.string.location_create__error_duplicate_location),
                        AlertFactory.ButtonColor.RED
                    )
                    // Returns with no result set, so the screen stays open after the snackbar.
                    return
                } else {
                    locationState.latLng
                }
            }
            is BaseMapView.MapState.CurrentLocation -> locationState.latLng
            is BaseMapView.MapState.Pin,
            BaseMapView.MapState.None -> binding.vMap.getCenterScreenLatLng()
        }
        // Only a Location state supplies a name; a null or blank name makes parseResult return Pin
        // or CurrentLocation.
        val name = (locationState as? BaseMapView.MapState.Location)?.name
        Intent().apply {
            putExtra("OUT_EX_LATITUDE", latitude?.latitude)
            putExtra("OUT_EX_LONGITUDE", latitude?.longitude)
            putExtra("OUT_EX_NAME", name)
            putExtra("OUT_EX_IS_CURRENT_LOCATION_ACTIVE", isCurrentLocationActive)
            // The result must be set before finish so that the caller receives these extras.
            setResult(RESULT_OK, this)
        }
        finish()
    }

    private fun onLocationResult(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            loadCurrentLocation()
        }
    }

    /**
     * Save and search both submit, since only one of the two is inflated per mode. Any other item
     * or a null item returns false.
     */
    private fun handleSaveOrSearch(menuItem: MenuItem?): Boolean {
        if (menuItem?.itemId == R.id.action_save || menuItem?.itemId == R.id.action_search) {
            submitLocation()
            return true
        }
        return false
    }

    /**
     * Built during construction with this activity as both arguments. A granted permission reaches
     * loadCurrentLocation through onLocationResult.
     */
    private val locationPermission: AndroidLocationPermission = AndroidLocationPermission(
        this,
        this,
        ::onLocationResult
    )

    /**
     * Registered as a property initializer, so it is in place before the activity is started, as
     * AndroidX requires.
     */
    private val selectLocationLauncher = registerForActivityResult(
        LocationTagActivity.SelectLocationContract()
    ) { result ->
        onSelectLocationResult(result)
    }

    /**
     * A cancelled selection keeps the current state. A success loads the location by id and
     * locality, and the change reaches the map through locationFlow.
     */
    private fun onSelectLocationResult(result: LocationTagActivity.SelectLocationResult) {
        when (result) {
            LocationTagActivity.SelectLocationResult.Cancel -> {}
            is LocationTagActivity.SelectLocationResult.Success -> {
                locationViewModel.loadLocation(result.locationId, result.isLocationLocal)
            }
        }
    }

    /**
     * The current name, or null when the state isn't a named Location, pre-fills the search on the
     * tag screen.
     */
    override fun onLocationSelected() {
        val locationState: BaseMapView.MapState? = locationViewModel.locationFlow.value
        val name: String? = (locationState as? BaseMapView.MapState.Location)?.name
        val intent: Intent = LocationTagActivity.createIntent(
            this
        ).apply {
            putExtras(LocationTagFragment.createSearchArgs(name))
        }
        selectLocationLauncher.launch(intent)
    }

    override fun onAuthorizationChanged(permissionResultType: LocationInfoProvider.PermissionResultType) {
        locationInfoProvider.updatePermissionResult(permissionResultType)
    }

    /**
     * Only asks for access here. The map is moved later by loadCurrentLocation once
     * onLocationResult reports a grant.
     */
    override fun onRecenterRequested() {
        locationPermission.requestAccess(this, bditAlertDialog)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = LocationPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        initMap(savedInstanceState)
        // Seeding runs only on a fresh start, since a recreated activity keeps its map camera and
        // view model.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                // With IN_EX_DATA, a name gives Location and no name gives Pin. Without it, the
                // last known location gives CurrentLocation, or None when unavailable. For
                // example, createNewLocationIntent with a LatLng yields Pin, and with null it
                // falls back to the last known location.
                val locationState = intent?.extras?.getParcelableCompat("IN_EX_DATA", Data::class.java)?.let { data ->
                    data.name?.let {
                        BaseMapView.MapState.Location(
                            name = it,
                            latLng = LatLng(data.latLng.latitude, data.latLng.longitude)
                        )
                    } ?: run {
                        BaseMapView.MapState.Pin(
                            latLng = LatLng(data.latLng.latitude, data.latLng.longitude)
                        )
                    }
                } ?: run {
                    // No enable-location dialog is shown here, unlike the recenter path.
                    val location = locationPermission.getLastKnownLocation(
                        activity = this@LocationPickerActivity,
                        bditAlertDialog = bditAlertDialog,
                        showEnableLocationDialog = false
                    )
                    if (location != null) {
                        BaseMapView.MapState.CurrentLocation(
                            latLng = LatLng(location.latitude, location.longitude)
                        )
                    } else {
                        BaseMapView.MapState.None
                    }
                }
                locationViewModel.setLocation(locationState)
            }
        }
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler { menuItem ->
            handleSaveOrSearch(menuItem)
        }
    }

    /**
     * Create mode inflates save and edit mode inflates search. Whichever item exists is kept in
     * actionItem and enabled.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        if (isCreateMode) {
            inflater.inflate(R.menu.menu_save, menu)
            actionItem = menu.findItem(R.id.action_save)
        } else {
            inflater.inflate(R.menu.menu_search, menu)
            actionItem = menu.findItem(R.id.action_search)
        }
        actionItem?.isEnabled = true
        return true
    }

    /**
     * This and the following lifecycle callbacks forward to the map view after the superclass
     * call.
     */
    override fun onStart() {
        super.onStart()
        binding.vMap.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.vMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.vMap.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.vMap.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.vMap.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.vMap.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved here so that initMap can restore the camera from the same Bundle.
        binding.vMap.saveMapState(outState)
    }

    override fun onCameraMoved(isForced: Boolean) {
        // A camera move by the user drops the selected location
        if (!isForced) {
            // View and view model are both cleared, so a later submit uses the screen centre and
            // no name.
            binding.vMap.setLocationState(BaseMapView.MapState.None)
            locationViewModel.resetLocation()
        }
    }

    override fun onMapReady() {
        // States are applied to the map view only after it reports ready.
        collectLocationState()
    }

    /**
     * Fields are written as name then latLng and must be read in that order. createFromParcel
     * throws if latLng reads back null.
     */
    data class Data(val name: String?, val latLng: LatLng) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeParcelable(latLng, flags)
        }

        companion object CREATOR : Parcelable.Creator<LocationPickerActivity.Data> {
            override fun createFromParcel(parcel: Parcel): Data =
                LocationPickerActivity.Data(
                    parcel.readString(),
                    parcel.readParcelable(LocationPickerActivity.Data::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * With no IN_EX_DATA, setupContent falls back to the last known location.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LocationPickerActivity::class.java).apply {
                putExtra("CREATE_LOCATION_TAG", false)
            }
        }

        /**
         * Create mode. A given LatLng becomes an unnamed Data, so the map starts with a Pin there.
         */
        fun createNewLocationIntent(context: Context, latLng: LatLng?): Intent {
            return Intent(context, LocationPickerActivity::class.java).apply {
                putExtra("CREATE_LOCATION_TAG", true)
                latLng?.let { putExtra("IN_EX_DATA", Data(name = null, latLng = it)) }
            }
        }

        /**
         * Edit mode with a required position. A non-null editName starts as Location, which
         * submitLocation accepts outside create mode.
         */
        fun createEditIntent(context: Context, latLng: LatLng, editName: String?): Intent {
            return Intent(context, LocationPickerActivity::class.java).apply {
                putExtra("CREATE_LOCATION_TAG", false)
                putExtra("IN_EX_DATA", Data(name = editName, latLng = latLng))
            }
        }
    }
}
