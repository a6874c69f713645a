/*
 * Header that shows a title and a description, both looked up from string resource ids in Data.
 * updateData forwards to bindTexts.
 */
package startime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.binding.MoreTimeForStarHeaderBinding
import dao.DaoDataHolder
import app.brarenix.ViewData

class SummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<SummaryView.Data, Any> {

    private val binding = MoreTimeForStarHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""
    /**
     * Nothing in this class reads viewTag.
     */
    var viewTag: ViewTag = ViewTag()

    data class Data(
        @StringRes val title: Int,
        @StringRes val description: Int,
        override val statTarget: String
    ) : ViewData

    fun bindTexts(id: String, data: SummaryView.Data) {
        // getString throws Resources.NotFoundException if either id is not a valid string
        // resource.
        binding.tvTitle.text = resources.getString(data.title)
        binding.tvDescription.text = resources.getString(data.description)
    }

    override fun updateData(id: String, data: Data) {
        bindTexts(id, data)
    }

    override fun onViewRecycled() {}

    /**
     * The default type uses the fully qualified class name, giving
     * "startime:startime.widget.SummaryView:startime_conditions".
     */
    data class ViewTag(val type: String = "startime:${SummaryView::class.java.name}:startime_conditions")
}
