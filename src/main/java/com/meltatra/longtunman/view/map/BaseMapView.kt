/*
 * A LinearLayout base that inflates a map layout, forwards host lifecycle calls to the embedded
 * MapView, and drives the map camera, a recenter control and a location label. Subclasses call
 * initInternal, which stores the listener and configures the GoogleMap asynchronously; until that
 * callback runs, mMap is null and every camera or padding call on it does nothing. Each camera
 * request records in targetChanged whether the target moved. On camera idle the listener receives
 * that flag, and the recenter icon's selection is taken from selectedPending, which
 * showCurrentLocation raises and marker clicks clear.
 */
package com.meltatra.longtunman.view.map

import app.analytics5.setDebouncedClickListener
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.meltatra.longtunman.R
import app.binding.BditMapBinding
import app.injection2.AttrIdTable

abstract class BaseMapView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : LinearLayout(context, attrs, defStyle) {

    data class ViewTag(val tag: String)

    interface MapListener {
        fun onMapReady()
        fun onRecenterRequested()
        fun onLocationSelected()
        fun onCameraMoved(moved: Boolean)
    }

    sealed class MapState {
        data object None : MapState()
        data class Pin(val latLng: LatLng) : MapState()
        data class CurrentLocation(val latLng: LatLng) : MapState()
        data class Location(val name: String, val latLng: LatLng) : MapState()
    }

    // Whether the last requested camera target differs from the current one; reported when the camera starts moving.
    private var targetChanged: Boolean = false
    // Selection state applied to the recenter icon on the next camera or marker event.
    private var selectedPending: Boolean = false

    protected val binding: BditMapBinding =
        BditMapBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Debounce tag for recenter clicks; it is read through a lambda at click time, so reassigning
     * it after binding still takes effect.
     */
    var viewTag = ViewTag("${BaseMapView::class.simpleName}:recenter")
    protected var listener: MapListener? = null
    protected var mMap: GoogleMap? = null

    init {
        if (attrs != null) {
            // Index 1 drives the recenter button and index 0 the location card, so these indexes
            // must follow the order of AttrIdTable.mapViewAttrs; an absent attribute hides its
            // view.
            val typedArray = context.obtainStyledAttributes(attrs, AttrIdTable.mapViewAttrs)
            try {
                val isReCenterVisible = typedArray.getBoolean(1, false)
                binding.vReCenter.isVisible = isReCenterVisible
                val isLocationVisible = typedArray.getBoolean(0, false)
                binding.cvLocationName.isVisible = isLocationVisible
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * Bound only at the end of initInternal, so clicks before that reach no listener; the location
     * card passes a null tag to the debouncer.
     */
    private fun bindClickListeners() {
        binding.vReCenter.setDebouncedClickListener({ viewTag.tag }, { onRecenterClick() })
        binding.cvLocationName.setDebouncedClickListener({ null }, { onLocationClick() })
    }

    private fun onRecenterClick() {
        listener?.onRecenterRequested()
    }

    private fun onLocationClick() {
        listener?.onLocationSelected()
    }

    // Called once the map is ready and configured.
    abstract fun onMapSetup()

    /**
     * With no extra locations it zooms to 17 on the current point; otherwise it fits bounds
     * holding the current point plus every location, inset by defaultSpacing pixels. Raising
     * selectedPending makes the next camera idle select the recenter icon.
     */
    fun showCurrentLocation(
        currentLatLng: LatLng,
        defaultSpacing: Int,
        locations: List<LatLng>? = null,
    ) {
        selectedPending = true
        if (locations.isNullOrEmpty()) {
            animateCameraWithZoom(currentLatLng, 17f)
        } else {
            val boundsBuilder = LatLngBounds.builder()
            boundsBuilder.include(currentLatLng)
            for (location in locations) {
                boundsBuilder.include(location)
            }
            val bounds = boundsBuilder.build()
            animateCameraToBounds(bounds, defaultSpacing)
        }
    }

    fun showLocationName() {
        binding.cvLocationName.isVisible = true
    }

    /**
     * None only resets the label; Pin and Location animate at the default zoom of 15;
     * CurrentLocation also resets map settings and passes no extra locations, so the camera zooms
     * to 17.
     */
    fun setLocationState(state: MapState) {
        when (state) {
            is MapState.None -> {
                binding.locationNameText.text = resources.getString(R.string.location_nearby__search_hint)
                binding.locationNameText.setTextColor(ContextCompat.getColor(context, R.color.textSecondary))
            }
            is MapState.Pin -> {
                binding.locationNameText.text = resources.getString(R.string.location_nearby__search_hint)
                binding.locationNameText.setTextColor(ContextCompat.getColor(context, R.color.textSecondary))
                animateCameraWithZoom(state.latLng)
            }
            is MapState.CurrentLocation -> {
                binding.locationNameText.text = resources.getString(R.string.location_nearby__search_current)
                binding.locationNameText.setTextColor(ContextCompat.getColor(context, R.color.textSecondary))
                selectedPending = true
                resetMapSettings()
                showCurrentLocation(
                    state.latLng,
                    resources.getDimensionPixelSize(R.dimen.default_spacing_24)
                )
            }
            is MapState.Location -> {
                binding.locationNameText.text = state.name
                binding.locationNameText.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
                animateCameraWithZoom(state.latLng)
            }
        }
    }

    fun onDestroy() {
        binding.mapView.onDestroy()
    }

    fun onLowMemory() {
        binding.mapView.onLowMemory()
    }

    /**
     * MapView does not watch the lifecycle itself, so the host must forward each callback here,
     * starting with onCreate.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)
    }

    fun onStart() {
        binding.mapView.onStart()
    }

    fun onResume() {
        binding.mapView.onResume()
    }

    fun onPause() {
        binding.mapView.onPause()
    }

    open fun onStop() {
        binding.mapView.onStop()
    }

    fun saveMapState(outState: Bundle) {
        binding.mapView.onSaveInstanceState(outState)
    }

    fun setReCenterVisible(shouldShow: Boolean) {
        binding.vReCenter.isVisible = shouldShow
    }

    /**
     * Reflects the selection applied on the last camera idle or marker click.
     */
    fun isRecenterSelected(): Boolean = binding.reCenterIcon.isSelected

    protected open fun onActiveMarkerChanged(activeMarker: Marker) {
    }

    /**
     * Unspecified sides keep the foreground's current padding, so updatePadding(bottom = 100)
     * changes only the bottom. The same values go to the map so camera framing respects the
     * overlay.
     */
    fun updatePadding(
        left: Int = binding.vForeGround.paddingLeft,
        top: Int = binding.vForeGround.paddingTop,
        right: Int = binding.vForeGround.paddingRight,
        bottom: Int = binding.vForeGround.paddingBottom,
    ) {
        binding.vForeGround.setPadding(
            left,
            top,
            right,
            bottom,
        )
        mMap?.setPadding(
            left,
            top,
            right,
            bottom,
        )
    }

    /**
     * Consumes the pending flag: only the first idle after showCurrentLocation selects the icon,
     * and later idles deselect it.
     */
    private fun resetSelected() {
        binding.reCenterIcon.isSelected = selectedPending
        selectedPending = false
    }

    private fun animateCameraToBounds(bounds: LatLngBounds, padding: Int) {
        mMap?.stopAnimation()
        // Exact LatLng equality against the current target, so any difference counts as a change;
        // with no map the target is null and the result is true.
        targetChanged = bounds.center != mMap?.cameraPosition?.target
        mMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    private fun animateCameraWithZoom(target: LatLng, zoom: Float = 15f) {
        // Stopping the running animation first means the comparison and the new animation start
        // from where the camera actually is.
        mMap?.stopAnimation()
        targetChanged = target != mMap?.cameraPosition?.target
        mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom))
    }

    /**
     * Instant variant used for the initial position; it still sets targetChanged, so the following
     * idle reports it.
     */
    fun moveCameraWithZoom(target: LatLng, zoom: Float = 15f) {
        mMap?.stopAnimation()
        targetChanged = target != mMap?.cameraPosition?.target
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom))
    }

    /**
     * Turns buildings on and hides the my-location button; the CurrentLocation state calls this
     * before framing the current point.
     */
    fun resetMapSettings() {
        mMap?.isBuildingsEnabled = true
        mMap?.uiSettings?.isMyLocationButtonEnabled = false
    }

    protected fun initInternal(
        listener: MapListener,
        initialLatLng: LatLng?,
        isTouchable: Boolean = true,
        styleRes: Int,
    ) {
        this.listener = listener
        // This callback runs later, while bindClickListeners below runs immediately, so clicks
        // work before the map is ready.
        binding.mapView.getMapAsync { googleMap ->
            this.mMap = googleMap
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(context, styleRes)
            )
            googleMap.uiSettings.isCompassEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.uiSettings.isIndoorLevelPickerEnabled = false
            googleMap.uiSettings.isTiltGesturesEnabled = false
            googleMap.uiSettings.isScrollGesturesEnabled = isTouchable
            googleMap.uiSettings.isZoomGesturesEnabled = isTouchable
            // Clearing the flag before resetSelected deselects the recenter icon; returning true
            // consumes the click, so the map's default marker handling does not run.
            googleMap.setOnMarkerClickListener { marker ->
                this.selectedPending = false
                resetSelected()
                onActiveMarkerChanged(marker)
                true
            }
            // Reports whether the last request changed the target, then clears the flag so a
            // gesture-only move reports false.
            googleMap.setOnCameraIdleListener {
                listener.onCameraMoved(targetChanged)
                targetChanged = false
                resetSelected()
            }
            // Reapplies the foreground padding to the now-available map, since earlier calls could
            // not reach it.
            updatePadding()
            initialLatLng?.let { moveCameraWithZoom(it) }
            // Subclass setup runs before onMapReady, so listeners see a fully configured map.
            onMapSetup()
            listener.onMapReady()
        }
        bindClickListeners()
    }
}
