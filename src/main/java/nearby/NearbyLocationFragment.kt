/*
 * Hosts a feed child fragment under a search field and a menu bar, and keeps both in step with a
 * location held in NearbyViewModel. On each resume with no location set, the permission state
 * picks one of two paths: an authorized device fetches its current position, while NOT_DETERMINED
 * or RESTRICTED falls back to the remote-config default. Either path stores the location and then
 * loads the category menu once over RxJava, or re-toggles the selected menu. Two flows, collected
 * only while resumed, write the location into the search text and open the child's map for the
 * current nearby data. Tapping the search field launches the location picker, whose result goes
 * back into the view model; menu clicks set the view model's slug.
 */
package nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.branotix.util.webview.NearByCategory
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.locationPicker.activity.LocationPickerActivity
import com.meltatra.longtunman.feature.locationPicker.activity.LocationPickerActivity.PickerContract
import com.meltatra.longtunman.feature.locationPicker.activity.LocationPickerActivity.PickerResult
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import app.ui.alert.AlertFactory as AlertDialog
import app.analytics2.AnalyticsTracker
import app.analytics5.setDebouncedClickListener
import app.config5.RemoteConfigRepository as AppConfigProvider
import app.binding.FeedTravelMenuBinding
import app.auth.flow.ErrorDispatcher as ErrorDialog
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.executor2.AppExecutors
import app.feed6.FeedFragment
import app.feed12.LocationCategoryFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import location.LocationInfoProvider
import location.LocationInfoProvider.PermissionResultType
import app.analytics2.LocationRepository as LocationManager
import ui.menu.MenuActionListener
import ui.menu.MenuBarHelper
import app.onboarding.OnboardingUtil
import app.location.AndroidLocationPermission
import app.location.AndroidLocationPermission.LocationPermissionListener
import app.feed8.NearbyFeedViewModel
import app.names.activity.NearbyViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NearbyLocationFragment : BaseMenuFragment(), MenuActionListener, MenuBarView.MenuBarListener, LocationPermissionListener {

    companion object {
        /**
         * Creates a new instance of [NearbyLocationFragment].
         *
         * @return a fresh [NearbyLocationFragment] instance
         */
        fun create(): NearbyLocationFragment = NearbyLocationFragment()
    }

    /**
     * Read and written by the menu helper through getLastMenuId and setLastMenuId, and cleared to
     * null just before a fresh menu load.
     */
    private var lastMenuId: String? = null

    // Binding
    private var _binding: FeedTravelMenuBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding: FeedTravelMenuBinding get() = _binding!!
    /**
     * These lateinit fields must be assigned before first use; updateSearchUi already reads
     * appExecutors in onViewCreated, and an unassigned read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var errorDialog: ErrorDialog
    lateinit var alertDialog: AlertDialog
    lateinit var locationManager: LocationManager
    lateinit var appExecutors: AppExecutors
    lateinit var locationInfoProvider: LocationInfoProvider
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var appConfigProvider: AppConfigProvider

    /**
     * Backs both isMenuEnabled() and isFilterEnabled(), so the two always report the same value.
     */
    private var isMenuEnabled = false

    private var selectedMenuId: String? = null
    private var initialMenuId: String? = null

    // Constants and Shared Variables
    private val prefixViewTag: String = "nearby:button:offset:"
    private var disposables = CompositeDisposable()
    /**
     * A disposed CompositeDisposable disposes anything added to it afterwards, so once onPause or
     * loadNearbyMenu has disposed it, the next call swaps in a fresh one.
     */
    private fun getDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    // Location
    private val locationPermissionHelper = AndroidLocationPermission(
        fragment = this,
        listener = this,
        callback = ::onLocationPermissionResult
    )

    /**
     * Registered as a property initializer so it exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    private val pickerLauncher =
        registerForActivityResult(PickerContract()) { result ->
            handlePickerResult(result)
        }


    private val viewModel: NearbyViewModel by viewModels()

    // Fragment Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation; after recreation the child fragment manager restores the
        // existing child.
        if (savedInstanceState == null) {
            showDefaultFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FeedTravelMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Cancels an in-flight menu load. Because getDisposables then hands out an empty
        // composite, the size check in refreshLocationState sees zero again.
        getDisposables().dispose()
    }

    override fun onResume() {
        super.onResume()
        // Reads the current value directly, so the permission check repeats on every resume until
        // a location has been stored.
        val location = viewModel.getLocationFlow().value
        if (location == null) {
            requestLocationPermission()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSearchUi()
        observeViewModel()
        setupSearchView()
    }


    // Navigation & Content
    private val containedFragment: FeedFragment? get() {
        // Null when no child is attached yet or the child is not a FeedFragment.
        return childFragmentManager
            .findFragmentById(R.id.fragmentContainer) as? FeedFragment
    }

    private fun refreshLocationState() {
        when {
            // First pass: the bar is not initialized and nothing is in the composite, so
            // lastMenuId is cleared and categories load. Once a subscription has been added and
            // not yet disposed by onPause, or the bar is initialized, the selected menu is toggled
            // instead.
            !getMenuBar().isInitialized() && getDisposables().size() == 0 -> {
                setLastMenuId(null)
                loadNearbyMenu()
            }
            else -> {
                getSelectedMenuId()?.let {
                    setSearchQuery(it)
                }
            }
        }
    }

    private fun handlePickerResult(result: PickerResult) {
        // Each picker outcome becomes the matching Coordinates type; Cancelled yields null, which
        // leaves the stored location unchanged.
        val coordinates = when (result) {
            is PickerResult.Pin ->
                NearbyViewModel.Coordinates.LatLng(result.latLng.latitude, result.latLng.longitude)
            is PickerResult.Location ->
                NearbyViewModel.Coordinates.Location(
                    result.name,
                    result.latLng.latitude,
                    result.latLng.longitude
                )
            is PickerResult.CurrentLocation ->
                NearbyViewModel.Coordinates.Current(result.latLng.latitude, result.latLng.longitude)
            PickerResult.Cancelled -> null
        }

        coordinates?.let { viewModel.setLocation(it) }
    }

    private fun loadNearbyMenu() {
        // Disposing here cancels any earlier load. The next getDisposables call then builds a new
        // composite, because this one is now disposed.
        getDisposables().dispose()

        getDisposables().add(
            locationManager.loadLocations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pages ->
                    buildNearbyMenu(pages)
                }, { throwable ->
                    handleLoadError(throwable)
                })
        )
    }

    private fun buildNearbyMenu(pages: List<LocationCategoryFragment>) {
        val menuItems = mutableListOf<BaseMenuData>()

        // The "all" entry always comes first, followed by one entry per page in the order loaded.
        // For example, two pages give three menu entries.
        val allNearbyMenu: MenuViewData =
            MenuViewData.NotSupportLocalizationData(
                NearbyFeedViewModel.NearbyScreen.NEAR_BY.navigationScreenName,
                getString(R.string.location_nearby__header_all)
            )
        menuItems.add(BaseMenuData.SingleMenuData(allNearbyMenu))

        val nearbyMenuItems: List<BaseMenuData> = pages.map { page ->
            val slug = page.slug
            // The category path built from the slug becomes the entry's first value, and the page
            // name becomes its label.
            val screenName = NearByCategory(slug).getPath()

            BaseMenuData.SingleMenuData(MenuViewData.NotSupportLocalizationData(screenName, page.name))
        }
        menuItems.addAll(nearbyMenuItems)

        // Passing null for the view type means no filter button is bound, matching the empty
        // onFilterClicked below.
        showMenu(menuItems, null)
    }

    private fun handleLoadError(throwable: Throwable) {
        // Every load failure is converted to ErrorInfo and shown against the host activity.
        errorDialog.handleError(requireActivity(), throwable.toErrorInfo())
    }

    private fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            // Scoped to the view lifecycle, so the location request is cancelled if the view is
            // destroyed. A denied permission does nothing.
            viewLifecycleOwner.lifecycleScope.launch {
                val location =
                    locationPermissionHelper.requestCurrentLocation(requireActivity(), alertDialog, true)
                // A null position leaves the stored location and the menu untouched.
                location?.let {
                    applyLocation(NearbyViewModel.Coordinates.Current(it.latitude, it.longitude))
                }
            }
        }
    }

    private fun requestLocation() {
        // The outcome arrives in onLocationPermissionResult, which the helper was given as its
        // callback.
        locationPermissionHelper.requestAccess(requireActivity(), alertDialog)
    }

    private fun showDefaultFragment() {
        // Reuses an attached child if there is one, rather than always creating a new
        // FeedFragment.
        val fragment = containedFragment ?: FeedFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }

    private fun setupSearchView() {
        val searchField = binding.edtSearch
        searchField.setDebouncedClickListener(::getInitialText, ::onSearchClicked)
        binding.vMenuBar.setupViewListener(this)
    }

    private fun getInitialText(): String? = null

    private fun onSearchClicked(view: View) {
        // Does nothing until some location has been stored.
        val location = viewModel.getLocationFlow().value ?: return

        // Named locations reopen the picker in edit mode with their name, and Current opens a
        // blank picker. Raw coordinates and the default open in edit mode at their point with no
        // name.
        val intent = when (location) {
            is NearbyViewModel.Coordinates.Location ->
                LocationPickerActivity.createEditIntent(
                    requireHostContext(),
                    LatLng(location.latitude, location.longitude),
                    location.name
                )

            is NearbyViewModel.Coordinates.Current ->
                LocationPickerActivity.createIntent(requireHostContext())
            is NearbyViewModel.Coordinates.LatLng,
            is NearbyViewModel.Coordinates.Default ->
                LocationPickerActivity.createEditIntent(
                    requireHostContext(),
                    LatLng(location.latitude, location.longitude),
                    null
                )
        }
        // The intent may be null, in which case no picker is launched.
        intent?.let { pickerLauncher.launch(it) }
    }

    private fun updateSearchUi() {
        binding.vMenuBar.backgroundUI = R.color.containerPrimary
        binding.vMenuBar.menuBackgroundUI = R.color.containerSecondary

        val searchField = binding.edtSearch
        val location = viewModel.getLocationFlow().value
        // Fills the field once at view creation, since the flow collector only runs while resumed.
        // Default and null both show empty text here, whereas the collector shows the hint for
        // Default.
        searchField.setText(when (location) {
            is NearbyViewModel.Coordinates.Location -> location.name
            is NearbyViewModel.Coordinates.LatLng -> resources.getString(R.string.location_nearby__coordinate, location.latitude.toString(), location.longitude.toString())
            is NearbyViewModel.Coordinates.Current ->
                resources.getString(R.string.location_nearby__search_current)
            else -> ""
        })

        // Handed to the menu bar before any menu is bound to it.
        binding.vMenuBar.appExecutors = appExecutors
    }

    private fun applyLocation(location: NearbyViewModel.Coordinates) {
        viewModel.setLocation(location)
        refreshLocationState()
    }

    private fun requestLocationPermission() {
        // The when only covers these results, so any other permission result leaves the location
        // unset until a later resume.
        when (locationPermissionHelper.checkAuthorization(requireActivity())) {
            PermissionResultType.AUTHORIZED -> {
                requestLocation()
            }

            PermissionResultType.NOT_DETERMINED,
            PermissionResultType.RESTRICTED -> {
                // Uses the remote config's initial location when the user has not granted access.
                val defaultLocation = appConfigProvider.getConfig().initialLocation
                applyLocation(
                    NearbyViewModel.Coordinates.Default(defaultLocation.latitude, defaultLocation.longitude)
                )
            }
        }
    }

    private fun observeViewModel() {
        // flowWithLifecycle stops collection below RESUMED and restarts it on resume, and
        // collectLatest drops work for a value superseded by a newer one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getLocationFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { location ->
                    location?.let {
                        // Null values are skipped; Default shows the search hint rather than
                        // coordinates.
                        binding.edtSearch.setText(when (it) {
                            is NearbyViewModel.Coordinates.Location -> it.name
                            is NearbyViewModel.Coordinates.LatLng -> resources.getString(R.string.location_nearby__coordinate, it.latitude.toString(), it.longitude.toString())
                            is NearbyViewModel.Coordinates.Current ->
                                resources.getString(R.string.location_nearby__search_current)
                            is NearbyViewModel.Coordinates.Default ->
                                resources.getString(R.string.location_nearby__search_hint)
                        })
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getNearByDataFlow()
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED
                )
                .collectLatest { nearByData ->
                    nearByData?.let {
                        // Does nothing when no FeedFragment child is attached; otherwise centres
                        // its map on the location with the data's slug.
                        containedFragment?.openMapWithLocation(
                            LatLng(it.location.latitude, it.location.longitude),
                            it.slug
                        )
                    }
                }
        }
    }

    override fun setSearchQuery(selectedMenuId: String?) {
        // A null id is ignored rather than toggling a menu.
        selectedMenuId?.let { MenuBarHelper.toggleMenu(this, it) }
    }

    override fun showNotFoundError(menuId: String) {
        // The menuId is not used; every not-found case shows the same message and title.
        errorDialog.handleError(
            requireActivity(), ErrorInfo(
                getString(R.string.feed__error_not_found_message),
                getString(R.string.feed__error_not_found_title),
            )
        )
    }

    override fun setLastMenuId(nextOption: String?) {
        lastMenuId = nextOption
    }

    override fun getLastMenuId(): String? {
        return lastMenuId
    }

    override fun getSelectedMenuId(): String? {
        return selectedMenuId
    }

    override fun getPrefixViewTag(): String {
        return prefixViewTag
    }

    override fun setSelectedMenuId(value: String?) {
        selectedMenuId = value
    }

    override fun isMenuEnabled(): Boolean = isMenuEnabled

    override fun getMenuBar(): MenuBarView {
        return binding.vMenuBar
    }

    override fun showMessage(key: String?, s1: String?, s2: String?) {
        // A null key does nothing, and null s1 or s2 is passed on as an empty string.
        key?.let { MenuBarHelper.selectMenu(this, it, s1.orEmpty(), s2.orEmpty()) }
    }

    override fun onItemSelected(id: String) {
    }

    override fun onMenuItemClick(menuId: String) {
        // A menu click only records the chosen id as the view model's slug.
        viewModel.setSlug(menuId)
    }

    override fun onMenuItemAction(menuId: String) {
    }

    override fun onMenuItemCollapse(menuId: String) {
    }

    fun showMenu(menuItems: MutableList<BaseMenuData>, viewType: MenuBarView.Data.FilterButton?) {
        // view is null when called from buildNearbyMenu, so the bar gets no filter button there.
        MenuBarHelper.bindMenus(this, menuItems, viewType)
    }

    override fun onMenuTouch(event: MotionEvent?) {
        // Touches on the menu bar are forwarded to the onboarding helper with this fragment.
        OnboardingUtil.handleTouch(this, event)

    }

    override fun onMenuClosed() {
        OnboardingUtil.handleMenuClosed(this)
    }

    override fun isFilterEnabled(): Boolean = isMenuEnabled

    override fun getInitialMenuId(): String? = initialMenuId

    override fun setInitialMenuId(initialMenuId: String?) {
        this.initialMenuId = initialMenuId
    }

    /**
     * Selection from the bar is handled exactly like a direct menu item click.
     */
    override fun notifyMenuSelected(menuId: String) = onMenuItemClick(menuId)

    override fun onMenuItemClicked(id: String) {}

    override fun onMenuOpened(menuId: String) {}

    // The nearby menus have no category sheet.
    override fun showCategoryMenu(menuId: String) {}

    /**
     * Routes to showNotFoundError, so both not-found paths show the same dialog.
     */
    override fun showMenuNotFound(menuId: String) = showNotFoundError(menuId)

    // The bar has no filter button here.
    override fun onFilterClicked(id: String) {}

    /**
     * Uses MenuActionListener's default implementation; the super<...> qualifier names which
     * supertype's version is called.
     */
    override fun onItemSelected(id: String, title: String, statTarget: String) =
        super<MenuActionListener>.onItemSelected(id, title, statTarget)

    /**
     * Both tab callbacks toggle the tapped menu in the same way.
     */
    override fun onTabClick(id: String) = MenuBarHelper.toggleMenu(this, id)

    override fun onTabClick2(id: String) = MenuBarHelper.toggleMenu(this, id)

    override fun onAuthorizationChanged(permissionResultType: PermissionResultType) {
        // Forwards every authorization change to locationInfoProvider without changing the stored
        // location.
        locationInfoProvider.updatePermissionResult(permissionResultType)
    }
}
