/*
 * Renders one quoted block of an article, with an optional speaker line, the quote text and
 * comment and reaction counters, and turns taps and a floating option dialog into calls on
 * NormeBexQuoteListener. Data is pushed in through updateData, and each handler reads the current
 * data field, so without data every handler does nothing. A long press path goes
 * dispatchTouchEvent, then showDialog, then onSelectionResult: the block is highlighted while the
 * dialog is up and restored once a choice comes back. Choosing a reaction also updates the
 * reaction counters in place, writes them to the local cache and rebinds the view.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import app.analytics5.ClickTracker
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.binding.ViewNormeBexQuoteBinding
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog
import com.meltatra.longtunman.view.reaction.TeaserReactionsView
import dao.DaoDataHolder
import format.formatNumber
import app.feed12.DataQuery
import app.feed12.TeaserReactionFragment
import app.injection2.ApplicationHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.lorveto.CommentBlockCountOption
import app.lorveto.CopyOption
import app.lorveto.ReactionOption
import app.lorveto.ReadBlockOption
import app.article.teaser.QuoteFormatter
import app.schema.ReactionActionEnum
import app.stat.StatViews
import app.listener.ContextUtils
import app.brarenix.DataBindableView
import app.brarenix.ViewData

class NormeBexQuoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NormeBexQuoteView.Data, NormeBexQuoteView.NormeBexQuoteListener>,
    DataBindableView,
    FloatingSelectDialog.SelectionListener {

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * LinearLayout.
     */
    private val binding = ViewNormeBexQuoteBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Created lazily, on the first copy from the dialog, so views that never copy build no copier.
     */
    private val clipboardInteractor: TextConsumer by lazy {
        ClipboardCopier { context }
    }
    override var shouldShowDialog: Boolean = false
    /**
     * Starts empty and is passed unchanged to onReadArticle and to the rebind after a reaction.
     */
    override var daoId: String = ""
    override val dialogHandler = Handler(Looper.getMainLooper())

    override var data: Data? = null
    override var listener: NormeBexQuoteListener? = null

    /**
     * Click handlers read their tags through this field, so a ViewTag assigned after construction
     * changes the names they track under.
     */
    var viewTag: NormeBexQuoteView.ViewTag = NormeBexQuoteView.ViewTag()

    interface NormeBexQuoteListener : SpannableTextView.LinkClickListener {
        fun onReadBlock(articleId: String, blockId: String, statTarget: String)

        fun onReadArticle(
            daoId: String,
            feedId: String,
            articleId: String,
            statTarget: String
        )

        fun onReactionSelected(
            articleId: String,
            blockId: String,
            reactionType: ReactionActionEnum
        )

        fun onOpenComment(articleId: String, blockId: String, openCommentForm: Boolean)
    }

    /**
     * Two reading progress values exist: this one feeds getContentCount and getContentItem, while
     * BlockData keeps its own, which defaults to 0.
     */
    data class Data(
        val feedData: FeedData?,
        val articleData: ArticleData,
        val blockData: BlockData,
        val blockOptionDialogData: BlockOptionDialogData?,
        override val statTarget: String,
        val feedId: String?,
        val readingProgress: Int
    ) : ViewData, ContentSource {
        /**
         * Reports readingProgress as the count, so a Data built with readingProgress 4 returns 4.
         */
        override fun getContentCount(): Int = readingProgress

        data class BlockData(
            val blockId: String,
            val readingProgress: Int = 0,
            val speaker: String?,
            val isSpeakerSingleLine: Boolean,
            val textData: SpannableTextView.Data,
            val originalText: String,
            val teaserCommentData: BlockParagraphView.BlockParagraphData.TeaserCommentData?,
            val teaserReactionsData: TeaserReactionsView.Data?
        )

        data class ArticleData(
            val articleId: String
        )

        data class BlockOptionDialogData(
            val canComment: Boolean
        )

        data class FeedData(
            val feedId: String
        )

        /**
         * Returns a copy that differs only in readingProgress, so getContentItem(7) yields the
         * same block with progress 7. The offset is not range checked.
         */
        override fun getContentItem(offset: Int): ViewData {
            return copy(
                readingProgress = offset
            )
        }

        /**
         * Returns feedId, which may be null, not any text of the quote.
         */
        override fun getContentText(): String? = feedId
    }

    /**
     * Tracking names default to the class name, e.g. "default_NormeBexQuoteView:read". Replace
     * viewTag to track under other names.
     */
    data class ViewTag(
        val read: String = "default_${NormeBexQuoteView::class.java.simpleName}:read",
        val commentView: String = "default_${NormeBexQuoteView::class.java.simpleName}:comment_view",
        val readPost: String = "default_${NormeBexQuoteView::class.java.simpleName}:read_post",
        val comment: String = "default_${NormeBexQuoteView::class.java.simpleName}:comment",
        val copy: String = "default_${NormeBexQuoteView::class.java.simpleName}:copy",
        val reactGotIdea: String = "default_${NormeBexQuoteView::class.java.simpleName}:react:got_idea",
        val reactLike: String = "default_${NormeBexQuoteView::class.java.simpleName}:react:like",
        val reactLove: String = "default_${NormeBexQuoteView::class.java.simpleName}:react:love",
        val reactHaha: String = "default_${NormeBexQuoteView::class.java.simpleName}:react:haha",
        val reactWow: String = "default_${NormeBexQuoteView::class.java.simpleName}:react:wow",
        val reactSad: String = "default_${NormeBexQuoteView::class.java.simpleName}:react:sad",
    )

    init {
        setupClickListeners()
    }

    /**
     * Passes the same accessibility mode to the quote container and the text view, so they follow
     * whatever is set on this view.
     */
    override fun setImportantForAccessibility(importantForAccessibility: Int) {
        super.setImportantForAccessibility(importantForAccessibility)
        binding.quoteContainer.importantForAccessibility = importantForAccessibility
        binding.tvDetail.importantForAccessibility = importantForAccessibility
    }

    override fun onViewRecycled() {
    }

    override fun setupViewListener(listener: NormeBexQuoteListener) {
        super.setupViewListener(listener)
        binding.tvDetail.setupViewListener(listener)
    }

    override fun updateData(id: String, data: Data) {
        // A null, empty or whitespace-only speaker hides the speaker line. Otherwise the speaker
        // is shown, single-line or not as the data says, and cut with an ellipsis at the end.
        data.blockData.speaker?.takeIf { it.isNotBlank() }?.let { speaker ->
            binding.tvSpeaker.visibility = View.VISIBLE
            binding.tvSpeaker.text = speaker
            binding.tvSpeaker.isSingleLine = data.blockData.isSpeakerSingleLine
            binding.tvSpeaker.ellipsize = TextUtils.TruncateAt.END
        } ?: run {
            binding.tvSpeaker.visibility = View.GONE
        }

        binding.tvDetail.bindData(id, data.blockData.textData)

        // The comment counter is hidden both when comment data is missing and when its count is 0.
        // For example, a count of 12 shows as 12.formatNumber().
        data.blockData.teaserCommentData?.takeIf { it.commentCount > 0 }?.let { commentData ->
            binding.vCommentCountLayout.visibility = View.VISIBLE
            binding.commentCountText.text =
                commentData.commentCount.formatNumber()
        } ?: run {
            binding.vCommentCountLayout.visibility = View.GONE
        }

        // Works the same way as the comment counter: reactions appear only when reactionCount is
        // above 0.
        data.blockData.teaserReactionsData?.takeIf { it.reactionCount > 0 }?.let { reactionData ->
            binding.vTeaserReactions.visibility = View.VISIBLE
            binding.vTeaserReactions.bindData(id, reactionData)
        } ?: run {
            binding.vTeaserReactions.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the hosting activity is not a FragmentActivity, which also leaves the
     * block without its selected background.
     */
    override fun showDialog(touchPosition: Point) {
        val activity = ContextUtils.getActivity(this) as? FragmentActivity
        if (activity != null) {
            binding.vBlockQuote.background =
                ContextCompat.getDrawable(activity, R.drawable.block_round_paragraph_selected)

            // Options are listed as reaction, copy, comment, then read. The comment option appears
            // only when blockOptionDialogData exists and canComment is true, so there are three or
            // four options.
            val options = mutableListOf<FloatingDialogView.Option>().apply {
                add(ReactionOption(null))
                add(CopyOption())

                data?.blockOptionDialogData?.takeIf { it.canComment }?.let {
                    add(CommentBlockCountOption())
                }

                add(ReadBlockOption())
            }.toTypedArray()

            // This view is passed both as the anchor and as the SelectionListener, so the result
            // comes back to onSelectionResult.
            FloatingSelectDialog.show(
                activity,
                this,
                touchPosition,
                options,
                this,
                null
            )
        }
    }

    /**
     * Only blocks with blockOptionDialogData route touches through handleTouchEvent, which gets
     * the normal dispatch as a lambda. Blocks without it always use the plain dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return data?.blockOptionDialogData?.let {
            handleTouchEvent(ev) { event -> super.dispatchTouchEvent(event) }
        } ?: super.dispatchTouchEvent(ev)
    }

    override fun onSelectionResult(callbackData: FloatingSelectDialog.CallbackData) {
        // The background is reset before the option is examined, so the highlight set in
        // showDialog is removed for every result, including one that matches no option below.
        binding.vBlockQuote.background =
            ContextCompat.getDrawable(context, R.drawable.block_round_paragraph)

        when (val option = callbackData?.selectedOption) {
            is ReactionOption -> {
                data?.let { blockData ->
                    option.getSelectedReaction()?.let { reaction ->
                        val reactionTag = when (reaction) {
                            ReactionActionEnum.got_idea -> viewTag.reactGotIdea
                            ReactionActionEnum.like -> viewTag.reactLike
                            ReactionActionEnum.love -> viewTag.reactLove
                            ReactionActionEnum.haha -> viewTag.reactHaha
                            ReactionActionEnum.wow -> viewTag.reactWow
                            ReactionActionEnum.sad -> viewTag.reactSad
                            else -> null
                        }
                        // A reaction outside the six mapped values gets no click tracking, but the
                        // stat, the listener call and the local update still run.
                        reactionTag?.let { ClickTracker.trackClick(this, it) }

                        StatViews.recordStat(
                            this,
                            blockData.statTarget,
                            StatActionDto.ActionType.ACTION_REACTION
                        )
                        listener?.onReactionSelected(
                            blockData.articleData.articleId,
                            blockData.blockData.blockId,
                            reaction
                        )
                        // Runs after the listener call, so listeners receive the event before the
                        // counters change locally.
                        applyReaction(blockData, reaction)
                    }
                }
            }

            is CopyOption -> {
                data?.let { data ->
                    ClickTracker.trackClick(this, viewTag.copy)
                    // Copies the unformatted originalText wrapped together with the speaker, and
                    // toString drops any spans, so the clipboard receives plain text.
                    val contentToCopy = QuoteFormatter.buildQuoteSpan(
                        content = data.blockData.originalText,
                        speaker = data.blockData.speaker
                    ).toString()
                    clipboardInteractor.accept(contentToCopy)
                }
            }

            is CommentBlockCountOption -> {
                data?.let { data ->
                    ClickTracker.trackClick(this, viewTag.comment)
                    StatViews.recordStat(
                        this,
                        data.statTarget,
                        StatActionDto.ActionType.ACTION_OTHERS
                    )
                    // The dialog path opens comments with the form open (true), whereas tapping
                    // the comment counter passes false.
                    listener?.onOpenComment(
                        data.articleData.articleId,
                        data.blockData.blockId,
                        true
                    )
                }
            }

            is ReadBlockOption -> {
                data?.let { data ->
                    ClickTracker.trackClick(this, viewTag.read)
                    StatViews.recordStat(
                        this,
                        data.statTarget,
                        StatActionDto.ActionType.ACTION_OTHERS
                    )
                    listener?.onReadBlock(
                        data.articleData.articleId,
                        data.blockData.blockId,
                        data.statTarget
                    )
                }
            }
        }
    }

    /**
     * Changes the shared teaserReactionsData in place; a block without reaction data gets no count
     * change, no cache write and no rebind.
     */
    private fun applyReaction(data: Data, reaction: ReactionActionEnum) {
        data.blockData.teaserReactionsData?.let { reactionData ->
            val newReactionCount = reactionData.reactionCount + 1
            reactionData.reactionCount = newReactionCount

            val existingReactions = reactionData.reactionTeasers
            // At most three distinct reactions are kept. For example, [like, love] plus wow gives
            // [like, love, wow], while a later haha raises only the count.
            if (existingReactions.size < 3 && !existingReactions.contains(reaction)) {
                reactionData.reactionTeasers =
                    existingReactions.toMutableList().apply {
                        add(reaction)
                    }
            }

            // Writes the updated reaction teaser into the local cache on the IO dispatcher
            runBlocking {
                withContext(Dispatchers.IO) {
                    // The cache entry is keyed by block, for example "b42.teaser_reactions" for
                    // blockId b42. runBlocking holds the calling thread until this write finishes.
                    ApplicationHolder.getApplication().apolloClient().cacheExecutor().executeOperation(
                        DataQuery(),
                        "${data.blockData.blockId}.teaser_reactions",
                        TeaserReactionFragment(
                            reactionData.reactionCount,
                            reactionData.reactionTeasers.toList()
                        ),
                        publish = true
                    )
                }
            }
            // Rebinds with the same, now mutated, Data object under the current daoId.
            bindData(daoId, data)
        }
    }

    /**
     * The root view, the quote box and the text view all lead to onArticleClick and track under
     * the read tag. Only the comment counter has a handler of its own.
     */
    private fun setupClickListeners() {
        ClickTracker.setDebouncedClickListener(
            this,
            { viewTag.read },
            { view -> onBlockQuoteClick(view) })

        ClickTracker.setDebouncedClickListener(
            binding.vBlockQuote,
            { viewTag.read },
            { view -> onBlockClick(view) })

        ClickTracker.setDebouncedClickListener(
            binding.tvDetail,
            { viewTag.read },
            { view -> onTextClick(view) })

        ClickTracker.setDebouncedClickListener(
            binding.vCommentCountLayout,
            { viewTag.commentView },
            { view -> onCommentCountClick(view) })
    }

    private fun onBlockQuoteClick(view: View) {
        onArticleClick()
    }

    private fun onBlockClick(view: View) {
        onArticleClick()
    }

    private fun onTextClick(view: View) {
        onArticleClick()
    }

    /**
     * Uses the articleId stored in teaserCommentData, not articleData, and does nothing when the
     * block has no comment data.
     */
    private fun onCommentCountClick(view: View) {
        data?.let { data ->
            data.blockData.teaserCommentData?.let {
                StatViews.recordStat(
                    this,
                    data.statTarget,
                    StatActionDto.ActionType.ACTION_OTHERS
                )
                listener?.onOpenComment(it.articleId, data.blockData.blockId, false)
            }
        }
    }

    /**
     * Without feedData, taps on the quote record nothing and call no listener, even when the
     * separate feedId field is set.
     */
    private fun onArticleClick() {
        data?.let { data ->
            data.feedData?.let { feedData ->
                StatViews.recordStat(
                    this,
                    data.statTarget,
                    StatActionDto.ActionType.ACTION_OTHERS
                )
                // The feed id passed here comes from feedData, not from Data.feedId.
                listener?.onReadArticle(
                    daoId,
                    feedData.feedId,
                    data.articleData.articleId,
                    data.statTarget
                )
            }
        }
    }
}
