/*
 * Fills a card with a resolved background colour, a title, optional count text and a grid of
 * labelled counts built from Data.contents. updateData forwards to showStats, which rebuilds the
 * grid from scratch on every call. The listener slot has type Any, and nothing here reads it.
 */
package app.article.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.InsightContentBinding
import app.brarenix.ViewData
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import dao.DaoDataHolder
import widget.TextCountView

class ArticleStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticleStatsView.Data, Any> {

    private val binding = InsightContentBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null
    override var listener: Any? = null
    override var daoId: String = ""

    override fun updateData(id: String, data: Data) {
        showStats(id, data)
    }

    override fun onViewRecycled() {}

    fun showStats(id: String, data: Data) {
        // data.color is resolved as a colour resource id, so passing a raw ARGB value here would
        // fail the resource lookup.
        binding.barCard.setCardBackgroundColor(ContextCompat.getColor(context, data.color))
        binding.titleView.setTitle(data.title)
        // A null countText is shown as empty text.
        binding.titleView.setText(data.countText ?: "")

        // Old rows are cleared first so that repeated calls do not pile up children.
        binding.vContainer.removeAllViews()
        data.contents.forEach { item ->
            val view = TextCountView(context)
            val params =
                FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.MATCH_PARENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
            // Each item asks for half the container's main axis. If the container wraps, two items
            // share a line, so five items take three lines.
            params.flexBasisPercent = 0.5F
            view.layoutParams = params
            // titleRes is looked up as a string resource.
            view.setTextTitle(view.resources.getString(item.titleRes))
            view.setTextCount(item.count)
            binding.vContainer.addView(view)
        }
        // An empty contents list hides the grid entirely.
        binding.vContainer.visibility = if (data.contents.isNotEmpty()) View.VISIBLE else View.GONE
    }
    data class Data(
        val color: Int,
        val title: Int,
        val countText: String?,
        val contents: List<Content>,
        override val statTarget: String
    ) : ViewData

    data class Content(
        val titleRes: Int,
        val count: Int
    )
}
