/*
 * Hosts the large external-link share layout and forwards binding, tagging, listener and recycle
 * calls to the inner link view. setBottomViewType restyles the block as the bottom piece of a
 * stack. It switches the share container's corners to the bottom type. It also gives both the
 * inner link view and the outer container a bottom padding of feed_item_margin_between_block,
 * keeping their other padding sides.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.NormeBexShareExternalLinkLargeBinding
import com.branotix.libcommonui.ui.BditRoundedCornerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import dao.DaoDataHolder

class NormeBexExternalLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<NormeBexExternalLinkBaseView.Data, NormeBexExternalLinkView.NormeBexExternalLinkListener> {

    override var data: NormeBexExternalLinkBaseView.Data? = null
    override var listener: NormeBexExternalLinkListener? = null
    override var daoId: String = ""

    /**
     * Attached on inflation, so vShareContainer, vExternalLink and container exist before any call
     * below.
     */
    private val binding = NormeBexShareExternalLinkLargeBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindExternalLinkBlock(daoId: String, data: NormeBexExternalLinkBaseView.Data) {
        binding.vExternalLink.bindData(daoId, data)
    }

    override fun updateData(daoId: String, data: NormeBexExternalLinkBaseView.Data) {
        bindExternalLinkBlock(daoId, data)
    }

    /**
     * Only the externalLink string is forwarded; the setter runs only on assignment, not for the
     * initial default.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.vExternalLink.viewTag = NormeBexExternalLinkBaseView.ViewTag(
                externalLink = value.externalLink
            )
        }

    override fun setupViewListener(listener: NormeBexExternalLinkListener) {
        super.setupViewListener(listener)
        // The caller's listener goes straight to the inner link view, so this class handles no
        // link callbacks.
        binding.vExternalLink.setupViewListener(listener)
    }

    /**
     * Bottom padding is replaced rather than added, so repeated calls give the same result.
     * Nothing in this class restores the earlier corners or padding, so a reused view keeps this
     * style until changed elsewhere.
     */
    fun setBottomViewType() {
        binding.vShareContainer.setCornerType(BditRoundedCornerView.Companion.CornerType.BOTTOM)
        // Left, top and right are read back from the view, so only the bottom side changes.
        binding.vExternalLink.setPadding(
            binding.vExternalLink.paddingLeft,
            binding.vExternalLink.paddingTop,
            binding.vExternalLink.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
        )

        // The container gets the same bottom padding as the inner view, applied as a separate
        // value.
        binding.container.setPadding(
            binding.container.paddingLeft,
            binding.container.paddingTop,
            binding.container.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
        )
    }

    override fun onViewRecycled() {
        binding.vExternalLink.onViewRecycled()
    }

    interface NormeBexExternalLinkListener : NormeBexExternalLinkBaseView.ExternalLinkListener

    /**
     * The default tag names the large share view, not this class.
     */
    data class ViewTag(
        val externalLink: String = "default_NormeBexShareExternalLinkLargeView:external_link",
    )
}
