/*
 * Keeps Google Maps markers in step with a list of id-keyed items and reports which marker became
 * active. updateMarkers first drops markers whose ids have left the list. syncMarker then redraws
 * an existing marker whose data changed, or adds a new one. Each icon comes from binding the data
 * into one of two shared MarkerInfoView instances, one per MarkerType, and rendering that view to
 * a bitmap. The markers map links ids to map markers and to the data each one was last drawn from.
 */
package com.meltatra.longtunman.view.map

import android.content.Context
import android.util.AttributeSet
import com.branotix.sink.models.StatActionDto
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.meltatra.longtunman.R
import com.meltatra.longtunman.view.map.marker.MarkerInfoView
import com.meltatra.longtunman.view.map.marker.MarkerView
import app.stat.StatViews
import util.toBitmap

class MarkerMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMapView(context, attrs, defStyleAttr) {

    /**
     * The marker is null when the map or the bitmap was unavailable at creation time.
     */
    private val markers = LinkedHashMap<String, MapMarker>()
    /**
     * Built on first use and reused for every NORMAL marker, so each bind overwrites the previous
     * content and must be rendered before the next bind.
     */
    private val normalView by lazy {
        createNormalView(context)
    }
    private val activeView by lazy {
        createActiveView(context)
    }

    /**
     * Takes a MarkerClickListener, which is the type onActiveMarkerChanged casts the listener to
     * before forwarding ids.
     */
    fun initWithListener(listener: MarkerClickListener, latLng: LatLng) {
        initInternal(listener, latLng, styleRes = R.raw.style_json_without_info)
    }

    override fun onMapSetup() {

    }

    override fun onActiveMarkerChanged(activeMarker: Marker) {
        // Searches the entries in order; a marker that is not stored here triggers neither the
        // stat nor the callback.
        val item = markers.entries.find { it.value.marker == activeMarker }
        if (item != null) {
            StatViews.recordStat(
                this,
                item.value.markerData.statTarget,
                StatActionDto.ActionType.ACTION_PROFILE
            )
            (listener as? MarkerClickListener)?.onMarkerClicked(item.key)
        }
    }

    fun updateMarkers(items: List<Data>) {
        val ids = items.map { it.id }
        // Removal runs before sync. For example, stored {a, b} with items [b, c] removes a,
        // updates b if its data changed, and adds c.
        val idsToBeRemoved = (markers.keys - ids.toSet())
        idsToBeRemoved.forEach { removeMarker(it) }
        items.forEach { syncMarker(it) }
    }

    private fun syncMarker(item: Data) {
        // update if it already exists
        markers[item.id]?.let { mapMarker ->
            if (mapMarker.markerData != item.markerData) {
                // Keeps the same Marker but stores the new data, so the next comparison is against
                // what is now drawn.
                markers[item.id] = MapMarker(item.markerData, mapMarker.marker)
                updateMarker(item.markerData, mapMarker.marker)
            }
            // otherwise create new marker
        } ?: run {
            markers[item.id] = MapMarker(item.markerData, createMarker(item))
        }
    }

    private fun createMarker(item: Data): Marker? {
        val markerInfoView = getViewFor(item.markerData.type)
        markerInfoView.bind(item.markerData.data)
        // When rendering fails, nothing is added to the map and syncMarker stores a null marker
        // for the id.
        val bitmap = markerInfoView.toBitmap() ?: return null
        // vertical anchor: marker size relative to the rendered bitmap height
        val sizeRatio = markerSizeFor(item.markerData.type).toFloat()/bitmap.height
        return mMap?.addMarker(MarkerOptions()
            .position(item.latLng)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            .anchor(0.5f, sizeRatio.toFloat())
            .zIndex(if (item.markerData.type == MarkerType.ACTIVE) 1f else 0f))
    }

    private fun updateMarker(markerData: MarkerData, marker: Marker?){
        val markerInfoView = getViewFor(markerData.type)
        markerInfoView.bind(markerData.data)
        // On failure the old icon stays, while markers already holds the new data.
        val bitmap = markerInfoView.toBitmap() ?: return
        val sizeRatio = markerSizeFor(markerData.type).toFloat()/bitmap.height
        marker?.let{
            it.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
            it.setAnchor(0.5f, sizeRatio.toFloat())
            it.setZIndex(if (markerData.type == MarkerType.ACTIVE) 1f else 0f)
        }
    }

    private fun getViewFor(type: MarkerType): MarkerInfoView = when (type) {
        MarkerType.ACTIVE -> activeView
        MarkerType.NORMAL -> normalView
    }

    fun markerSizeFor(type: MarkerType) = when (type) {
        MarkerType.ACTIVE -> activeView.markerSize
        MarkerType.NORMAL -> normalView.markerSize
    }

    private fun removeMarker(id: String) {
        // Takes the marker off the map before forgetting the entry; an unknown id does nothing.
        markers[id]?.marker?.remove()
        markers.remove(id)
    }

    data class MapMarker(val markerData: MarkerData, val marker: Marker?)

    data class MarkerData(val data: MarkerInfoView.MarkerData, val type: MarkerType, val statTarget: String)

    enum class MarkerType {
        ACTIVE, NORMAL
    }

    data class Data(val id: String, val markerData: MarkerData, val latLng: LatLng)

    interface MarkerClickListener : BaseMapView.MapListener {
        fun onMarkerClicked(id: String)
    }

    /**
     * Read from the ACTIVE view, which is set to MarkerSize.LARGE.
     */
    val largestMarkerSize: Int
        get() = activeView.markerPhotoSize

    companion object {
        private fun createActiveView(context: Context) = MarkerInfoView(context).apply {
            setMarkerSize(MarkerView.MarkerSize.LARGE)
        }

        private fun createNormalView(context: Context) = MarkerInfoView(context).apply {
            setMarkerSize(MarkerView.MarkerSize.SMALL)
        }
    }

}
