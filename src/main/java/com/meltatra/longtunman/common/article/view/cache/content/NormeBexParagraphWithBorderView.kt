/*
 * Shows a bordered paragraph block with a floating option menu offering reaction, copy, an
 * optional comment entry and a read entry. showOptionDialog highlights the paragraph container and
 * opens the menu. onSelectionResult restores the normal background, tracks the click and records
 * stats, then hands the choice to the listener or the clipboard. A chosen reaction is also applied
 * to the block's in-memory teaser reaction data, written to the Apollo cache under a key built
 * from the block id, and then redrawn through bindData.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.analytics5.ClickTracker
import app.lorveto.CommentBlockCountOption
import app.lorveto.CopyOption
import app.lorveto.ReactionOption
import app.lorveto.ReadBlockOption
import app.feed12.DataQuery
import app.feed12.TeaserReactionFragment
import app.injection2.ApplicationHolder
import app.listener.ContextUtils
import app.schema.ReactionActionEnum as ReactionType
import app.stat.StatViews
import androidx.core.content.ContextCompat
import app.binding.NormeBexParagraphWithBorderBinding
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class NormeBexParagraphWithBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NormeBexView(context, attrs, defStyleAttr), FloatingSelectDialog.SelectionListener {

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view and the
     * overrides below read their views from it.
     */
    private val binding: NormeBexParagraphWithBorderBinding = NormeBexParagraphWithBorderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindClickListeners()
    }

    /**
     * Updates the block's teaser reaction data in place and does nothing if it is null. The count
     * rises by one on every call, but the teaser list holds at most three distinct reactions. For
     * example, count 5 with [like, love] plus wow gives 6 with [like, love, wow]. Adding sad after
     * that gives 7 with the list unchanged.
     */
    private fun addReaction(data: NormeBexView.BlockViewData, reaction: ReactionType) {
        val reactionData = data.blockData.teaserReactionsData ?: return

        reactionData.reactionCount = reactionData.reactionCount + 1
        if (reactionData.reactionTeasers.size < 3 && !reactionData.reactionTeasers.contains(reaction)) {
            // A new list is built and reassigned, so the previous list object is never mutated.
            val addedList = reactionData.reactionTeasers.toMutableList()
            addedList.add(reaction)
            reactionData.reactionTeasers = addedList
        }

        // Persist the updated teaser reactions to the local cache
        runBlocking {
            // runBlocking holds the calling thread until this IO-dispatched cache write returns,
            // so bindData below only runs after the write has finished.
            withContext(Dispatchers.IO) {
                val cacheExecutor = ApplicationHolder.application.apolloClient().cacheExecutor()
                // Stores a fragment holding the updated count and a snapshot copy of the teaser
                // list.
                cacheExecutor.executeOperation(
                    DataQuery(),
                    ".teaser_reactions".let {
                        // The key is the blockId followed by the suffix. For
                        // example, block "b1" gives "b1.teaser_reactions".
                        val reactionKey = data.blockData.blockId + it
                        val encodedKey = reactionKey
                        encodedKey
                    },
                    TeaserReactionFragment(reactionData.reactionCount, reactionData.reactionTeasers.toList()),
                    publish = true
                )
            }
        }

        // Rebinds with the same data object, which now carries the updated count and teasers.
        bindData(daoId, data)
    }

    override val blockParagraph: BlockParagraphView
        get() = binding.vBlockParagraph

    override val spannableTextView: SpannableTextView
        get() = binding.vBlockParagraph.binding.tvDetail

    override fun showOptionDialog(touchPosition: Point) {
        val activity = ContextUtils.getActivity(this)

        if (activity !is FragmentActivity) return

        // The selected background stays on while the menu is open and is swapped back in
        // onSelectionResult.
        binding.vBlockParagraph.binding.rootContainer.background = ContextCompat.getDrawable(activity, R.drawable.block_round_paragraph_selected)

        val options = mutableListOf<FloatingDialogView.Option>()

        options += ReactionOption(null)
        options += CopyOption()

        // The comment option is added only when blockOptionDialogData exists and canComment is
        // true. This keeps the order reaction, copy, comment, read.
        this.data?.blockOptionDialogData?.takeIf { it.canComment }?.apply {
            options += CommentBlockCountOption()
        }

        options += ReadBlockOption()

        FloatingSelectDialog.show(
            activity,
            this,
            touchPosition,
            options.toTypedArray(),
            this,
            null
        )
    }

    override fun onSelectionResult(callbackData: FloatingSelectDialog.CallbackData) {
        // The background is reset before the option is checked, so it is restored even when no
        // option was chosen.
        binding.vBlockParagraph.binding.rootContainer.background = ContextCompat.getDrawable(context, R.drawable.block_round_paragraph)
        when (val option = callbackData?.selectedOption) {
            is ReactionOption -> option.getSelectedReaction()?.apply {
                // Inside apply, this is the chosen reaction, so the view's data needs the
                // qualified reference. If data is null, the return leaves onSelectionResult
                // entirely.
                val data = this@NormeBexParagraphWithBorderView.data ?: return
                // Each listed reaction maps to its own tracking tag. Any other value gives null,
                // and no click is tracked for it.
                when (this) {
                    ReactionType.like -> viewTag.reactLike
                    ReactionType.love -> viewTag.reactLove
                    ReactionType.wow -> viewTag.reactWow
                    ReactionType.haha -> viewTag.reactHaha
                    ReactionType.sad -> viewTag.reactSad
                    ReactionType.got_idea -> viewTag.reactGotIdea

                    else -> null
                }?.apply {
                    ClickTracker.trackClick(
                        this@NormeBexParagraphWithBorderView,
                        this
                    )
                }

                // The reaction none is recorded as ACTION_OTHERS, and every other reaction as
                // ACTION_REACTION.
                val actionType = when(this) {
                    ReactionType.none -> StatActionDto.ActionType.ACTION_OTHERS
                    else -> StatActionDto.ActionType.ACTION_REACTION
                }
                StatViews.recordStat(this@NormeBexParagraphWithBorderView, data.statTarget, actionType)

                // The listener is told before the local count and teasers are updated by
                // addReaction.
                listener?.onReactionSelected(data.articleData.articleId, data.blockData.blockId, this)
                addReaction(data, this)
            }

            is CopyOption -> data?.apply {
                ClickTracker.trackClick(this@NormeBexParagraphWithBorderView, viewTag.copy)
                // Copies the block's originalText to the clipboard.
                clipboardInteractor.accept(blockData.originalText)
            }

            is CommentBlockCountOption -> data?.apply {
                ClickTracker.trackClick(this@NormeBexParagraphWithBorderView, viewTag.comment)
                listener?.onOpenComment(this.articleData.articleId, this.blockData.blockId, true)
            }

            is ReadBlockOption -> data?.apply {
                ClickTracker.trackClick(this@NormeBexParagraphWithBorderView, viewTag.read)
                // Records the stat first, then passes the same statTarget to the listener.
                StatViews.recordStat(this@NormeBexParagraphWithBorderView, data!!.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                listener?.onReadBlock(this.articleData.articleId, this.blockData.blockId, data!!.statTarget)
            }
        }
    }
}
