/*
 * Shows a single ad image inside this frame and ties it to statistics. updateData registers the
 * stat target under the current daoId and loads the photo, and onViewRecycled clears the image
 * again. A debounced click on the image records a link action and notifies the listener, but only
 * while the data property holds a value; updateData itself does not assign that property.
 */
package ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.InterstitialAdBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import app.fragments.PhotoImageLoader
import app.stat.StatViews
import app.stat2.StatTracker
import app.brarenix.ViewData

class AdView : FrameLayout, DaoDataHolder<AdView.Data, AdView.AdListener> {

    /**
     * Declared before the init block, so the binding already exists when setupAdClick attaches the
     * listener; attaching to this frame makes the image a child of the view.
     */
    private val binding = InterstitialAdBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: AdListener? = null

    override var data: Data? = null

    override var daoId: String = ""

    override fun statCollectStatTarget(): StatTracker.StatTarget? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs:AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setupAdClick()
    }

    private fun setupAdClick() {
        binding.ivAd.setDebouncedClickListener({ null as String? },
                { v -> onAdClicked(v) })
    }

    private fun onAdClicked(view: View) {
        // With null data a click records nothing and the listener is not called.
        data?.let {
            StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_LINK)
            listener?.onAdClicked()
        }
    }

    override fun updateData(id: String, data: Data) {
        // The target is reported under the daoId property, not the id argument.
        StatViews.reportStatTarget(this, daoId, StatTracker.StatTarget(data.statTarget))
        PhotoImageLoader.loadPhoto(binding.ivAd, data.photoInfo, null)
    }

    override fun onViewRecycled() {
        // Dropping the drawable keeps a recycled view from showing the previous ad while the next
        // photo loads.
        binding.ivAd.setImageDrawable(null)
    }



    class Data(val photoInfo: PhotoInfo, override val statTarget: String) : ViewData {

        /**
         * Two Data are equal only when both photoInfo and statTarget are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (photoInfo != other.photoInfo) return false
            if (statTarget != other.statTarget) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes the same two fields equals compares, so equal instances always get equal hash
            // codes.
            var result = photoInfo.hashCode()
            result = 31 * result + statTarget.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(photoInfo=$photoInfo, statTarget=$statTarget)"
        }
    }

    interface AdListener {
        fun onAdClicked()
    }

}
