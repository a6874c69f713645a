/*
 * Shows a "more" row whose only behaviour is a click on tvMore. The binding is inflated into this
 * layout and the click is registered once, from init. A click does nothing until data is set. With
 * data, it records an ACTION_OTHERS stat and then passes daoId, feedId, articleId and statTarget
 * to the listener.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import app.analytics5.ClickTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.NormeBexSeeMoreBinding
import com.branotix.sink.models.StatActionDto
import dao.DaoDataHolder
import app.stat.StatViews
import app.brarenix.ViewData

class NormeBexMoreView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
        DaoDataHolder<NormeBexMoreView.Data, NormeBexMoreView.MoreClickListener> {

    /**
     * The third inflate argument, true, attaches the inflated layout straight to this
     * LinearLayout.
     */
    private val binding: NormeBexSeeMoreBinding =
            NormeBexSeeMoreBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    override var listener: MoreClickListener? = null
    override var data: Data? = null

    init {
        setupMoreClick()
    }

    data class Data(
            val feedId: String,
            val articleId: String,
            override val statTarget: String
    ) : ViewData

    interface MoreClickListener {
        fun onArticleAction(daoId: String, feedId: String?, articleId: String, statTarget: String)
    }

    override fun updateData(id: String, data: Data) {
        render(id, data)
    }

    private fun setupMoreClick() {
        // The tag supplier returns null here, unlike the link card, which supplies its viewTag
        // string.
        ClickTracker.setDebouncedClickListener(binding.tvMore, { null }, { view ->
            this.onMoreClicked(view)
        })
    }

    /**
     * The stat is recorded before the listener is called, so it is logged even if the listener
     * moves away from this view.
     */
    private fun onMoreClicked(view: View) {
        this.data?.let {
            StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            this.listener?.onArticleAction(daoId, it.feedId, it.articleId, it.statTarget)
        }
    }

    override fun onViewRecycled() {

    }

    fun render(id: String, data: Data) {

    }

}
