/*
 * Map view for picking a location: it sets up the map with the default style, optionally with
 * gestures enabled, and reports the coordinate under the camera centre.
 */
package com.meltatra.longtunman.view.map

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.R

class PinLocationMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMapView(context, attrs, defStyleAttr) {

    fun initWithListener(listener: BaseMapView.MapListener, latLng: LatLng?, isGestureEnable: Boolean) {
        initInternal(listener, latLng, isGestureEnable, R.raw.style_json_default)
    }

    override fun onMapSetup() {

    }

    fun getCenterScreenLatLng(): LatLng? {
        // Returns null while mMap is null.
        return mMap?.cameraPosition?.target
    }

}
