/*
 * Shows a boost's audience targeting as three text rows for age, gender and interest. updateData
 * fills them either from the BoostTarget through its label extension functions or, when there is
 * no target, from fixed "all" strings. The layout binding is inflated and attached to this
 * FrameLayout while the view is constructed, and the init block then sets its background. bindData
 * and setupViewListener only forward to the DaoDataHolder defaults.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.brarenix.ViewData
import app.binding.ViewSolteBexAudienceBinding
import boost.audience.BoostTarget
import boost.audience.toAgeLabel
import boost.audience.toGenderLabel
import boost.audience.toInterestLabel
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class BoostAudienceView : FrameLayout, DaoDataHolder<BoostAudienceView.Data, Any> {
    /**
     * A null target means no custom targeting, which is shown as "all" on every row. Unlike the
     * other boost views, statTarget has no default here.
     */
    data class Data(val target: BoostTarget?, override val statTarget: String) : ViewData

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override var daoId: String = ""
    override fun bindData(daoId: String, data: ViewData) {
        super.bindData(daoId, data)
    }

    override var data: BoostAudienceView.Data? = null
    override var listener: Any? = null

    override fun setupViewListener(lister: Any) {
        super.setupViewListener(lister)
    }

    override fun onViewRecycled() {
    }

    override fun updateData(daoId: String, data: Data) {
        // All three rows are overwritten on every call, so a recycled view never keeps labels from
        // an earlier target.
        if (data.target != null) {
            val target = data.target
            binding.ageRow.text = target.toAgeLabel(this.context)
            binding.genderRow.text = target.toGenderLabel(this.context)
            binding.interestRow.text = target.toInterestLabel(this.context)
        } else {
            binding.ageRow.text = context.getString(R.string.sponsor__boost_audience_custom_age_all)
            binding.genderRow.text =
                context.getString(R.string.sponsor__boost_audience_custom_gender_all)
            binding.interestRow.text =
                context.getString(R.string.sponsor__boost_audience_custom_interest_all)
        }
    }

    private val binding =
        ViewSolteBexAudienceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This block must stay below the binding property, because Kotlin runs property initializers
     * and init blocks in declaration order and binding would otherwise still be null here.
     */
    init {
        binding.rootLayout.backgroundColorRes = R.color.containerSecondary
    }
}
