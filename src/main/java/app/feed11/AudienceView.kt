/*
 * Renders a boosted post's audience summary as three text rows and reports taps on a
 * custom-audience button. updateData fills the rows from the target's age, gender and interest
 * labels, or from fixed "all" strings when the target is null. The button's taps go through
 * ClickTracker's debounced listener to whichever AudienceListener is set at the moment of the tap.
 */
package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics5.ClickTracker
import app.binding.BoostAudienceBinding
import app.brarenix.ViewData
import boost.audience.BoostTarget
import boost.audience.toAgeLabel
import boost.audience.toGenderLabel
import boost.audience.toInterestLabel
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class AudienceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr),
  DaoDataHolder<AudienceView.Data, AudienceView.AudienceListener> {

  override var daoId: String = ""

  private val binding: BoostAudienceBinding =
      BoostAudienceBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so this must stay
   * below binding; above it, binding would still be unassigned.
   */
  init {
    bindCustomAudienceButton()
  }

  override var data: Data? = null
  override var listener: AudienceListener? = null

  interface AudienceListener {
    fun onAudienceClick()
  }

  private fun bindCustomAudienceButton() {
    ClickTracker.setDebouncedClickListener(
        view = binding.btnCustomAudience,
        viewTag = { null },
        listener = { onCustomAudienceClicked(it) }
    )
  }

  private fun onCustomAudienceClicked(view: View) {
    // With no listener set, the tap is dropped without effect.
    listener?.onAudienceClick()
  }

  override fun onViewRecycled() {}


  override fun updateData(id: String, data: Data) {
    val target = data.target

    // With no target, every row shows its "all" string rather than an empty label.
    if (target != null) {
      binding.boostAgeRow.text = target.toAgeLabel(context)
      binding.genderRow.text = target.toGenderLabel(context)
      binding.interestRow.text = target.toInterestLabel(context)
    } else {
      binding.boostAgeRow.text = context.getString(R.string.sponsor__boost_audience_custom_age_all)
      binding.genderRow.text = context.getString(R.string.sponsor__boost_audience_custom_gender_all)
      binding.interestRow.text = context.getString(R.string.sponsor__boost_audience_custom_interest_all)
    }
  }

  data class Data(
      val target: BoostTarget?,
      override val statTarget: String = "::NoStatTarget::"
  ) : ViewData
}
