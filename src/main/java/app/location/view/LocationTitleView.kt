/*
 * Shows a single title string in a header layout, using the same DaoDataHolder contract as the
 * other list item views. bindData hands off to the dao helper, and updateData forwards to
 * showTitle, which only sets the text. It takes no typed listener, so any object is accepted.
 */
package app.location.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.brarenix.ViewData
import app.binding.PostTypeHeaderBinding
import dao.DaoDataHolder
import dao.bindData as bindDaoData
import dao.bindListener
import dao.getStatInfo

class LocationTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<LocationTitleView.Data, Any> {

    override var data: Data? = null
    override var listener: Any? = null
    override var daoId: String = ""

    private val binding: PostTypeHeaderBinding
    init {
        binding = PostTypeHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bindData(id: String, data: ViewData) = bindDaoData(this, id, data)

    data class Data(
        val title: String,
        override val statTarget: String
    ) : ViewData

    override fun onViewRecycled() = Unit

    override fun setupViewListener(listener: Any) {
        bindListener(this, listener)
    }

    override fun statCollectStatTarget() = getStatInfo(this)

    override fun updateData(id: String, data: Data) = showTitle(id, data)

    /**
     * The id is ignored; only the title text is written.
     */
    fun showTitle(id: String, data: Data) {
        binding.tvArticleType.text = data.title
    }
}
