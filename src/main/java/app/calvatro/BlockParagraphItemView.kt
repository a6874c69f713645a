/*
 * Wraps an inner paragraph block view in a feed row and places itself between that inner view and
 * the feed. The init block registers this view as the inner view's listener, so every block event
 * arrives here first and is then relayed to the BlockParagraphListener set through `listener`.
 * Nothing is relayed while that listener is null. Assigning `data` only stores the value; the
 * inner view is drawn only when updateData is called. Bottom styling and view tags are also pushed
 * into the inner view by setBottomViewType and the viewTag setter.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewNormeBexShareParagraphWithoutBorderBinding
import app.callback.StringCallback
import app.schema.ReactionActionEnum
import com.branotix.libcommonui.ui.BditRoundedCornerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexView
import dao.DaoDataHolder

/**
 * Feed item view that shows a paragraph block without a border.
 */
class BlockParagraphItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), NormeBexView.BlockViewListener,
    DaoDataHolder<NormeBexView.BlockViewData, BlockParagraphItemView.BlockParagraphListener> {

    /**
     * This property is not read anywhere in this class; onReadArticle's own daoId parameter
     * shadows it.
     */
    override var daoId: String = ""

    private val binding: ViewNormeBexShareParagraphWithoutBorderBinding =
        ViewNormeBexShareParagraphWithoutBorderBinding.inflateWithParent(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Backing store for `data`; kept separate from what the inner view has been bound with through
     * updateData.
     */
    private var dataHolder: NormeBexView.BlockViewData? = null

    private var listenerHolder: BlockParagraphListener? = null

    /**
     * This runs after `binding` is initialised, because property initialisers and init blocks run
     * in declaration order, so the inner view already exists here.
     */
    init {
        binding.vBlockParagraphWithoutBorder.setupViewListener(this)
    }

    /**
     * Storing a value here does not redraw anything; a caller that wants the view to change must
     * also call updateData.
     */
    override var data: NormeBexView.BlockViewData?
        set(value) {
            dataHolder = value
        }
        get() = dataHolder

    override var listener: BlockParagraphListener?
        set(value) {
            listenerHolder = value
        }
        get() = listenerHolder

    override var urlInteractor: StringCallback? = null
        private set

    override fun onReactionSelected(articleId: String, blockId: String, reaction: ReactionActionEnum) {
        // Do nothing;
    }

    /**
     * Each callback from here to openUrl passes its arguments unchanged to the listener; with a
     * null listener the event is silently dropped.
     */
    override fun onReadBlock(articleId: String, blockId: String, statTarget: String) {
        listener?.onReadBlock(articleId, blockId, statTarget)
    }

    override fun onOpenComment(articleId: String, blockId: String, read: Boolean) {
        listener?.onOpenComment(articleId, blockId, read)
    }

    override fun onReactionsClick(id: String, stat: String?, sub: String?) {
        listener?.onReactionsClick(id, stat, sub)
    }

    override fun onCommentCountClick(articleId: String, blockId: String?, isClickReaction: Boolean) {
        listener?.onCommentCountClick(articleId, blockId, isClickReaction)
    }

    /**
     * The inner view gets both the id and the data, but this view's own `data` field is left
     * unchanged.
     */
    override fun updateData(id: String, data: NormeBexView.BlockViewData) {
        binding.vBlockParagraphWithoutBorder.bindData(id, data)
    }

    override fun openUrl(url: String) {
        listener?.openUrl(url)
    }

    /**
     * Adds onArticleRead to the block callbacks, so one listener receives both block-level and
     * article-level events.
     */
    interface BlockParagraphListener : NormeBexView.BlockViewListener {

        fun onArticleRead(daoId: String, articleId: String)
    }

    /**
     * Only daoId and articleId reach the listener; feedId and statTarget are dropped, and daoId
     * here is the argument passed in, not this view's daoId property.
     */
    override fun onReadArticle(daoId: String, feedId: String, articleId: String, statTarget: String) {
        listener?.onArticleRead(daoId, articleId)
    }

    override fun onViewRecycled() {
        binding.vBlockParagraphWithoutBorder.onViewRecycled()
    }

    /**
     * Rounds only the bottom corners of the outer container. It also sets the bottom padding of
     * both the inner view and its container to the between-block margin, keeping their left, top
     * and right padding.
     */
    fun setBottomViewType() {
        binding.vShareContainer.setCornerType(BditRoundedCornerView.Companion.CornerType.BOTTOM)
        binding.vBlockParagraphWithoutBorder.setPadding(binding.vBlockParagraphWithoutBorder.paddingLeft, binding.vBlockParagraphWithoutBorder.paddingTop, binding.vBlockParagraphWithoutBorder.paddingRight, resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block))
        binding.vBlockParagraphWithoutBorderContainer.setPadding(binding.vBlockParagraphWithoutBorderContainer.paddingLeft, binding.vBlockParagraphWithoutBorderContainer.paddingTop, binding.vBlockParagraphWithoutBorderContainer.paddingRight, resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block))
    }

    /**
     * Each default is prefixed with the class's simple name, so `read` defaults to
     * "default_BlockParagraphItemView:read" and `reactLike` defaults to
     * "default_BlockParagraphItemView:react:like".
     */
    data class ViewTag(
        val read: String = "default_${BlockParagraphItemView::class.java.simpleName}:read",
        val commentView: String = "default_${BlockParagraphItemView::class.java.simpleName}:comment_view",
        val readPost: String = "default_${BlockParagraphItemView::class.java.simpleName}:read_post",
        val comment: String = "default_${BlockParagraphItemView::class.java.simpleName}:comment",
        val copy: String = "default_${BlockParagraphItemView::class.java.simpleName}:copy",
        val reactGotIdea: String = "default_${BlockParagraphItemView::class.java.simpleName}:react:got_idea",
        val reactLike: String = "default_${BlockParagraphItemView::class.java.simpleName}:react:like",
        val reactLove: String = "default_${BlockParagraphItemView::class.java.simpleName}:react:love",
        val reactHaha: String = "default_${BlockParagraphItemView::class.java.simpleName}:react:haha",
        val reactWow: String = "default_${BlockParagraphItemView::class.java.simpleName}:react:wow",
        val reactSad: String = "default_${BlockParagraphItemView::class.java.simpleName}:react:sad",
    )

    /**
     * The initializer writes the backing field without running this setter, so the inner view only
     * gets tags once a value is assigned. Each field is copied one to one into
     * NormeBexView.ViewTag.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            /**
             * A new NormeBexView.ViewTag is built on every assignment, so a later change to this
             * view's tags always replaces the inner view's tags as a whole.
             */
            binding.vBlockParagraphWithoutBorder.viewTag = (
                NormeBexView.ViewTag(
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
                    reactSad = value.reactSad,
                )
            )
        }
}
