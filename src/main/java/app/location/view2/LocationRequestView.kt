/*
 * Shows a nearby-location request button whose debounced tap asks the listener to request a
 * location. Data carries only statTarget, and the click handler reads neither data nor statTarget,
 * so a tap reaches the listener whether or not data is set. With no listener the tap does nothing.
 */
package app.location.view2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.LocationTagNearbyBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class LocationRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<LocationRequestView.Data, LocationRequestView.Listener> {

    private val binding = LocationTagNearbyBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Listener? = null

    override var data: Data? = null

    override var daoId: String = ""

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        // The click is bound to btnNearBy, not the root, so only that button triggers the request.
        binding.btnNearBy.setDebouncedClickListener({ getClickEventName() }, { handleRequestClick(this, it) })
    }

    fun showData(id: String, data: Data) {
    }

    override fun updateData(id: String, data: Data) {
        showData(id, data)
    }

    override fun onViewRecycled() {
    }

    interface Listener {
        fun onRequestLocation()
    }

    companion object {
        private fun getClickEventName(): String {
            return "location:button:request_location"
        }

        private fun handleRequestClick(view: LocationRequestView, it: View) {
            view.listener?.onRequestLocation()
        }
    }

    data class Data(
        override val statTarget: String
    ) : ViewData
}
