package app.merchant.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MerchantListBinding
import app.stat2.StatTracker
import app.suggest.adapter.SuggestAdapter
import app.brarenix.ViewData
import dao.DaoDataHolder

class MerchantListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder {

    /**
     * Inflating with attachToParent true adds the layout's children directly to this LinearLayout.
     * The list scrolls horizontally in normal, non-reversed order.
     */
    private val binding = MerchantListBinding.inflate(LayoutInflater.from(context), this, true).apply {
        recyclerContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private var data: ListData? = null
    private var listener: Any? = null

    override var daoId: String = ""

    fun applyData(daoId: String, data: ListData) {
        dao.validateData(this, daoId, data)
    }

    override fun bindData(daoId: String, data: ViewData) {
        dao.bindData(this, daoId, data)
    }

    fun setAdapter(adapter: SuggestAdapter) {
        // The view receives the adapter that SuggestAdapter supplies through getAdapter(), not the
        // SuggestAdapter itself.
        binding.recyclerContainer.adapter = adapter.getAdapter()
    }

    override fun setupViewListener(listener: Any?) {
        dao.bindListener(this, listener)
    }

    override fun getData(): ListData? = data

    fun setData(data: ListData?) {
        this.data = data
    }

    /**
     * Null passes through the cast, but any ViewData other than ListData throws
     * ClassCastException.
     */
    override fun setData(data: ViewData?) {
        setData(data as ListData?)
    }

    override fun getListener(): Any? = listener

    override fun setListener(listener: Any?) {
        this.listener = listener
    }

    /**
     * The non-null cast throws if the data is not a ListData.
     */
    override fun updateData(daoId: String, data: ViewData) {
        applyData(daoId, data as ListData)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return dao.getStatInfo(this)
    }

    override fun onViewRecycled() {
        // No photo loading in this view
    }

    data class ListData(
        override val statTarget: String,
    ) : ViewData
}
