/*
 * Renders one business in a list row: profile photo, name, a description line and a selection
 * marker. updateData writes the given values straight into the inflated binding. A debounced click
 * reports a business id to the listener, but it reads the data property rather than the values
 * passed to updateData. It therefore reports nothing until data is assigned. Recycling is
 * forwarded to the photo view.
 */
package app.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.ViewBusinessListItemBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.schema.Id
import app.brarenix.ViewData

class BusinessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<BusinessView.Data, BusinessView.BusinessListener> {

    interface BusinessListener {
        fun onBusinessClicked(pageId: String)
    }

    private val binding = ViewBusinessListItemBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    init {
        bindClicks()
    }

    private fun bindClicks() {
        setDebouncedClickListener(
            { null },
            { view ->
                data?.let { data ->
                    listener?.onBusinessClicked(data.businessId)
                }
            }
        )
    }

    override fun updateData(
        id: String,
        data: Data
    ) {
        binding.profilePhoto.showAccount(
            photo = data.businessPhoto,
            displayName = data.businessName,
            userId = data.businessId
        )
        binding.name.text = data.businessName
        // Personal accounts show a fixed label, and every other type shows the id formatted into
        // the all__id string.
        binding.description.text = if (data.businessType == Id.personal) {
            context.getString(R.string.business__accounts_type_personal)
        } else {
            context.getString(R.string.all__id, data.businessId)
        }
        // GONE rather than INVISIBLE, so an unselected row keeps no space for the marker.
        binding.vSelected.visibility = if (data.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onViewRecycled() {
        // Lets the photo view release its per-item state before the row is reused.
        binding.profilePhoto.onViewRecycled()
    }

    /**
     * View data
     */
    override var data: Data? = null

    /**
     * View listeners
     */
    override var listener: BusinessListener? = null

    /**
     * businessPhoto may be null, and it is passed as-is to showAccount along with the name and id.
     */
    data class Data(
        val businessId: String,
        val businessName: String,
        val businessType: Id,
        val businessPhoto: PhotoInfo?,
        val isSelected: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
