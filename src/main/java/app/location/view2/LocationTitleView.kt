package app.location.view2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.LocationTagHeaderBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class LocationTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder {

    private val binding = LocationTagHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stored uncast because this view defines no Listener type and has no clicks of its own.
     */
    private var listener: Any? = null

    private var data: Data? = null

    override var daoId: String = ""

    override fun getListener(): Any? = listener

    override fun setListener(listener: Any?) {
        this.listener = listener
    }

    override fun getData(): Data? = data

    override fun setData(data: ViewData?) {
        setData(data as Data?)
    }

    fun setData(data: Data?) {
        this.data = data
    }

    override fun setupViewListener(listener: Any?) {
        dao.bindListener(this, listener)
    }

    override fun bindData(id: String?, data: ViewData?) {
        dao.bindData(this, id, data)
    }

    fun showTitle(id: String, data: Data) {
        // title is a string resource id, not text; an Int that is not a resource throws
        // Resources.NotFoundException.
        binding.titleText.text = context.getString(data.title)
    }

    override fun updateData(id: String?, data: ViewData?) {
        // Throws if id is null or data is not a Data.
        showTitle(id!!, data as Data)
    }

    override fun onViewRecycled() {
    }

    override fun statCollectStatTarget() = dao.getStatInfo(this)

    data class Data(
        val title: Int,
        override val statTarget: String
    ) : ViewData
}
