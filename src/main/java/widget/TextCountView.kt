package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewAuthorArticleStatsBoxSecondaryBinding
import format.formatCount

/** One titled count of a stats block (the rows ArticleStatsView lays out), on the stats-box row layout. */
class TextCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAuthorArticleStatsBoxSecondaryBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTextTitle(title: String) {
        binding.txtTitle.text = title
    }

    fun setTextCount(count: Int) {
        binding.txtCount.text = count.formatCount()
    }
}
