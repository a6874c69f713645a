/*
 * Hosts a horizontally scrolling RecyclerView whose content comes entirely from a SuggestAdapter
 * passed to setAdapter. The DaoDataHolder contract is met with a ListData that carries only a stat
 * target, so updateData and applyData change nothing on screen. The listener is typed Any and is
 * never read here.
 */
package app.merchant.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MerchantListBinding
import app.suggest.adapter.SuggestAdapter
import app.brarenix.ViewData
import dao.DaoDataHolder

class MerchantListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<MerchantListView.ListData, Any> {

    private val binding = MerchantListBinding.inflate(LayoutInflater.from(context), this, true).apply {
        // Horizontal and not reversed, so items run from start to end.
        recyclerContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override var data: ListData? = null
    override var listener: Any? = null

    override var daoId: String = ""

    /**
     * ListData carries only the stat target: the list's items come through its adapter.
     */
    fun applyData(daoId: String, data: ListData) {}

    fun setAdapter(adapter: SuggestAdapter) {
        // The RecyclerView receives the SuggestAdapter's inner adapter property, not the
        // SuggestAdapter itself. Until this is called, the list has no adapter and shows nothing.
        binding.recyclerContainer.adapter = adapter.adapter
    }

    override fun updateData(daoId: String, data: MerchantListView.ListData) {
        applyData(daoId, data)
    }

    override fun onViewRecycled() {
        // No photo loading in this view
    }

    data class ListData(
        override val statTarget: String,
    ) : ViewData
}
