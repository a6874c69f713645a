/*
 * Wraps a page preview for a list: building the view inflates the layout straight into this frame,
 * and updateData forwards only the nested page preview data to vPageTeaser via bindAndNotify under
 * the current daoId.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.SolteBexTeaserPageBinding
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.common.page.view.teaser.PagePreviewView
import dao.DaoDataHolder

class PagePreviewTeaserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<PagePreviewTeaserView.Data, Any> {

    data class Data(
        val pagePreviewViewData: PagePreviewView.PreviewData,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var daoId: String = ""

    override var listener: Any? = null

    override var data: Data? = null

    private val binding =
        SolteBexTeaserPageBinding.inflate(LayoutInflater.from(context), this, true)

    override fun updateData(id: String, data: Data) {
        binding.vPageTeaser.bindAndNotify(
            id = daoId,
            data = data.pagePreviewViewData
        )
    }

    /**
     * Called when the view is recycled.
     */
    override fun onViewRecycled() {
        // do nothing
    }
}
