/*
 * Shows one paragraph block inside a rounded share container and relays events between the inner
 * paragraph view and an outer ParagraphListener. At construction it inflates its layout into
 * itself and registers itself as the inner view's listener, so callbacks from that view arrive
 * here first. Most callbacks are passed on unchanged to listener and are dropped while listener is
 * null, while reading the article is turned into a different call. Data binding, recycling and tag
 * strings go the other way, from this class down into the inner view.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.callback.StringCallback
import app.schema.ReactionActionEnum as ReactionType
import app.binding.NormeBexShareParagraphBinding
import com.branotix.libcommonui.ui.BditRoundedCornerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexView
import dao.DaoDataHolder

class ParagraphView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NormeBexView.BlockViewData, ParagraphView.ParagraphListener>,
    NormeBexView.BlockViewListener {

    override var listener: ParagraphListener? = null

    override var data: NormeBexView.BlockViewData? = null

    /**
     * Always null in this class; URLs reach the outer listener through openUrl instead.
     */
    override val urlInteractor: StringCallback? = null

    override var daoId: String = ""

    /**
     * Arguments are passed by position, so their order must match the NormeBexView.ViewTag
     * constructor.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            // The field is stored first so the getter returns the new tag, then it is converted
            // into the inner view's ViewTag, replacing that tag as a whole on every assignment.
            field = value
            binding.vNormeBexParagraph.viewTag = NormeBexView.ViewTag(
                value.read,
                value.commentView,
                value.readPost,
                value.comment,
                value.copy,
                value.reactGotIdea,
                value.reactLike,
                value.reactLove,
                value.reactHaha,
                value.reactWow,
                value.reactSad
            )
        }

    private val binding =
        NormeBexShareParagraphBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must run after binding is initialized, which the declaration order above ensures; moved
     * above binding, this line would touch a property that is not yet set.
     */
    init {
        binding.vNormeBexParagraph.setupViewListener(this)
    }

    /**
     * Each default joins default_, the runtime simple name of ParagraphView and a suffix, so with
     * that name unchanged read defaults to default_ParagraphView:read.
     */
    data class ViewTag(
        val read: String = "default_${ParagraphView::class.java.simpleName}:read",
        val commentView: String = "default_${ParagraphView::class.java.simpleName}:comment_view",
        val readPost: String = "default_${ParagraphView::class.java.simpleName}:read_post",

        val comment: String = "default_${ParagraphView::class.java.simpleName}:comment",
        val copy: String = "default_${ParagraphView::class.java.simpleName}:copy",

        val reactGotIdea: String = "default_${ParagraphView::class.java.simpleName}:react:got_idea",
        val reactLike: String = "default_${ParagraphView::class.java.simpleName}:react:like",
        val reactLove: String = "default_${ParagraphView::class.java.simpleName}:react:love",
        val reactHaha: String = "default_${ParagraphView::class.java.simpleName}:react:haha",
        val reactWow: String = "default_${ParagraphView::class.java.simpleName}:react:wow",
        val reactSad: String = "default_${ParagraphView::class.java.simpleName}:react:sad"
    )

    /**
     * Adds one event beyond the block callbacks, which this class sends in place of onReadArticle.
     */
    interface ParagraphListener : NormeBexView.BlockViewListener {
        fun onParagraphAction(daoId: String, articleId: String)
    }

    override fun updateData(id: String, data: NormeBexView.BlockViewData) {
        binding.vNormeBexParagraph.bindData(id, data)
    }

    override fun openUrl(url: String) {
        listener?.openUrl(url)
    }

    override fun onReadBlock(
        articleId: String, blockId: String, statTarget: String
    ) {
        listener?.onReadBlock(
            articleId, blockId, statTarget
        )
    }

    override fun onOpenComment(
        articleId: String, blockId: String, isEnabled: Boolean
    ) {
        listener?.onOpenComment(articleId, blockId, isEnabled)
    }

    override fun onReactionSelected(articleId: String, blockId: String, reaction: ReactionType) {
        listener?.onReactionSelected(articleId, blockId, reaction)
    }

    // Reading the article is reported to the listener with only the dao and article ids.
    override fun onReadArticle(
        daoId: String,
        feedId: String,
        articleId: String,
        statTarget: String
    ) {
        // feedId and statTarget are discarded here, so the outer listener cannot tell which feed
        // or stat target caused the read.
        listener?.onParagraphAction(daoId, articleId)
    }

    override fun onReactionsClick(id: String, stat: String?, sub: String?) {
        listener?.onReactionsClick(id, stat, sub)
    }

    override fun onCommentCountClick(articleId: String, blockId: String?, isClickReaction: Boolean) {
        listener?.onCommentCountClick(articleId, blockId, isClickReaction)
    }

    override fun onViewRecycled() {
        binding.vNormeBexParagraph.onViewRecycled()
    }

    /**
     * Rounds only the bottom corners and sets, not adds to, the bottom padding of the paragraph
     * view and its container to the between-block margin, keeping their other sides as they were.
     */
    fun setBottomViewType() {
        binding.shareContainer.setCornerType(BditRoundedCornerView.Companion.CornerType.BOTTOM)
        binding.vNormeBexParagraph.setPadding(
            binding.vNormeBexParagraph.paddingLeft,
            binding.vNormeBexParagraph.paddingTop,
            binding.vNormeBexParagraph.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block),
        )
        binding.vNormeBexParagraphContainer.setPadding(
            binding.vNormeBexParagraphContainer.paddingLeft,
            binding.vNormeBexParagraphContainer.paddingTop,
            binding.vNormeBexParagraphContainer.paddingRight,
            resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block),
        )
    }
}
