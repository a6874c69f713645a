/*
 * Shows an article's organic and paid view counts, or a boost message when there is no sponsored
 * data, and reports boost clicks. updateData picks between the counts and the message from
 * sponsorStat. The debounced button click passes pageId and articleId from the data property to
 * the listener.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding.ViewArticleBoostBinding
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import dao.DaoDataHolder
import format.formatCount
import app.brarenix.ViewData

class ArticleBoostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticleBoostView.BoostData, ArticleBoostView.BoostListener> {

    private val binding: ViewArticleBoostBinding = ViewArticleBoostBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindBoostButton()
    }

    private fun bindBoostButton() {
        // The tag and the data are read when the button is clicked, so the current viewTag and
        // data property are used. A null data or listener makes the click do nothing.
        binding.btnBoostPost.setDebouncedClickListener(
            { viewTag.boost },
            {
                data?.let { currentData ->
                    listener?.onBoostClick(currentData.pageId, currentData.articleId)
                }
            }
        )
    }

    override fun updateData(
        id: String,
        data: BoostData,
    ) {
        when {
            // Either sponsored reach or impression switches to the split counts, yet both counts
            // show impressions. For example, sponsorStat with reach 500 and no impression shows
            // the paid count as 0.
            data.sponsorStat?.reach != null || data.sponsorStat?.impression != null -> {
                binding.run {
                    organicLayout.isVisible = true
                    paidLayout.isVisible = true
                    boostMessage.isVisible = false
                }

                binding.run {
                    // A missing organicStat or organic impression shows 0 instead of hiding the
                    // organic count.
                    organicViewCount.text = data.organicStat?.impression?.let {
                        formatCount(it.toInt())
                    } ?: "0"
                    paidViewCount.text = data.sponsorStat?.impression?.let {
                        formatCount(it.toInt())
                    } ?: "0"
                }
            }
            else -> {
                // Both count layouts are hidden here, so a reused view that showed counts switches
                // back to the message.
                binding.run {
                    organicLayout.isVisible = false
                    paidLayout.isVisible = false
                    boostMessage.isVisible = true
                }
            }
        }
    }

    data class BoostData(
        val pageId: String,
        val articleId: String,
        val organicStat: FeedEngagementStatView.ArticleStatData?,
        val sponsorStat: FeedEngagementStatView.ArticleStatData?,
        override val statTarget: String,
    ) : ViewData

    interface BoostListener {
        fun onBoostClick(pageId: String, articleId: String)
    }

    data class ViewTag(
        val boost: String = "default_ArticleBoostView:boost",
    )

    var viewTag: ViewTag = ViewTag()

    override var data: BoostData? = null

    override var listener: BoostListener? = null

    override var daoId: String = ""

    override fun onViewRecycled() {
    }
}
