/*
 * A LinearLayout that shows one paragraph block of an article: its styled text, a comment-count
 * row and a reactions strip, the last two shown only when their counts are above zero. bindContent
 * fills every part from a BlockParagraphData, and updateData reuses it unchanged. A tap on the
 * comment row reads the data property, which bindContent does not assign itself, records a stat
 * under its statTarget and passes the article and block ids to the listener. setupViewListener
 * hands the listener both to dao.bindListener and to the text view, so link clicks in the text
 * reach the same listener.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import com.meltatra.longtunman.view.reaction.TeaserReactionsView
import dao.DaoDataHolder
import format.formatNumber
import app.stat2.StatTracker
import app.stat.recordStat
import app.binding.BlockParagraphBinding
import app.brarenix.ViewData

class BlockParagraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<BlockParagraphView.BlockParagraphData, BlockParagraphView.BlockParagraphListener> {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    val binding: BlockParagraphBinding = BlockParagraphBinding.inflate(layoutInflater, this, true)

    override var data: BlockParagraphData? = null
    override var listener: BlockParagraphListener? = null
    override var daoId: String = ""

    var viewTag = ViewTag()

    init {
        setupCommentClick()
    }

    // Clicks on the comment count are debounced under the view tag's comment key
    private fun setupCommentClick() {
        binding.vCommentCountLayout.setDebouncedClickListener(
            viewTag = { viewTag.commentView },
            listener = { onCommentClick() }
        )
    }

    /**
     * Returns silently when no data is held or the block has no comment data, so clicks before
     * data is set do nothing.
     */
    private fun onCommentClick() {
        val blockParagraphData = data ?: return
        val teaserCommentData = blockParagraphData.teaserCommentData ?: return

        // The stat is recorded before the listener call and is recorded even when no listener is
        // set.
        recordStat(blockParagraphData.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        // isClickReaction is false because this path comes only from the comment row.
        listener?.onCommentCountClick(
            articleId = teaserCommentData.articleId,
            blockId = blockParagraphData.blockId,
            isClickReaction = false
        )
    }

    override fun bindData(id: String, data: ViewData) = dao.bindData(this, id, data)

    fun bindContent(id: String, data: BlockParagraphData) {
        binding.tvDetail.bindData(id, data.textData)

        // A null comment block or a count of zero or less falls through to run and hides the row;
        // for example a count of 0 makes takeIf yield null, so the row is hidden.
        data.teaserCommentData
            ?.takeIf { it.commentCount > 0 }
            ?.let { teaserCommentData ->
                binding.vCommentCountLayout.isVisible = true
                binding.tvCommentCount.text = teaserCommentData.commentCount.formatNumber()
            } ?: run {
            binding.vCommentCountLayout.isGone = true
        }

        // Same rule as the comment row: reactions are shown only when reactionCount is above zero.
        data.teaserReactionsData
            ?.takeIf { it.reactionCount > 0 }
            ?.let { teaserReactionsData ->
                binding.vTeaserReactions.isVisible = true
                binding.vTeaserReactions.bindData(id, teaserReactionsData)
            } ?: run {
            binding.vTeaserReactions.isGone = true
        }
    }

    /**
     * The mode is pushed to the root container and the text view so they follow this view's
     * accessibility setting.
     */
    override fun setImportantForAccessibility(mode: Int) {
        super.setImportantForAccessibility(mode)
        binding.rootContainer.setImportantForAccessibility(mode)
        binding.tvDetail.setImportantForAccessibility(mode)
    }

    override fun setupViewListener(v: BlockParagraphListener) {
        dao.bindListener(this, v)
        binding.tvDetail.setupViewListener(v)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget = dao.getStatInfo(this)

    override fun updateData(id: String, data: BlockParagraphData) = bindContent(id, data)

    override fun onViewRecycled() {}

    /**
     * The comment row's debounced clicks are keyed by this string; replacing viewTag changes the
     * key.
     */
    data class ViewTag(val commentView: String = "default_BlockParagraphView:comment_view")

    data class BlockParagraphData(
        val blockId: String,
        val originalText: String,
        val textData: SpannableTextView.Data,
        val teaserCommentData: TeaserCommentData?,
        val teaserReactionsData: TeaserReactionsView.Data?,
        override val statTarget: String,
    ) : ViewData {
        data class TeaserCommentData(
            val articleId: String,
            val commentCount: Int,
        )
    }

    interface BlockParagraphListener : SpannableTextView.LinkClickListener {
        fun onReactionsClick(id: String, stat: String?, sub: String?)
        fun onCommentCountClick(articleId: String, blockId: String?, isClickReaction: Boolean)
    }
}
