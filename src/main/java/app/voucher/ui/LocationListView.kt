/*
 * Renders a collapsible list of location names, one tappable row per location, and forwards a tap
 * to the listener after reporting a link statistic. updateData routes incoming Data into
 * bindLocations, which rebuilds every row and then reapplies the stored expand flag. The more
 * button toggles expansion through setExpanded, which writes the new flag back into the same Data
 * object, so a later rebind restores it. The toggle reads the data property, so it does nothing
 * while that property is null.
 */
package app.voucher.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.analytics5.setDebouncedClickListener
import app.binding.VoucherDetailWhereToUseBinding
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import app.injection2.ApplicationHolder
import app.stat.reportStatTarget
import app.stat2.StatTracker
import app.brarenix.ViewData

class LocationListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<LocationListView.Data, LocationListView.LocationListener> {

    interface LocationListener {

        fun onLocationSelected(location: Data.Location)
    }

    /**
     * isExpand is a var because setExpanded mutates it in place, so the expansion state lives in
     * this object rather than in the view.
     */
    data class Data(
            val locations: List<Location>,
            var isExpand: Boolean = false,
            override val statTarget: String
    ) : ViewData {

        /**
         * Latitude and longitude are not displayed; they only travel to the listener with the
         * tapped location.
         */
        data class Location(val name: String, val latitude: Double, val longitude: Double)
    }

    /**
     * Inflated and attached to this view as a property initializer declared above init, so the
     * click setup in init can already reach its children.
     */
    private val binding =
            VoucherDetailWhereToUseBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: LocationListener? = null
    override var data: Data? = null

    init {
        setupMoreClick()
    }

    //region ClickMore
    private fun setupMoreClick() =
            binding.vMore.setDebouncedClickListener({ null }, ::onMoreClicked)

    /**
     * The current visibility of the list, not data.isExpand, picks the new state: visible
     * collapses it, while GONE or INVISIBLE expands it.
     */
    private fun onMoreClicked(view: View) {
        data?.let {
            setExpanded(it, binding.vWheretoUse.visibility != View.VISIBLE)
        }
    }
    //endregion

    //region LocationClick
    fun bindLocations(id: String, locData: Data) {
        // Rows are rebuilt from scratch on each bind, so clearing first keeps repeated binds from
        // stacking duplicates.
        binding.locations.removeAllViews()
        // Rows follow list order; an empty list leaves the container empty, but the expand state
        // is still applied below.
        locData.locations.map { location ->
            val textView = TextView(context)
            val color = ContextCompat.getColor(context, R.color.textBlue)
            // If this lookup returns null, the tint step is skipped and the row is drawn without a
            // leading icon.
            val drawable = ContextCompat.getDrawable(ApplicationHolder.getApplication(), 2131231287)
            drawable?.let {
                // SRC_ATOP keeps the icon's shape and paints its visible pixels in the text color.
                it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            textView.setPadding(0, 0, 0, resources.getDimension(R.dimen.default_spacing_2).toInt())
            textView.compoundDrawablePadding = resources.getDimension(R.dimen.default_spacing_4).toInt()
            textView.text = location.name
            // The text appearance is applied before the explicit color, so the later setTextColor
            // overrides any color the style sets.
            textView.setTextAppearance(R.style.text_appearance_text5)
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setTextColor(ContextCompat.getColor(context, R.color.textBlue))
            // Each row's lambda captures its own location together with the Data it was bound
            // from.
            textView.setDebouncedClickListener(
                    { null },
                    { view ->
                        onLocationClicked(locData, location, view)
                    })
            binding.locations.addView(textView)
        }

        // Reapplies the stored flag so a rebind keeps the list expanded or collapsed as before.
        setExpanded(locData, locData.isExpand)
    }

    private fun onLocationClicked(locData: Data,
                                  location: Data.Location,
                                  view: View) {
        // The statistic is reported under daoId before the listener is notified, and it is
        // reported even when no listener is set.
        reportStatTarget(daoId, StatTracker.StatTarget(locData.statTarget,
                StatActionDto.ActionType.ACTION_LINK))
        listener?.onLocationSelected(location)
    }
    //endregion

    //region Expanded
    private fun setExpanded(data: Data, isExpand: Boolean) {
        binding.moreIcon.isSelected = isExpand

        // Written back so that bindLocations can restore this state the next time the same Data is
        // bound.
        data.isExpand = isExpand
        binding.vWheretoUse.visibility = if (isExpand) View.VISIBLE else View.GONE
    }
    //endregion

    //region DaoViewSupport
    final override var daoId: String = ""

    /**
     * Nothing to release, since rows are rebuilt on every bind.
     */
    override fun onViewRecycled() = Unit

    override fun updateData(id: String, viewData: Data) {
        bindLocations(id, viewData)
    }

    override fun setupViewListener(listener: LocationListener) {
        bindListener(this, listener)
    }

    //endregion
}
