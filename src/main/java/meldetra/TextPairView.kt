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
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder {
    data class Data(
        val title: String,
        val description: String,
        override val statTarget: String
    ) : ViewData

    override var listener: Any? = null
    private var data: Data? = null

    data class ViewTag(private val type: String = "onetime")

    var viewTag: ViewTag = ViewTag()

    private val binding: MeldeTraArticleListHeaderBinding =
        MeldeTraArticleListHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId = ""

    /**
     * Only the binding is written here. The stored data is not changed and id is ignored, so
     * getData still returns whatever setData last stored.
     */
    fun showData(id: String, data: Data) {
        binding.title.text = data.title
        binding.description.text = data.description
    }

    override fun bindData(s: String, viewData: ViewData?) {
        super.bindData(s, viewData)
    }

    override fun getData(): Data? {
        return data
    }

    override fun onViewRecycled() = Unit

    override fun setData(viewData: ViewData?) {
        // A null viewData clears the stored data. A ViewData of any other type throws
        // ClassCastException.
        setData(viewData as Data?)
    }

    fun setData(data: Data?) {
        this.data = data
    }

    override fun setupViewListener(listener: Any?) {
        super.setupViewListener(listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget = super.statCollectStatTarget()

    override fun updateData(s: String, viewData: ViewData?) {
        // The cast is non-null, so a null viewData throws here as well as a wrong type.
        showData(s, viewData as Data)
    }
}
