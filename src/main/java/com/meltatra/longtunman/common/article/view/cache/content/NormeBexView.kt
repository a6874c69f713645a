/*
 * Serves as the abstract base for an article block row, whose subclasses supply the paragraph
 * view, the text view and the option dialog. Bound data flows through updateData into
 * blockParagraph. setupViewListener hands the same listener to that paragraph, which is why the
 * listener type extends the paragraph listener. Outside preview mode every touch passes through
 * the inherited touch handling, which can end in showDialog and then the subclass's
 * showOptionDialog. Once a subclass calls bindClickListeners, taps on either child record a stat
 * and report onReadArticle.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import dao.DaoDataHolder
import app.schema.ReactionActionEnum
import app.stat.StatViews.recordStat as trackStatAction
import app.brarenix.DataBindableView
import app.brarenix.ViewData

abstract class NormeBexView : LinearLayout,
    DaoDataHolder<NormeBexView.BlockViewData, NormeBexView.BlockViewListener>, DataBindableView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override var data: BlockViewData? = null
    override var daoId: String = ""
    override var listener: BlockViewListener? = null
    /**
     * Built on first access from the view's context, so no clipboard object exists until a
     * subclass reads it.
     */
    protected val clipboardInteractor: TextConsumer by lazy { createClipboardInteractor(context) }
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            // Assigning a new tag set pushes its comment-view tag into blockParagraph, but the
            // initial default skips this setter, so blockParagraph must already exist before the
            // first assignment.
            blockParagraph.viewTag = BlockParagraphView.ViewTag(field.commentView)
        }
    /**
     * Bound to the main looper, so any dialog work posted through it runs on the UI thread.
     */
    override val dialogHandler: Handler = Handler(Looper.getMainLooper())
    override var shouldShowDialog: Boolean = false

    // Every tag defaults to "default_<class name>:<action>"
    data class ViewTag(
        val read: String = "default_${NormeBexView::class.java.simpleName}:read",
        val commentView: String = "default_${NormeBexView::class.java.simpleName}:comment_view",
        val readPost: String = "default_${NormeBexView::class.java.simpleName}:read_post",
        val comment: String = "default_${NormeBexView::class.java.simpleName}:comment",
        val copy: String = "default_${NormeBexView::class.java.simpleName}:copy",
        val reactGotIdea: String = "default_${NormeBexView::class.java.simpleName}:react:got_idea",
        val reactLike: String = "default_${NormeBexView::class.java.simpleName}:react:like",
        val reactLove: String = "default_${NormeBexView::class.java.simpleName}:react:love",
        val reactHaha: String = "default_${NormeBexView::class.java.simpleName}:react:haha",
        val reactWow: String = "default_${NormeBexView::class.java.simpleName}:react:wow",
        val reactSad: String = "default_${NormeBexView::class.java.simpleName}:react:sad"
    ) { }

    /**
     * As a content source it exposes feedId as the text and readingProgress as the count, and
     * getContentItem(3) on data with progress 10 returns a copy with progress 3 and every other
     * field equal.
     */
    data class BlockViewData(
        val feedData: FeedData,
        val articleData: ArticleData,
        val blockData: BlockParagraphView.BlockParagraphData,
        var blockOptionDialogData: BlockOptionDialogData?,
        val isPreviewMode: Boolean,
        override val statTarget: String,
        val feedId: String?,
        val readingProgress: Int
    ) : ViewData, ContentSource {
        override fun getContentText(): String? = feedId

        override fun getContentItem(position: Int): ViewData? = copy(readingProgress = position)

        override fun getContentCount(): Int = readingProgress

        data class FeedData(
            val feedId: String
        ) { }
        data class ArticleData(val articleId: String) { }
        data class BlockOptionDialogData(val canComment: Boolean) { }
    }

    interface BlockViewListener : BlockParagraphView.BlockParagraphListener {
        fun onReadArticle(daoId: String, feedId: String, articleId: String, statTarget: String)
        fun onReactionSelected(articleId: String, blockId: String, reaction: ReactionActionEnum)
        fun onReadBlock(articleId: String, blockId: String, statTarget: String)
        fun onOpenComment(articleId: String, blockId: String, openCommentForm: Boolean)
    }

    override fun updateData(id: String, data: BlockViewData) {
        // Only the paragraph part is bound here, under the same id, while feed and article fields
        // are read later from data when a tap arrives.
        blockParagraph.bindData(id, data.blockData)
    }

    override fun setupViewListener(listener: BlockViewListener) {
        super.setupViewListener(listener)
        blockParagraph.setupViewListener(listener)
    }

    abstract val blockParagraph: BlockParagraphView
    abstract val spannableTextView: SpannableTextView

    abstract fun showOptionDialog(touchPosition: Point)

    override fun showDialog(touchPosition: Point) {
        showOptionDialog(touchPosition)
    }

    // Outside preview mode touches go through the dialog touch handling first
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Reads the var once so that the null check and the preview flag come from the same
        // snapshot.
        val currentData = data
        if (currentData != null && !currentData.isPreviewMode) {
            return handleTouchEvent(event) { super.dispatchTouchEvent(it) }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun readArticle() {
        // Without bound data a tap does nothing: no stat is recorded and no callback is made.
        val currentData = this.data ?: return
        currentData.feedData?.let { feedData ->
            trackStatAction(this, currentData.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            // Runs after the stat is recorded and passes this view's daoId together with the bound
            // feed id, article id and stat target.
            listener?.onReadArticle(
                daoId,
                feedData.feedId,
                currentData.articleData.articleId,
                currentData.statTarget
            )
        }
    }

    private fun createClipboardInteractor(context: Context): ClipboardCopier {
        return ClipboardCopier { context }
    }

    protected fun bindClickListeners() {
        // The tag lambda is read at click time, so a later viewTag assignment still applies, and
        // both children open the article the same way.
        blockParagraph.setDebouncedClickListener({ viewTag.read }) { readArticle() }
        spannableTextView.setDebouncedClickListener({ viewTag.read }) { readArticle() }
    }

    override fun onViewRecycled() {
    }
}
