/*
 * Shows one location's detail as a map above a draggable bottom sheet. The location id, local flag
 * and optional mode come from intent extras. The view model is asked for the location once, and
 * its flows then fill the sheet, show errors and set up the map, which stays hidden until a
 * pending position arrives. Once the map reports ready, marker collection starts; marker image
 * URLs are downloaded with Glide and the bitmaps handed back to the view model. Each activity
 * lifecycle callback is forwarded to the map view, and stopping cancels downloads still in flight.
 */
package com.meltatra.longtunman.feature.locationDetail.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedLocationDetailViewModelImpl.FeedLocationMode
import com.meltatra.longtunman.view.map.MarkerMapView
import com.meltatra.longtunman.feature.locationDetail.activity.LocationDetailBaseActivity
import com.meltatra.longtunman.view.map.BaseMapView.ViewTag
import app.binding.ActivityLocationDetailBinding
import location.marker.LocationMarkerViewModel
import app.location.AndroidLocationPermission
import app.base.ErrorDialog
import app.error.ErrorInfo
import com.meltatra.longtunman.view.map.BaseMapView.MapListener
import app.analytics5.setDebouncedClickListener
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.math.min

class LocationDetailActivity : LocationDetailBaseActivity(), MarkerMapView.MarkerClickListener, MapListener {

    private val viewModel by viewModels<LocationMarkerViewModel>()
    /**
     * Read lazily because the intent is not available at construction time; a missing id becomes
     * an empty string.
     */
    private val locationId: String by lazy { readLocationId(this) }
    /**
     * Defaults to true when the extra is absent.
     */
    private val isLocal: Boolean by lazy { readIsLocal(this) }
    private val locationMode: FeedLocationMode? by lazy { readLocationMode(this) }
    private lateinit var binding: ActivityLocationDetailBinding
    override var screenName: String? = null
    private var lastLocation: Location? = null
    private val locationPermissions = AndroidLocationPermission(this, this, ::onLocationResult)
    /**
     * Keyed by location id; holds only downloads still in flight and doubles as the guard against
     * loading the same location twice.
     */
    private val markerTargets = mutableMapOf<String, MarkerImageTarget>()

    lateinit var errorDialog: ErrorDialog

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityLocationDetailBinding.inflate(layoutInflater)
        val bottomSheet = BottomSheetBehavior.from(binding.bottomSheet)
        // Captured once, before the insets listener, so every insets pass adds the bottom inset to
        // the original value instead of stacking: a peek of 200 with a 48 inset stays 248 on
        // repeated passes.
        val sheetPeekHeightPx = bottomSheet.peekHeight
        bindWindowInsets(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            binding.vMap.updatePadding(top = insets.top)
            binding.vOverlay.updatePadding(top = insets.top)
            bottomSheet.peekHeight = sheetPeekHeightPx + insets.bottom
            // Consuming the insets stops them from being applied again by child views.
            WindowInsetsCompat.CONSUMED
        }
        setupBottomSheet(bottomSheet)
        // Kept invisible until pendingLocationState emits a position.
        binding.vMap.visibility = View.INVISIBLE
        binding.vMap.onCreate(savedInstanceState)
        binding.vMap.viewTag = ViewTag("location:detail:recenter")
        binding.vMap.setReCenterVisible(locationPermissions.isPermissionGranted())

        // Only on first creation, so a recreated activity does not replace the sheet fragment
        // again.
        if (savedInstanceState == null) {
            binding.bottomSheet.replaceFragment(locationMode)
        }

        // The view model outlives configuration changes, so a location it already holds is not
        // fetched again.
        if (viewModel.selectedLocation.value == null) {
            viewModel.requestLocation(locationId, isLocal)
        }

        observeViewModel()

        setupBackButton()
    }

    private fun setupBottomSheet(bottomSheet: BottomSheetBehavior<*>) {
        // Fit-to-contents must be off for the half-expanded ratio to apply; the sheet then opens
        // at 75% of its parent's height.
        bottomSheet.isFitToContents = false
        bottomSheet.halfExpandedRatio = 0.75F
        bottomSheet.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        bottomSheet.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    onSheetSlide(slideOffset)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Every state other than collapsed refreshes the sheet; collapsing instead
                    // forces its header visible.
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING,
                        BottomSheetBehavior.STATE_SETTLING,
                        BottomSheetBehavior.STATE_EXPANDED,
                        BottomSheetBehavior.STATE_HIDDEN,
                        BottomSheetBehavior.STATE_HALF_EXPANDED,
                        -> binding.bottomSheet.refresh()
                        BottomSheetBehavior.STATE_COLLAPSED -> binding.bottomSheet.setHeaderVisible(true)
                    }
                }
            },
        )
    }
    private fun readLocationId(activity: LocationDetailActivity): String =
        activity.intent.getStringExtra(IN_EX_LOCATION_ID) ?: ""

    private fun readIsLocal(activity: LocationDetailActivity): Boolean =
        activity.intent.getBooleanExtra(IN_EX_IS_LOCAL, true)

    /**
     * Reverses buildIntent, which stores the mode's ordinal.
     */
    private fun readLocationMode(activity: LocationDetailActivity): FeedLocationMode? =
        activity.intent
            .extras
            ?.getInt(IN_EX_LOCATION_MODE)
            ?.let { FeedLocationMode.entries[it] }

    override fun getContentRootView(): View {
        return binding.vBottomSheetContainer
    }

    private fun onLocationResult(isGranted: Boolean) {
        if (isGranted) {
            showCurrentLocation()
        }
    }

    override fun onMarkerClicked(locationId: String) {
        viewModel.setLocationId(locationId)
    }

    override fun onLocationSelected() = Unit

    /**
     * Marker collection starts only here, once the map reports ready.
     */
    override fun onMapReady() = observeFeed()

    override fun onCameraMoved(isForceMove: Boolean) = Unit

    override fun onRecenterRequested() {
        // When access is granted, the result reaches onLocationResult, which shows the current
        // location.
        locationPermissions.requestAccess(this, bditAlertDialog)
    }

    fun onFeedHeaderVisibilityChanged(isFeedHeaderVisible: Boolean) {
        val bottomSheet = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet header shows when the sheet is collapsed or the feed's own header is hidden;
        // it is hidden only when the sheet is not collapsed and the feed header is visible.
        val isHeaderVisible = bottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED || !isFeedHeaderVisible
        binding.bottomSheet.setHeaderVisible(isHeaderVisible)
    }

    private fun loadMarkerImage(url: String, locationId: String) {
        // Skip locations whose download is still pending.
        if (markerTargets.containsKey(locationId)) {
            return
        }
        // The largest marker size is used for both sides, so the bitmap is big enough for any
        // marker type.
        val size = binding.vMap.largestMarkerSize
        val target = MarkerImageTarget(size, this, locationId, url)
        markerTargets[locationId] = target
        Glide.with(this).asBitmap().load(url).into(target)
    }

    private fun clearMarkerImages() {
        // Iterates a copy because Glide's clear calls onLoadCleared, which removes entries from
        // markerTargets during the loop.
        for (target in markerTargets.values.toList()) {
            Glide.with(this).clear(target)
        }
        markerTargets.clear()
    }

    private fun onSheetSlide(slideOffset: Float) {
        val height = resources.displayMetrics.heightPixels
        // Map bottom padding follows the sheet. With a 2000 px screen, a 200 px peek and a 16 px
        // spacing, the padding is 32 and the range is 1800; a slide of 0.5 gives 900 + 200 - 32 =
        // 1068 px.
        val maxHeightOffset: Int = height - getSheetPeekHeight()
        val padding = resources.getDimensionPixelSize(R.dimen.default_spacing_6) * 2

        // Offsets above 0.75 are capped, so the padding stops growing past the half-expanded
        // point.
        val offset = (min(slideOffset, 0.75F) * maxHeightOffset).toInt()
        binding.vMap.updatePadding(
            bottom = offset + getSheetPeekHeight() - padding,
        )
    }

    private fun getSheetPeekHeight(): Int {
        val bottomSheet = BottomSheetBehavior.from(binding.bottomSheet)
        val sheetPeekHeightPx = bottomSheet.peekHeight
        return sheetPeekHeightPx
    }

    private fun setupBackButton() {
        binding.back.setDebouncedClickListener({ null }) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun showCurrentLocation() {
        binding.vMap.resetMapSettings()
        // Fetching suspends, so it runs in a coroutine tied to the activity; nothing changes when
        // no location is returned.
        lifecycleScope.launch {
            val result = fetchLastLocation()
            result?.let { location ->
                lastLocation = location
                // The active marker position, if any, is passed as a one-element list, otherwise
                // as an empty list.
                val selectedList = viewModel.getActiveMarkerPosition()?.let { listOf(it) } ?: listOf()
                val width = binding.vMap.markerSizeFor(MarkerMapView.MarkerType.ACTIVE)
                binding.vMap.showCurrentLocation(
                    LatLng(location.latitude, location.longitude),
                    width,
                    selectedList,
                )
                binding.bottomSheet.updateLocation(
                    Location("Current Location").apply {
                        latitude = location.latitude
                        longitude = location.longitude
                    },
                )
            }
        }
    }

    private suspend fun fetchLastLocation(): Location? {
        return locationPermissions.getLocation(this, bditAlertDialog, true)
    }

    /**
     * Each lifecycle callback from here on forwards the event to the map view after the activity's
     * own handling.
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
        // Drops pending marker downloads. Entries are also removed here, so a later markers
        // emission can start those downloads again.
        clearMarkerImages()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Errors are collected only while resumed, so the dialog is not shown while the
            // activity is in the background.
            viewModel.selectedLocationIdFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { event ->
                    val errorData = event?.error
                    errorData?.let {
                        errorDialog.handleError(it)
                    }
                }
        }

        lifecycleScope.launchWhenStarted {
            // lastLocation stays null until a recenter has fetched the device position.
            viewModel.selectedLocation.filterNotNull().collect { location ->
                binding.bottomSheet.showLocation(
                    location.locationShortFragment.id,
                    location.statTarget,
                    lastLocation,
                )
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.pendingLocationState.filterNotNull().collect { latLng ->
                onSheetSlide(0.75F)
                binding.vMap.visibility = View.VISIBLE
                binding.vMap.initWithListener(this@LocationDetailActivity, latLng)
            }
        }
    }

    private fun observeFeed() {
        lifecycleScope.launch {
            viewModel.markers
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { markers ->
                    binding.vMap.updateMarkers(markers.map { it.marker })
                    markers.forEach { markerData ->
                        val attribution = markerData.downloadInfo
                        if (attribution != null) {
                            loadMarkerImage(attribution.url, attribution.locationId)
                        }
                    }
                }
        }
    }

    /**
     * Glide target for one marker image. It sends the loaded bitmap to the view model, and removes
     * its own markerTargets entry on success or on clear.
     */
    private inner class MarkerImageTarget(
        size: Int,
        private val activity: LocationDetailActivity,
        private val locationId: String,
        private val url: String,
    ) : CustomTarget<Bitmap>(size, size) {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            // Wraps the bitmap with the activity's resources so it scales for the screen density.
            viewModel.putDownloadImage(locationId, url, BitmapDrawable(activity.resources, resource))
            markerTargets.remove(locationId)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            markerTargets.remove(locationId)
        }
    }

    companion object {
        private const val IN_EX_LOCATION_ID = "IN_EX_LOCATION_ID"
        private const val IN_EX_IS_LOCAL = "IN_EX_IS_LOCAL"
        private const val IN_EX_LOCATION_MODE = "IN_EX_LOCATION_MODE"

        /**
         * Path segment 1 is the location id and segment 2 the mode id, so a path /x/abc/m opens
         * location abc in the mode whose id is m. An unknown or missing mode falls back to no
         * mode; URI launches always pass isLocal as true.
         */
        fun buildIntentFromUri(context: Context, uri: Uri): Intent =
            uri.pathSegments.getOrNull(2)
                ?.let { modeId -> FeedLocationMode.entries.firstOrNull { it.id == modeId } }
                ?.let { mode -> buildIntent(context, uri.pathSegments.getOrNull(1) ?: "", true, mode) }
                ?: buildIntent(context, uri.pathSegments.getOrNull(1) ?: "", true, null)

        fun buildIntent(context: Context, locationId: String, isLocal: Boolean, mode: FeedLocationMode? = null): Intent =
            Intent(context, LocationDetailActivity::class.java).apply {
                putExtra(IN_EX_LOCATION_ID, locationId)
                putExtra(IN_EX_IS_LOCAL, isLocal)
                // The mode is stored by ordinal and left out entirely when null.
                mode?.let { putExtra(IN_EX_LOCATION_MODE, it.ordinal) }
            }
    }
}
