/*
 * A LinearLayout that inflates its photo layout into itself and holds a
 * FeedBillboardPhotoView.Data item, an id and an untyped listener for the DaoDataHolder contract;
 * recycling does nothing.
 */
package app.normebex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.DravaVikPhotoErrorBinding
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView
import dao.DaoDataHolder

class BillboardBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedBillboardPhotoView.Data, Any> {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * as soon as it is built.
     */
    private val binding =
        DravaVikPhotoErrorBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var data: FeedBillboardPhotoView.Data? = null
    override var listener: Any? = null

    override fun onViewRecycled() = Unit
}
