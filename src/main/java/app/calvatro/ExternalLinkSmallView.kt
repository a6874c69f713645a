/*
 * Shows one external-link block inside a rounded share container as a compact card. The layout is
 * inflated into this view at construction. After that, updateData, setupViewListener and
 * onViewRecycled each pass their work straight to the inner externalLink view. Assigning viewTag
 * copies its string into that inner view's tag.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewNormeBexShareExternalLinkSmallBinding
import com.branotix.libcommonui.ui.BditRoundedCornerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import dao.DaoDataHolder

class ExternalLinkSmallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NormeBexExternalLinkBaseView.Data, ExternalLinkSmallView.ExternalLinkListener> {

    interface ExternalLinkListener : NormeBexExternalLinkBaseView.ExternalLinkListener

    override var data: NormeBexExternalLinkBaseView.Data? = null

    override var listener: ExternalLinkListener? = null

    override var daoId: String = ""

    /**
     * The default ViewTag() is stored without running the setter, which also avoids touching
     * binding before it is created below. The inner view keeps its own tag until a value is
     * assigned here.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.externalLink.viewTag = NormeBexExternalLinkBaseView.ViewTag(value.externalLink)
        }

    private val binding =
        ViewNormeBexShareExternalLinkSmallBinding.inflate(LayoutInflater.from(context), this, true)

    data class ViewTag(
        val externalLink: String = "default_NormeBexShareExternalLinkSmallView:external_link"
    )

    override fun updateData(id: String, data: NormeBexExternalLinkBaseView.Data) {
        binding.externalLink.bindData(id, data)
    }

    override fun setupViewListener(listener: ExternalLinkListener) {
        // The parent handling runs first, then the same listener is given to the inner view as
        // well.
        super.setupViewListener(listener)
        binding.externalLink.setupViewListener(listener)
    }

    override fun onViewRecycled() {
        binding.externalLink.onViewRecycled()
    }

    /**
     * Rounds only the bottom corners. It sets, rather than adds to, the bottom padding of both the
     * link and its container, and keeps the other three sides, so calling it twice gives the same
     * layout.
     */
    fun setBottomViewType() {
        binding.shareContainer.setCornerType(BditRoundedCornerView.Companion.CornerType.BOTTOM)
        binding.externalLink.setPadding(
            binding.externalLink.paddingLeft,
            binding.externalLink.paddingTop,
            binding.externalLink.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block),
        )
        binding.vExternalLinkContainer.setPadding(
            binding.vExternalLinkContainer.paddingLeft,
            binding.vExternalLinkContainer.paddingTop,
            binding.vExternalLinkContainer.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block),
        )
    }
}
