/*
 * Renders one subscription plan as a row inside a LinearLayout, showing an hours title, a
 * description, a price and a status remark, and reports clicks on active plans to a listener. Data
 * arrives through updateData, which passes it to render. render does not store its argument, so
 * the click handler and the tracking key read the data field, which is assigned separately. Clicks
 * go through a debounced listener whose tracking key is null for inactive plans.
 */
package startime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.MoreTimeForStarSubscriptionOptionBinding
import app.brarenix.ViewData
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import androidx.core.content.ContextCompat
import dao.DaoDataHolder
import format.formatCurrency
import java.util.Calendar
import timeformat.formatDate

class SubscriptionPlanView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<SubscriptionPlanView2.Data, SubscriptionPlanView2.PlanListener> {

    fun interface PlanListener {
        fun onPlanSelected(id: String)
    }

    /**
     * This is declared before init, so the layout is inflated and attached before
     * setupClickListener looks up vContainer.
     */
    private val binding: MoreTimeForStarSubscriptionOptionBinding =
        MoreTimeForStarSubscriptionOptionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        // trackingKey is passed as a lambda, so the listener evaluates it instead of it being
        // computed once here.
        binding.vContainer.setDebouncedClickListener({ trackingKey() }) {
            val d = data
            // An unset data field or an inactive plan sends no callback.
            if (d != null && d.isActive) {
                listener?.onPlanSelected(d.id)
            }
        }
    }

    override var listener: PlanListener? = null
    override var daoId: String = ""
    override var data: Data? = null

    // Click tracking key; only an active plan is tracked
    private fun trackingKey(): String? {
        val d = data
        // For an active plan with id "p1", the key is "startime:subscription:buy:p1".
        return if (d != null && d.isActive) "startime:subscription:buy:${d.id}" else null
    }

    override fun bindData(key: String, viewData: ViewData) {
        super.bindData(key, viewData)
    }

    fun render(id: String, data: Data) {
        val priceColor = if (data.isActive) ContextCompat.getColor(context, R.color.textBlue) else ContextCompat.getColor(context, R.color.textPrimary)
        binding.tvPrice.setTextColor(priceColor)
        binding.tvTitle.text = resources.getString(R.string.startime_subscription__time, data.hours)
        // The description is the hours sentence, followed by the button text only when
        // showMoreDetail is true, joined by the space string. listOfNotNull drops the null second
        // part.
        binding.tvDescription.text = listOfNotNull(
            resources.getString(R.string.startime_subscription__time_description, data.hours),
            if (data.showMoreDetail) resources.getString(R.string.startime_subscription__button_description) else null
        ).joinToString(resources.getString(R.string.all__space))
        binding.tvPrice.text = resources.getString(R.string.startime_one_time__price, data.price.formatCurrency())
        // None gives no remark, and the three dated statuses format their Calendar into the text.
        val remarkText = when (val planStatus = data.planStatus) {
            is PlanStatus.None -> null
            is PlanStatus.Renewing -> resources.getString(R.string.startime_subscription__renewing)
            is PlanStatus.CurrentPlan -> resources.getString(
                R.string.startime_subscription__renewal_date,
                planStatus.date.formatDate()
            )

            is PlanStatus.ExpireSoon -> resources.getString(
                R.string.startime_subscription__renewal_date_expires,
                planStatus.date.formatDate()
            )

            is PlanStatus.NextPlan -> resources.getString(
                R.string.startime_subscription__renewal_date_downgrade_2,
                planStatus.date.formatDate()
            )
        }
        // A null or blank remark is hidden with GONE so it takes no space. The text is still
        // assigned afterwards.
        binding.tvRemark.visibility = if (remarkText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvRemark.text = remarkText
    }

    override fun updateData(key: String, viewData: SubscriptionPlanView2.Data) {
        // The key becomes render's id parameter, which render does not read.
        render(key, viewData as Data)
    }

    override fun onViewRecycled() {

    }

    override fun statCollectStatTarget() = super.statCollectStatTarget()

    override fun setupViewListener(plan: PlanListener) {
        super.setupViewListener(plan)
    }

    /**
     * statTarget comes last and has no default, so a caller that keeps the defaults for
     * showMoreDetail and planStatus must pass it by name.
     */
    data class Data(
        val id: String,
        val hours: Int,
        val price: Double,
        val isActive: Boolean,
        val showMoreDetail: Boolean = false,
        val planStatus: PlanStatus = PlanStatus.None,
        override val statTarget: String
    ) : ViewData

    /**
     * render uses a when expression over this type, so it must cover every subtype, and adding a
     * subtype stops that when compiling until it is handled.
     */
    sealed class PlanStatus {
        data object None : PlanStatus()
        data object Renewing : PlanStatus()
        data class CurrentPlan(val date: Calendar) : PlanStatus()
        data class ExpireSoon(val date: Calendar) : PlanStatus()
        data class NextPlan(val date: Calendar) : PlanStatus()
    }
}
