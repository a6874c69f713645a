/*
 * Shows a boost's identity on a secondary container background: its id, creation date and
 * objective. All three are set from Data whenever updateData calls showSummary.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.SolteBexInfoBinding
import app.sponsor.boost3.SolviZa
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import timeformat.formatDate
import java.util.Calendar

class BoostSummaryView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), DaoDataHolder<BoostSummaryView.Data, Any> {

    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""
    private val binding = SolteBexInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        binding.vRoot.backgroundColorRes = R.color.containerSecondary
    }

    fun showSummary(
        id: String,
        data: Data
    ) {
        binding.boostIdRow.text = data.boostId
        binding.createdDateRow.text = data.createdDate.formatDate()
        // The objective title is a string resource id, so it is resolved through the view's
        // context rather than used as text directly.
        binding.objectiveRow.text = context.getString(data.solviZa.title)
    }

    override fun updateData(id: String, data: Data) {
        showSummary(id, data)
    }

    override fun onViewRecycled() {}

    /**
     * boostId and createdDate are required here, unlike the optional dates in the schedule view,
     * so this view has no empty-value branch.
     */
    data class Data(
        val boostId: String,
        val solviZa: SolviZa,
        val createdDate: Calendar,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
