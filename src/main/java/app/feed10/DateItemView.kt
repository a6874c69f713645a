package app.feed10

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewActivityLogDateBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder

class DateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
), DaoDataHolder {

    private val binding = ViewActivityLogDateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The id is not used here. Only the date text is shown, and the held data is left as it is.
     */
    fun showDate(id: String, data: DateItemView.Data) {
        binding.tvDate.text = data.date
    }

    // region View Data
    private var data: Data? = null

    data class Data(
        val date: String,
        private val statTarget: String
    ) : ViewData {

        override fun getStatTarget(): String {
            return statTarget
        }

    }

    override fun setData(viewData: ViewData) {
        // Throws ClassCastException if the holder is handed view data of another type.
        setData(data = viewData as Data)
    }

    override fun getData(): Data? = data

    fun setData(data: Data?) {
        this.data = data
    }

    // endregion

    // region View Listener
    private var listener: Any? = null

    override fun getListener(): Any? {
        return listener
    }

    override fun setListener(listener: Any?) {
        this.listener = listener
    }
    // endregion

    // region DaoDataHolder

    private var daoId: String = ""

    override fun getDaoId(): String {
        return daoId
    }

    override fun setDaoId(daoId: String) {
        this.daoId = daoId
    }

    override fun setupViewListener(listener: Any?) {
        super.setupViewListener(listener)
    }

    override fun bindData(id: String, data: ViewData) {
        super.bindData(id = id, data = data)
    }

    override fun updateData(id: String, data: ViewData) {
        // Renders the date only. Storing the data is left to setData, which runs separately.
        showDate(id = id, data = data as Data)
    }

    override fun onViewRecycled() {
        // Nothing to reset
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return super.statCollectStatTarget()
    }
    // endregion
}
