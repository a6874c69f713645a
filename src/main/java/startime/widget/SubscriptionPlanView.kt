/*
 * Header row that titles a subscription section as either the current or the next plan. updateData
 * forwards to bindPlan. bindPlan chooses the title string from PlanType and hides the description
 * in both branches. The listener is typed Any, and nothing in this view calls it.
 */
package startime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.MoreTimeForStarSubHeaderBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.brarenix.ViewData

class SubscriptionPlanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<SubscriptionPlanView.Data, Any> {


    private val binding = MoreTimeForStarSubHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""

    data class Data(
        val type: PlanType,
        override val statTarget: String
    ) : ViewData

    fun bindPlan(id: String, data: Data) {
        // Both branches set the description to GONE, and nothing here makes it visible again.
        when (data.type) {
            PlanType.CURRENT_PLAN -> {
                binding.tvDescription.visibility = View.GONE
                binding.tvTitle.text =
                    resources.getString(R.string.startime_subscription__current_plan_title)
            }
            PlanType.NEXT_PLAN -> {
                binding.tvDescription.visibility = View.GONE
                binding.tvTitle.text =
                    resources.getString(R.string.startime_subscription__next_plan_title)
            }
        }
    }

    override fun updateData(id: String, data: Data) {
        bindPlan(id, data)
    }

    override fun onViewRecycled() {}

    /**
     * Each value maps to one title string in bindPlan, so a new value needs its own branch there.
     */
    enum class PlanType {
        CURRENT_PLAN,
        NEXT_PLAN
    }
}
