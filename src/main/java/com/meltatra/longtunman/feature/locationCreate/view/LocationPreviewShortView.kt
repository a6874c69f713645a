/*
 * Renders a compact location preview made of a photo, a title and a line joining amount and count.
 * updateData from DaoDataHolder forwards straight to showPreview, which overwrites all three views
 * on each call, so a reused view shows only the latest data.
 */
package com.meltatra.longtunman.feature.locationCreate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.LocationPreviewShortBinding
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.brarenix.ViewData

class LocationPreviewShortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<LocationPreviewShortView.PreviewData, Any> {

    override var daoId: String = ""
    override var data: PreviewData? = null
    override var listener: Any? = null

    private val binding = LocationPreviewShortBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, viewData: PreviewData) {
        showPreview(id, viewData)
    }

    fun showPreview(id: String, viewData: PreviewData) {
        with(binding) {
            ivLocation.setPhoto(viewData.photo)
            tvName.text = viewData.title
            // Both numbers are printed as Doubles and joined with the localized comma string. An
            // amount of 2 and a count of 5 show as 2.0, then the separator, then 5.0.
            tvLocation.text = listOf(viewData.amount.toString(), viewData.count.toString())
                .joinToString(resources.getString(R.string.all__comma))
        }
    }

    /**
     * Abstract, so each concrete preview type supplies its own photo, title, amount and count.
     */
    abstract class PreviewData : ViewData {
        abstract val photo: PhotoInfo
        abstract val title: String
        abstract val amount: Double
        abstract val count: Double
    }
}
