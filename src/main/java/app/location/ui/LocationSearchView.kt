/*
 * Shows one location as a button labelled with its state and country, and reports clicks to a
 * LocationListener. Data and listener are set from outside. updateData only refreshes the label,
 * while a click reads whatever data holds at that moment.
 */
package app.location.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.SearchLocationItemBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData

class LocationSearchView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<LocationSearchView.Data, LocationSearchView.LocationListener> {

  /**
   * Inflated with this view as parent and attached at once, and declared before init, so the
   * button exists when init wires it up.
   */
  private val binding = SearchLocationItemBinding.inflate(LayoutInflater.from(context), this, true)

  override var data: Data? = null
  override var listener: LocationListener? = null

  init {
    setupLocationButton()
  }

  override var daoId: String = ""

  private fun setupLocationButton() {
    binding.btnSearchLocation.setDebouncedClickListener({ null }) { view -> onLocationClicked(view) }
  }

  private fun onLocationClicked(view: View) {
    // A click does nothing until both data and listener are set. The state is passed in the
    // parameter named location.
    val data = data ?: return
    val listener = listener ?: return
    listener.onLocationSelected(data.locationId, data.state, data.country)
  }

  data class Data(val locationId: String, val state: String,
    val country: String, override val statTarget: String) : ViewData

  /**
   * BrareNix
   */

  //region BrareNix

  override fun onViewRecycled() {}

  override fun updateData(daoId: String, viewData: Data) {
    showLocation(daoId, viewData)
  }

  //endregion

  /**
   * LocationView
   */

  //region LocationView

  private fun showLocation(daoId: String, viewData: Data) {
    // Joins state then country with the all__comma string between them. For example, Ontario and
    // Canada give Ontario, then the separator, then Canada. statTarget is not shown.
    binding.btnSearchLocation.text = listOf(viewData.state, viewData.country).joinToString(context.getString(R.string.all__comma))
  }

  interface LocationListener {
    fun onLocationSelected(location_id: String, location: String, country: String)
  }

  //endregion
}
