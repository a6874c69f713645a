/*
 * Runs the screen for creating a new location or editing an existing one. It forwards typed text
 * and the results of the picker screens to LocationCreateViewModel, and redraws the layout from
 * the view model's mapState. Edit mode is on when the launch intent carries a location id extra.
 * In that mode Save calls saveLocation; otherwise the trimmed name is checked against a
 * remote-config length limit and then searched. saveResultFlow re-enables Save and either shows an
 * error or finishes with the new id, which CreateLocationContract hands back to the caller.
 */
package com.meltatra.longtunman.feature.locationCreate.activity

import android.app.Activity
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.form.view.FormTextField
import com.meltatra.longtunman.feature.countryPicker.activity.CountryPickerActivity
import com.meltatra.longtunman.feature.locationCreate.view.LocationCategorySummaryView
import com.meltatra.longtunman.feature.locationPicker.activity.LocationPickerActivity
import com.meltatra.longtunman.feature.locationSelectCategory.activity.LocationSelectCategoryActivity
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.view.CustomCountryPicker
import com.meltatra.longtunman.view.map.BaseMapView
import app.feature.LocationCreateViewModel
import app.feature.LocationCreateViewModel.MapState
import app.feature.LocationCreateViewModel.SaveResult
import app.auth.flow.ErrorDispatcher as ErrorDialog
import app.config5.RemoteConfigRepository
import app.ui.alert.AlertFactory
import app.analytics5.setDebouncedClickListener
import app.location.AndroidLocationPermission
import app.binding.ActivityLocationCreateBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class LocationCreateActivity : LocationCreateBaseActivity(),
    BaseMapView.MapListener,
    LocationCategorySummaryView.Listener {
    /**
     * Builds the launch intents. The name extra becomes the initial value of the name field in
     * initNameForm. The id extra switches the screen into edit mode.
     */
    companion object IntentFactory {

        /**
         * A null locationName is allowed; initNameForm turns the missing extra into an empty field
         * through orEmpty.
         */
        fun newIntent(context: Context, locationName: String?): Intent {
            return Intent(context, LocationCreateActivity::class.java).apply {
                putExtra("IN_EX_LOCATION_NAME", locationName)
            }
        }

        /**
         * Supplying the id makes locationId non-null, so isEditMode is true, the toolbar shows the
         * edit title and screenName becomes "location_profile".
         */
        fun newIntentForId(context: Context, id: String): Intent {
            return Intent(context, LocationCreateActivity::class.java).apply {
                putExtra("IN_EX_LOCATION_ID", id)
            }
        }
    }

    /**
     * Passes the caller-built intent through unchanged. parseResult maps RESULT_OK to Success and
     * any other result code to Canceled.
     */
    class CreateLocationContract : ActivityResultContract<Intent, Result>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK with no intent or no id extra still gives Success, with an empty id
                // rather than Canceled.
                return Result.Success(intent?.getStringExtra("OUT_EX_LOCATION_ID_TAG").orEmpty())
            }
            return Result.Canceled
        }
    }

    sealed class Result {
        data class Success(val id: String) : Result()
        object Canceled : Result()
    }

    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository

    @Inject
    lateinit var errorDialog: ErrorDialog

    private val viewModel by viewModels<LocationCreateViewModel>()
    /**
     * Reads the id extra from the launch intent on first access and caches it for the life of the
     * activity.
     */
    private val locationId: String? by lazy { getLocationIdExtra() }
    private val isEditMode: Boolean by lazy { locationId != null }
    /**
     * Read once from remote config on first use, in initNameForm or onSaveSelected.
     * appConfigProvider must already be injected by then, or the lateinit access throws.
     */
    private val nameMaxLength: Int by lazy { getLocationNameMaxLength() }

    /**
     * Set by the first showMap call; every later LatLng moves the camera instead of initialising
     * the map again.
     */
    private var mapInitialized = false
    private lateinit var binding: ActivityLocationCreateBinding
    private var saveMenuItem: MenuItem? = null

    /**
     * Result launchers are registered as property initialisers, because Android requires
     * registration before the activity reaches STARTED. A chosen category's id and name are added
     * to the view model.
     */
    private val categoryLauncher = registerForActivityResult(
        LocationSelectCategoryActivity.SelectCategoryContract()
    ) { result ->
        when (result) {
            is LocationSelectCategoryActivity.SelectCategoryResult.Cancel -> Unit
            is LocationSelectCategoryActivity.SelectCategoryResult.Success -> {
                viewModel.addNotSupportLocalization(result.id, result.name)
            }
        }
    }

    /**
     * Cancelled results are ignored. Any other result updates the view model only when it carries
     * a non-null latLng.
     */
    private val locationPickerLauncher = registerForActivityResult(
        LocationPickerActivity.PickerContract()
    ) { result ->
        when (result) {
            is LocationPickerActivity.PickerResult.Cancelled -> {
                // Do nothing
            }
            else -> {
                result.latLng?.let { viewModel.updateLatLng(it) }
            }
        }
    }

    /**
     * On success only result.flag is passed to the view model, as the region.
     */
    private var countryPickerLauncher = registerForActivityResult(
        CountryPickerActivity.PickCountryContract()
    ) { result ->
        when (result) {
            is CountryPickerActivity.Result.Success -> {
                viewModel.updateRegion(result.flag)
            }
            CountryPickerActivity.Result.Cancel -> Unit // Do nothing
        }
    }

    /**
     * Attached to websiteInput. After every edit it sends the whole current text to updateWebsite.
     */
    private val nameWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(inputText: Editable?) {
            viewModel.updateWebsite(inputText.toString())
        }
    }

    /**
     * Attached to phoneNumberInput. After every edit it sends the whole current text to
     * updatePhoneNumber.
     */
    private val addressWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(inputText: Editable?) {
            viewModel.updatePhoneNumber(inputText.toString())
        }
    }

    /**
     * The permission callback ignores its result; only isPermissionGranted is queried, once, in
     * setupContent.
     */
    private val permissionHelper = AndroidLocationPermission(this, this) { _ -> }

    /**
     * Also passed to LocationSelectCategoryActivity.createIntent in onItemSelected.
     */
    override val screenName: String
        get() = if (isEditMode) "location_profile" else "location_create"

    /**
     * The binding and the map are set up before the permission check, because the lifecycle
     * overrides below call binding.vMap either way. Without permission, observeData never runs and
     * nothing from the view model is drawn.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityLocationCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initMap(savedInstanceState)
        if (permissionHelper.isPermissionGranted()) {
            initToolbar()
            bindClickListeners()
            initNameForm()
            bindCategoryListener()
            observeData()
        } else {
            // Confirming the dialog finishes the activity, so the screen cannot be used without
            // location permission.
            bditAlertDialog.confirmDialog(
                this,
                "un_support_google_play_service",
                resources.getString(R.string.location_permission__allow_device_location_unsupported_dialog_title),
                null,
                resources.getString(R.string.all__ok),
            ).onConfirm {
                finishActivity()
            }.show()
        }
    }

    /**
     * onSaveSelected handles only action_save and returns false for every other item.
     */
    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler { item -> onSaveSelected(item) }
    }

    /**
     * Save disables itself before starting work; the collector in observeData re-enables it once
     * saveResultFlow emits a result. In edit mode the id is saved directly. In create mode, for
     * example with a limit of 50, a trimmed name of 51 characters shows a snackbar and Save stays
     * enabled, while 50 characters goes on to searchLocationByName.
     */
    private fun onSaveSelected(menuItem: MenuItem?): Boolean {
        if (menuItem?.itemId == R.id.action_save) {
            when {
                isEditMode -> {
                    // locationId is non-null whenever isEditMode is true; the let only unwraps it.
                    locationId?.let {
                        saveMenuItem?.isEnabled = false
                        viewModel.saveLocation(it)
                    }
                }
                else -> {
                    // Surrounding spaces are removed before the length check, so "  Cafe  " counts
                    // as 4 characters.
                    val newLocationName = binding.vInput.text.trim()
                    if (newLocationName.length > nameMaxLength) {
                        showError(resources.getString(R.string.location_create__error_name_length))
                    } else {
                        saveMenuItem?.isEnabled = false
                        viewModel.searchLocationByName(newLocationName)
                    }
                }
            }

            return true
        }
        return false
    }

    /**
     * Save starts enabled each time the menu is built.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        saveMenuItem = menu.findItem(R.id.action_save)
        saveMenuItem?.isEnabled = true
        return true
    }

    /**
     * The first call initialises the map, and onMapReady reveals it later. Later calls move the
     * camera and show the map at once.
     */
    private fun showMap(latLng: LatLng) {
        if (mapInitialized.not()) {
            mapInitialized = true
            binding.vMap.initWithListener(this, latLng, false)
        } else {
            binding.vMap.moveCameraWithZoom(latLng)
            setMapVisible(true)
        }
    }

    private fun finishActivity() {
        finish()
    }

    private fun showInputState() {
        binding.buttonSelectLocation.isVisible = true
        binding.vAdditionalLocationInfo.isGone = true
        binding.vPreview.isGone = true
        binding.vInput.isVisible = true
    }

    /**
     * Hides the name input and the pick button, then fills the detail fields from the given state.
     * It runs again on every DetailMapState emission.
     */
    private fun showPreviewState(mapState: MapState.DetailMapState) {
        binding.buttonSelectLocation.isGone = true
        binding.vAdditionalLocationInfo.isVisible = true
        binding.vPreview.isVisible = true
        binding.vInput.isGone = true
        mapState.previewData?.let { binding.vPreview.bindData("", it) }
        binding.addressText.text = mapState.locationName ?: resources.getString(R.string.all__symbol_unknown)
        // The watcher is detached around setText so that filling the field from state is not sent
        // back to the view model as a user edit. It is re-attached so that real typing still
        // reaches the view model.
        with(binding.websiteInput) {
            removeTextChangedListener(nameWatcher)
            setText(mapState.website)
            addTextChangedListener(nameWatcher)
        }

        with(binding.phoneNumberInput) {
            removeTextChangedListener(addressWatcher)
            setText(mapState.locationAddress)
            addTextChangedListener(addressWatcher)
        }

        binding.countryPicker.setData(
            CustomCountryPicker.Data(mapState.phoneNumber)
        )
    }

    /**
     * A null position hides the map and shows the empty-map hint in its place.
     */
    private fun onLocationChanged(latLng: LatLng?) {
        if (latLng != null) {
            showMap(latLng)
        } else {
            setMapVisible(false)
        }
    }

    /**
     * vMap.onCreate must run before the other forwarded map lifecycle calls. savedInstanceState
     * carries the map state written in onSaveInstanceState.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        binding.vMap.onCreate(savedInstanceState)
        binding.vEmptyMap.bindData(
            "",
            EmptyUITemplateView.EmptyUIData(
                2131231155,
                R.string.location_create__map_hint,
                null,
                null,
                "::NoStatTarget::",
                null,
            )
        )
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar.toolbarView)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title is chosen by the same test that drives isEditMode: create title without an
            // id, edit title with one.
            setTitle(
                getString(
                    if (locationId == null) {
                        R.string.location_create__title
                    } else {
                        R.string.edit_location__title
                    }
                )
            )
        }
    }

    private fun bindClickListeners() {
        // The picker opens at the currently selected position from the view model's latest state,
        // which may be null.
        binding.buttonSelectLocation.setDebouncedClickListener({ null }) {
            val intent =
                LocationPickerActivity.createNewLocationIntent(this, viewModel.mapState.value.selectedLatLng)
            locationPickerLauncher.launch(intent)
        }

        binding.countryPicker.setDebouncedClickListener({ null }) {
            val intent = CountryPickerActivity.createIntent(this, false)
            countryPickerLauncher.launch(intent)
        }
    }

    /**
     * The name field is limited to one line with a Done IME action, and its counter uses
     * nameMaxLength. Both text watchers are first attached here.
     */
    private fun initNameForm() {
        binding.vInput.setConfig(
            FormTextField.Config(maxLine = 1, imeOptions = EditorInfo.IME_ACTION_DONE)
        )
        val titleText = getString(R.string.location_create__name_title)
        val initialTagText = intent?.getStringExtra("IN_EX_LOCATION_NAME").orEmpty()
        val placeHolderText = getString(R.string.location_create__name_hint)
        binding.vInput.bindData(
            "",
            FormTextField.Data(
                tag = "CREATE_LOCATION_TAG",
                label = titleText,
                value = initialTagText,
                hint = placeHolderText,
                maxChar = nameMaxLength,
                error = null,
                statTarget = "::NoStatTarget::",
            )
        )
        binding.websiteInput.addTextChangedListener(nameWatcher)
        binding.phoneNumberInput.addTextChangedListener(addressWatcher)
    }

    private fun bindCategoryListener() {
        binding.categorySummary.setupViewListener(this)
    }

    private fun getLocationIdExtra() = intent.getStringExtra("IN_EX_LOCATION_ID")

    private fun getLocationNameMaxLength() = appConfigProvider.getConfig().shortText

    /**
     * The mapState collector is suspended while the activity is below STARTED. Each state redraws
     * the categories (null becomes an empty list), updates the map, then picks a layout by state
     * kind. The other two flows are collected only while RESUMED. Because distinctUntilChanged
     * sits after flowWithLifecycle, it keeps its last value across pauses, so an equal value
     * emitted again after resuming is dropped.
     */
    private fun observeData() {
        with(lifecycleScope) {
            launchWhenStarted {
                viewModel.mapState
                    .collect { mapState ->
                        showCategories(mapState.categories.orEmpty())
                        onLocationChanged(mapState.selectedLatLng)
                        when (mapState) {
                            MapState.Loading -> setLoading(true)
                            is MapState.Create -> {
                                setLoading(false)
                                showInputState()
                            }
                            is MapState.DetailMapState -> {
                                setLoading(false)
                                showPreviewState(mapState)
                            }
                        }
                    }
            }
            // Any non-null data in this flow's items is passed to errorDialog.handleError.
            launch {
                (
                    viewModel.locationIdFlow
                        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                ).distinctUntilChanged()
                    .collect { dataResource ->
                        dataResource.data?.let { error ->
                            errorDialog.handleError(
                                this@LocationCreateActivity,
                                error,
                                false,
                            )
                        }
                    }
            }
            // Every non-null result re-enables Save first, so the user can retry after any error
            // case.
            launch {
                (
                    viewModel.saveResultFlow
                        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                ).distinctUntilChanged()
                    .collect { dataResource ->
                        dataResource?.data?.let { result ->
                            saveMenuItem?.isEnabled = true
                            when (result) {
                                is SaveResult.InvalidPhoneNumber -> {
                                    showError(resources.getString(R.string.gqlerror__description_tel_invalid))
                                }
                                is SaveResult.NoLocationNameError -> {
                                    showError(resources.getString(R.string.location_create__error_name_empty))
                                }
                                is SaveResult.NoPinLocationError -> {
                                    showError(resources.getString(R.string.location_create__error_map_empty))
                                }
                                is SaveResult.Error -> {
                                    errorDialog.handleError(
                                        this@LocationCreateActivity,
                                        result.bditErrorInfo,
                                        false,
                                    )
                                }
                                is SaveResult.SaveSuccessfully -> {
                                    // The id put under "OUT_EX_LOCATION_ID_TAG" is what
                                    // CreateLocationContract.parseResult returns as Success.
                                    setResult(
                                        RESULT_OK,
                                        Intent().apply {
                                            putExtra("OUT_EX_LOCATION_ID_TAG", result.locationId)
                                        },
                                    )
                                    finish()
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * The summary view reports back through onItemSelected and onTabClick.
     */
    private fun showCategories(categories: List<MenuViewData.NotSupportLocalizationData>) {
        binding.categorySummary.bindData(
            "",
            LocationCategorySummaryView.Data(
                categories = categories,
            )
        )
    }

    /**
     * Shows the message as a red snackbar over the content root view.
     */
    private fun showError(message: String) {
        bditAlertDialog.snackBar(
            this,
            getContentRootView(),
            message,
            AlertFactory.ButtonColor.RED
        )
    }

    /**
     * The form container and the loading indicator are always shown in opposite states.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.progressBar.vLoading.isVisible = isLoading
        binding.container.isVisible = !isLoading
    }

    /**
     * The empty-map hint and the map are toggled opposite each other, so exactly one of them is
     * visible.
     */
    private fun setMapVisible(isMapVisible: Boolean) {
        binding.vEmptyMap.isVisible = !isMapVisible
        binding.gMap.isVisible = isMapVisible
    }

    /**
     * Called after initWithListener from the first showMap call; this is the point where the map
     * first becomes visible.
     */
    override fun onMapReady() {
        setMapVisible(true)
    }

    override fun onRecenterRequested() = Unit

    override fun onCameraMoved(isForceMove: Boolean) = Unit

    /**
     * Whatever is tapped, the arguments are ignored and the category picker opens.
     */
    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        val intent: Intent = LocationSelectCategoryActivity.createIntent(this, screenName)
        categoryLauncher.launch(intent)
    }

    /**
     * Removes the category whose id matches menuId from the view model's list.
     */
    override fun onTabClick(menuId: String) {
        viewModel.removeNotSupportLocalization(menuId)
    }

    override fun onLocationSelected() {
        // Do nothing
    }

    /**
     * This and the overrides below forward each activity lifecycle event to the embedded map view
     * after calling super.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.vMap.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.vMap.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.vMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.vMap.onResume()
    }

    /**
     * Saves the map state into the bundle that initMap passes back to vMap.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.vMap.saveMapState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.vMap.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.vMap.onStop()
    }
}
