/*
 * Hosts a NormeBexReadMoreView in a FrameLayout, unlike the LinearLayout-based layouts in the same
 * package, and passes bound data and the read-more listener straight to it. setBottomViewType
 * adjusts the container so it can end a block.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.NormeBexShareReadMoreViewBinding
import com.branotix.libcommonui.ui.BditRoundedCornerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexReadMoreView
import dao.DaoDataHolder

/**
 * Hosts an NormeBexReadMoreView in a share container and forwards data and the listener to it.
 */
class NormeBexReadMoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NormeBexReadMoreView.Data, NormeBexReadMoreView.ReadMoreListener> {

    override var daoId: String = ""
    override var data: NormeBexReadMoreView.Data? = null
    override var listener: NormeBexReadMoreView.ReadMoreListener? = null

    private val binding = NormeBexShareReadMoreViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Only forwards to the inner view. This method does not assign daoId or data.
     */
    override fun updateData(id: String, data: NormeBexReadMoreView.Data) =
        binding.vNormeBexReadMore.bindData(id, data)

    /**
     * Runs the interface's default handling first and then gives the inner view the same listener,
     * so the view's events go to that listener directly.
     */
    override fun setupViewListener(listener: NormeBexReadMoreView.ReadMoreListener) {
        super.setupViewListener(listener)
        binding.vNormeBexReadMore.setupViewListener(listener)
    }

    /**
     * Recycling does nothing here, and the inner read-more view gets no recycle call.
     */
    override fun onViewRecycled() { }

    /**
     * Rounds only the bottom corners and sets the bottom padding of the read-more view and its
     * container to feed_item_margin_between_block. Because the value is assigned rather than
     * added, repeat calls do not stack.
     */
    fun setBottomViewType() {
        binding.shareContainer.setCornerType(BditRoundedCornerView.Companion.CornerType.BOTTOM)
        binding.vNormeBexReadMore.setPadding(
            binding.vNormeBexReadMore.paddingLeft,
            binding.vNormeBexReadMore.paddingTop,
            binding.vNormeBexReadMore.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
        )
        binding.vBlockReadMoreContainer.setPadding(
            binding.vBlockReadMoreContainer.paddingLeft,
            binding.vBlockReadMoreContainer.paddingTop,
            binding.vBlockReadMoreContainer.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
        )
    }
}
