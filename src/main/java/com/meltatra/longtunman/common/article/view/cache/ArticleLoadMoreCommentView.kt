/*
 * Shows a "see more comments" row with a label built from the reply count or the load direction. A
 * debounced click marks the bound Data as processing, disables the row, shows a loading label and
 * asks the listener to load more, passing this holder's daoId as the item id. Because the flag
 * lives on Data, a row sends one request until Data with processing false is bound through
 * updateData, which resets the label, enabled state and reply margin.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding.ArticleCommentMoreBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.stat.recordStat
import app.brarenix.ViewData

class ArticleLoadMoreCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticleLoadMoreCommentView.Data, ArticleLoadMoreCommentView.LoadMoreListener> {

    /**
     * processing is mutable so the click handler can flip it on the bound instance.
     */
    data class Data(val isReply: Boolean, val moreCount: Int?, var processing: Boolean, val commentParentId: String?, val commentLoadMoreId: String, val commentLoadType: CommentLoadType, override val statTarget: String) : ViewData
    data class LoadMoreCommentData(val itemId: String?, val commentParentId: String?, val commentLoadMoreId: String, val commentLoadType: CommentLoadType, val currentMoreCount: Int?)

    enum class CommentLoadType { BEFORE, AFTER }

    interface LoadMoreListener {
        fun onLoadMoreRequested(data: LoadMoreCommentData)
    }

    override var listener: LoadMoreListener?
        get() = loadMoreListener
        set(value) { loadMoreListener = value }

    override var data: Data? = null
    private var loadMoreListener: LoadMoreListener? = null
    override var daoId: String = ""

    private val binding = ArticleCommentMoreBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The handler reads data at click time; clicks before data is set do nothing and record no
     * stat.
     */
    init {

        setupClickListener()
    }

    private fun setupClickListener(): Unit = binding.vFeedCommentMore.setDebouncedClickListener(viewTag = { null }) { view ->
        data?.let {
            // The stat is recorded on every click that has data, even while a load is already
            // running.
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)

            if (!it.processing) {
                it.processing = true
                view.isEnabled = false

                // Runs after the flag is set, so the loading label is shown.
                updateLoadMoreText(it)

                loadMoreListener?.onLoadMoreRequested(
                    LoadMoreCommentData(
                        daoId,
                        it.commentParentId,
                        it.commentLoadMoreId,
                        it.commentLoadType,
                        it.moreCount,
                    ),
                )
            }
        }
    }

    /**
     * Examples: processing gives the loading text; moreCount 1 with isReply gives the one-more
     * block text; moreCount 5 non-reply formats 5 into the see-more text, as does 0; a null count
     * picks the next-after or next-before text by load type.
     */
    private fun updateLoadMoreText(data: Data) {
        binding.previousComment.text = if (data.processing) {
            context.getString(R.string.article__comment_see_previous_loading)
        } else {
            if (data.moreCount == 1) {
                if (data.isReply) {
                    context.getString(R.string.article__comment_block_see_one_more)
                } else {
                    context.getString(R.string.article__comment_see_one_more)
                }
            } else if (data.moreCount != null) {
                if (data.isReply) {
                    context.getString(R.string.article__comment_block_see_more, data.moreCount)
                } else {
                    context.getString(R.string.article__comment_see_more, data.moreCount)
                }
            } else {
                if (data.commentLoadType == ArticleLoadMoreCommentView.CommentLoadType.AFTER) {
                    context.getString(R.string.article__comment_see_next_after)
                } else {
                    context.getString(R.string.article__comment_see_next_before)
                }
            }
        }
    }

    override fun updateData(id: String, data: Data) {
        updateLoadMoreText(data)
        binding.vFeedCommentMore.isEnabled = !data.processing
        // The margin is shown only when there is a parent comment.
        binding.replyCommentMargin.isVisible = data.commentParentId != null
    }

    override fun onViewRecycled() {}

}
