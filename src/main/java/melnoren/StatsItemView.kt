/*
 * Inflates the recent-search header layout as a static row. It has no click wiring, and its
 * listener is typed Any and never called here. Data carries only a stat target, and updateData
 * changes nothing on screen.
 */
package melnoren

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.RecentSearchHeaderBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder

class StatsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<StatsItemView.Data, Any> {

    data class Data(override val statTarget: String): ViewData

    override var data: Data? = null
    override var listener: Any? = null
    override var daoId: String = ""
    /**
     * Kept only so the inflated layout stays attached; no views of it are touched after init.
     */
    private val binding: RecentSearchHeaderBinding

    init {
        val li = LayoutInflater.from(context)
        binding = RecentSearchHeaderBinding.inflate(li, this, true)
    }


    override fun updateData(id: String, data: Data) {
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return super.statCollectStatTarget()
    }

    override fun bindData(id: String, data: ViewData) {
        super.bindData(id, data)
    }

    override fun onViewRecycled() {
    }

    override fun setupViewListener(listener: Any) {
        super.setupViewListener(listener)
    }
}
