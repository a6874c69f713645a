/*
 * Shows a read more control for an article. A tap on tvMore records an ACTION_OTHERS stat against
 * data's statTarget and then passes daoId and the article id to the listener. Callers set data,
 * daoId and listener directly, because updateData and onViewRecycled leave the state untouched.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.stat.StatViews
import app.brarenix.ViewData
import app.binding.NormeBexReadMoreBinding
import com.branotix.sink.models.StatActionDto
import dao.DaoDataHolder

class NormeBexReadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NormeBexReadMoreView.Data, NormeBexReadMoreView.ReadMoreListener> {

    interface ReadMoreListener {
        fun onReadMore(daoId: String, articleId: String)
    }

    data class Data(
        val articleId: String,
        override val statTarget: String
    ): ViewData {
    }

    override var listener: ReadMoreListener? = null
    override var data: Data? = null
    /**
     * Stays empty until a caller sets it, and is passed to onReadMore as is.
     */
    override var daoId: String = ""
    private val binding = NormeBexReadMoreBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindMoreClick()
    }

    private fun bindMoreClick() {
        // The supplier always returns null.
        ClickTracker.setTrackedClickListener(binding.tvMore, { null }) { onMoreClicked() }
    }

    private fun onMoreClicked() {
        // A tap before data is set does nothing.
        data?.apply {
            StatViews.recordStat(this@NormeBexReadMoreView, this.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            listener?.onReadMore(daoId, articleId)
        }
    }

    /**
     * Ignores both arguments, so data and daoId change only through their properties.
     */
    override fun updateData(id: String, data: Data) {

    }

    override fun onViewRecycled() {

    }
}
