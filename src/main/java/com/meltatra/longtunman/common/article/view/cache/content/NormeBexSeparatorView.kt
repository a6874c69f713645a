package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.brarenix.ViewData

/**
 * A view that displays the separator block of an article.
 */
class NormeBexSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NormeBexSeparatorView.Data, NormeBexSeparatorView.SeparatorListener> {

    override var data: Data? = null
    override var daoId: String = ""
    override var listener: SeparatorListener? = null

    init {
        inflate(context, R.layout.view_article_block_separator, this)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Tap and long press report the same event. The tag lambda yields null here, whereas
        // NormeBexView supplies viewTag.read.
        setDebouncedClickListener({ null }) {
            notifyListener()
        }
        setOnLongClickListener {
            notifyListener()
            // Returning true consumes the long press, so releasing the finger does not also fire
            // the tap handler.
            true
        }
    }

    private fun notifyListener() {
        listener?.onSeparatorClick(daoId)
    }

    override fun updateData(id: String, data: Data) {
    }

    override fun onViewRecycled() {
    }

    /**
     * Data structure for separator content
     */
    data class Data(
        val feedId: String?,
        val readingProgress: Int,
        override val statTarget: String
    ) : ViewData, ContentSource {
        override fun getContentText(): String? = feedId
        /**
         * Item i is a copy with readingProgress = i. With readingProgress 3, the count is 3 and
         * item 1 has readingProgress 1.
         */
        override fun getContentItem(position: Int): ViewData? = copy(readingProgress = position)
        override fun getContentCount(): Int = readingProgress
    }

    /**
     * Listener interface for separator interactions
     */
    interface SeparatorListener {
        fun onSeparatorClick(daoId: String)
    }
}
