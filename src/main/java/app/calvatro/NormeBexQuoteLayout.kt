/*
 * Shows a NormeBexQuoteView inside a rounded share container and adapts its events for a
 * QuoteListener. The layout keeps its own ViewTag, which is converted field by field into the
 * inner view's tag on each assignment. Data and recycling are forwarded directly. Listener events
 * run from the inner view to this layout and then to the QuoteListener, and a read-article event
 * becomes onQuoteAction on the way.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.NormeBexShareQuoteBinding
import app.callback.StringCallback
import app.schema.ReactionActionEnum
import com.branotix.libcommonui.ui.BditRoundedCornerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView
import dao.DaoDataHolder

/**
 * Wraps an NormeBexQuoteView inside a share container. It also implements the view's listener,
 * so events reaching this layout are passed on to the QuoteListener, and do nothing while that
 * listener is null.
 */
class NormeBexQuoteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NormeBexQuoteView.Data, NormeBexQuoteLayout.QuoteListener>,
    NormeBexQuoteView.NormeBexQuoteListener {

    override var daoId: String = ""
    override var data: NormeBexQuoteView.Data? = null
    override var listener: QuoteListener? = null

    private val binding = NormeBexShareQuoteBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Each default joins the prefix default_, this class's simple name and an action key, for
     * example :react:like.
     */
    data class ViewTag(
        val read: String = "default_${NormeBexQuoteLayout::class.java.simpleName}:read",
        val commentView: String = "default_${NormeBexQuoteLayout::class.java.simpleName}:comment_view",
        val readPost: String = "default_${NormeBexQuoteLayout::class.java.simpleName}:read_post",
        val comment: String = "default_${NormeBexQuoteLayout::class.java.simpleName}:comment",
        val copy: String = "default_${NormeBexQuoteLayout::class.java.simpleName}:copy",
        val reactGotIdea: String = "default_${NormeBexQuoteLayout::class.java.simpleName}:react:got_idea",
        val reactLike: String = "default_${NormeBexQuoteLayout::class.java.simpleName}:react:like",
        val reactLove: String = "default_${NormeBexQuoteLayout::class.java.simpleName}:react:love",
        val reactHaha: String = "default_${NormeBexQuoteLayout::class.java.simpleName}:react:haha",
        val reactWow: String = "default_${NormeBexQuoteLayout::class.java.simpleName}:react:wow",
        val reactSad: String = "default_${NormeBexQuoteLayout::class.java.simpleName}:react:sad"
    )

    /**
     * Receives every NormeBexQuoteListener event plus onQuoteAction, which stands in for
     * onReadArticle.
     */
    interface QuoteListener : NormeBexQuoteView.NormeBexQuoteListener {
        fun onQuoteAction(daoId: String, articleId: String)
    }

    /**
     * The setter maps all eleven fields one to one, so a field added to either tag class needs a
     * matching line here. The initial default never reaches the inner view, because initializers
     * skip the setter.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.vNormeBexQuote.viewTag = NormeBexQuoteView.ViewTag(
                read = value.read,
                commentView = value.commentView,
                readPost = value.readPost,
                comment = value.comment,
                copy = value.copy,
                reactGotIdea = value.reactGotIdea,
                reactLike = value.reactLike,
                reactLove = value.reactLove,
                reactHaha = value.reactHaha,
                reactWow = value.reactWow,
                reactSad = value.reactSad
            )
        }

    /**
     * Forwards to the inner quote view. This method does not assign daoId or data.
     */
    override fun updateData(id: String, data: NormeBexQuoteView.Data) =
        binding.vNormeBexQuote.bindData(id, data)

    /**
     * The forwarding methods below read the listener property each time an event arrives. They
     * reach a QuoteListener only once that property holds one.
     */
    override fun setupViewListener(listener: QuoteListener) {
        super.setupViewListener(listener)
        // The inner view reports to this layout, which hands its read action on as a quote action.
        binding.vNormeBexQuote.setupViewListener(this)
    }

    /**
     * Always null here. This layout provides no StringCallback.
     */
    override val urlInteractor: StringCallback? = null

    // The read action is reported to the listener as a quote action on the article.
    override fun onReadArticle(daoId: String, feedId: String, articleId: String, statTarget: String) {
        // feedId and statTarget are dropped, and only daoId and articleId reach onQuoteAction.
        listener?.onQuoteAction(daoId, articleId)
    }

    /**
     * Block, comment, reaction and URL events pass on unchanged to the matching QuoteListener
     * method.
     */
    override fun onReadBlock(articleId: String, blockId: String, statTarget: String) {
        listener?.onReadBlock(articleId, blockId, statTarget)
    }

    override fun onOpenComment(articleId: String, blockId: String, show: Boolean) {
        listener?.onOpenComment(articleId, blockId, show)
    }

    override fun onReactionSelected(articleId: String, blockId: String, reaction: ReactionActionEnum) {
        listener?.onReactionSelected(articleId, blockId, reaction)
    }

    override fun openUrl(url: String) {
        listener?.openUrl(url)
    }

    override fun onViewRecycled() {
        binding.vNormeBexQuote.onViewRecycled()
    }

    /**
     * Rounds only the bottom corners and sets the bottom padding of both the quote view and its
     * container to feed_item_margin_between_block, keeping their other paddings. Repeat calls do
     * not stack, because the value is assigned rather than added.
     */
    fun setBottomViewType() {
        binding.shareContainer.setCornerType(BditRoundedCornerView.Companion.CornerType.BOTTOM)
        binding.vNormeBexQuote.setPadding(
            binding.vNormeBexQuote.paddingLeft,
            binding.vNormeBexQuote.paddingTop,
            binding.vNormeBexQuote.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
        )
        binding.vBlockQuoteContainer.setPadding(
            binding.vBlockQuoteContainer.paddingLeft,
            binding.vBlockQuoteContainer.paddingTop,
            binding.vBlockQuoteContainer.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
        )
    }
}
