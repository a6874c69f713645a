/*
 * Wraps an ArticleTitleView in a rounded share container and forwards data, the title listener,
 * the view tag and recycling to it. setBottomViewType restyles the container so it can serve as
 * the last block.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewNormeBexShareTitleBinding
import com.branotix.libcommonui.ui.BditRoundedCornerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.ArticleTitleView
import dao.DaoDataHolder

class ArticleTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticleTitleView.Data, ArticleTitleView.ArticleTitleListener> {

    override var daoId: String = ""
    override var data: ArticleTitleView.Data? = null
    override var listener: ArticleTitleView.ArticleTitleListener? = null

    private val binding = ViewNormeBexShareTitleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Forwards to the inner title view. This method does not assign daoId or data.
     */
    override fun updateData(id: String, data: ArticleTitleView.Data) =
        binding.vNormeBexTitle.bindData(id, data)

    /**
     * The interface's own handling runs first, and then the inner view receives the same listener.
     */
    override fun setupViewListener(listener: ArticleTitleView.ArticleTitleListener) {
        super.setupViewListener(listener)
        binding.vNormeBexTitle.setupViewListener(listener)
    }

    /**
     * Each assignment copies the tag to the inner view. The initial default never reaches it,
     * because the initializer bypasses the setter.
     */
    var viewTag: ArticleTitleView.ViewTag = ArticleTitleView.ViewTag()
        set(value) {
            field = value
            binding.vNormeBexTitle.viewTag = value
        }

    override fun onViewRecycled() {
        binding.vNormeBexTitle.onViewRecycled()
    }

    /**
     * Rounds only the bottom corners and sets the bottom padding of both the title view and the
     * container to feed_item_margin_between_block, keeping their other paddings. The padding is
     * assigned rather than added, so calling this again gives the same result.
     */
    fun setBottomViewType() {
        binding.shareContainer.setCornerType(BditRoundedCornerView.Companion.CornerType.BOTTOM)
        binding.vNormeBexTitle.setPadding(
            binding.vNormeBexTitle.paddingLeft,
            binding.vNormeBexTitle.paddingTop,
            binding.vNormeBexTitle.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
        )
        binding.container.setPadding(
            binding.container.paddingLeft,
            binding.container.paddingTop,
            binding.container.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
        )
    }
}
