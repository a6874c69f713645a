package app.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.ViewFeedStockDetailArticleDummyBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder
import dao.DaoDataHolderDefaults

class BindableRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DaoDataHolder {
    init {
        // Attaches the layout to this view at construction and keeps no binding reference.
        ViewFeedStockDetailArticleDummyBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private var listener: Any? = null
    private var data: Data? = null
    private var daoId: String = ""

    /**
     * Only validates. Neither daoId nor data is stored here, so getDaoId and getData change only
     * through the setters.
     */
    fun updateTypedData(daoId: String, data: Data) {
        DaoDataHolderDefaults.validateData(this, daoId, data)
    }

    override fun bindData(daoId: String, data: ViewData) {
        DaoDataHolderDefaults.bindData(this, daoId, data)
    }

    override fun getData(): Data? {
        return data
    }

    override fun getDaoId(): String {
        return daoId
    }

    override fun getListener(): Any? {
        return listener
    }

    override fun onViewRecycled() {
        // No-op
    }

    override fun setDaoId(daoId: String) {
        this.daoId = daoId
    }

    /**
     * Throws ClassCastException when data is not a Data.
     */
    override fun setData(data: ViewData) {
        setData(data as Data)
    }

    fun setData(data: Data?) {
        this.data = data
    }

    /**
     * The listener is stored untyped, exactly as given.
     */
    override fun setListener(listener: Any?) {
        this.listener = listener
    }

    override fun setupViewListener(listener: Any?) {
        return DaoDataHolderDefaults.bindListener(this, listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return DaoDataHolderDefaults.getStatInfo(this)
    }

    override fun updateData(daoId: String, data: ViewData) {
        updateTypedData(daoId, data as Data)
    }

    data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData
}
