/*
 * Shows one multi-column video preview. After init inflates the preview layout into this frame,
 * updateData hands its id and data to bindVideo, which forwards both unchanged to the layout's
 * articleVideoView. The holder fields are the only state, and these methods leave them untouched.
 */
package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding.BoostMultipleColumnArticleVideoPreviewBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleVideoView
import dao.DaoDataHolder

class MultiColumnVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<FeedMultiColumnArticleVideoView.Data, Any> {
    private val binding: BoostMultipleColumnArticleVideoPreviewBinding
    override var data: FeedMultiColumnArticleVideoView.Data? = null

    override var daoId: String = ""

    override var listener: Any? = null

    init {
        // As in the article preview, the frame fills the parent's width and wraps its content's
        // height.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding = BoostMultipleColumnArticleVideoPreviewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }
    fun bindVideo(id: String, data: FeedMultiColumnArticleVideoView.Data) = binding.articleVideoView.bindData(id, data)

    /**
     * Recycling does no cleanup here, and rebinding happens only through updateData.
     */
    override fun onViewRecycled() {
    }

    override fun updateData(id: String, data: FeedMultiColumnArticleVideoView.Data) {
        this.bindVideo(id, data)
    }
}
