/*
 * Shows a title and a description in an inflated header layout. updateData passes each new Data to
 * showData, which writes both strings into the binding. No watcher is attached, so the text
 * changes only when new Data arrives.
 */
package meldetra

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.MeldeTraArticleListHeaderBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder

class TextPairView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<TextPairView.Data, Any> {
    data class Data(
        val title: String,
        val description: String,
        override val statTarget: String
    ) : ViewData

    override var listener: Any? = null
    override var data: Data? = null

    /**
     * ViewTag is a data class, so two tags with the same type compare equal. Every view starts
     * with the default type.
     */
    data class ViewTag(private val type: String = "onetime")

    var viewTag: ViewTag = ViewTag()

    private val binding: MeldeTraArticleListHeaderBinding =
        MeldeTraArticleListHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId = ""

    /**
     * Only the binding is written here; id is ignored.
     */
    fun showData(id: String, data: Data) {
        binding.title.text = data.title
        binding.description.text = data.description
    }

    /**
     * Nothing is released on recycling, because the view holds only two strings set by showData.
     */
    override fun onViewRecycled() = Unit

    override fun statCollectStatTarget(): StatTracker.StatTarget? = super.statCollectStatTarget()

    override fun updateData(s: String, viewData: Data) {
        showData(s, viewData)
    }
}
