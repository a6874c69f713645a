/*
 * Shows one subscription row for a page: the account photo, name and optional alias, then a status
 * line, time, price and action buttons chosen by the subscription status. A caller passes a Data
 * value through updateData or renderData. renderData first hides every status-dependent view, then
 * shows only those that belong to the current status and fills in their texts. Button taps reach
 * the private click handlers. These read the data property and forward page and plan details to
 * the PlanListener, if one is set.
 */
package app.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.schema.MeldeTraSubscriptionStatus
import app.brarenix.ViewData
import app.binding.MeldeTraSubscriptionItemBinding
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import java.util.Calendar
import timeformat.formatDate

class SubscriptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), DaoDataHolder<SubscriptionView.Data, SubscriptionView.PlanListener> {

    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this
     * LinearLayout while it is being built, so the row has content before any data arrives.
     */
    private val binding: MeldeTraSubscriptionItemBinding =
        MeldeTraSubscriptionItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The click handlers read this property at tap time; while it is null, every tap does nothing.
     */
    override var data: Data? = null
    override var listener: PlanListener? = null
    override var daoId: String = ""

    /**
     * Listeners are bound once, here; the handlers look up data and listener only when clicked, so
     * both can be assigned later without binding again.
     */
    init {
        bindClickListeners()
    }

    /**
     * The id argument is not read; the whole row is drawn from data alone.
     */
    fun renderData(id: String, data: Data) {
        binding.profilePhoto.showAccount(data.pagePhotoInfo, data.pageName, data.pageId)
        binding.tvDisplayName.text = data.pageName

        // An alias is optional, so a null alias removes its line from the layout instead of
        // showing an empty one.
        if (data.pageAlias != null) {
            binding.tvAlias.visibility = VISIBLE
            binding.tvAlias.text = data.pageAlias
        } else {
            binding.tvAlias.visibility = GONE
        }

        // The row may be rendered many times with different statuses, so everything
        // status-specific is hidden first. Without this reset, a badge or button from an earlier
        // status, such as Renew left over from an inactive row, would stay visible next to the new
        // one.
        binding.tvAutoRenew.visibility = GONE
        binding.tvNewPlan.visibility = GONE
        binding.tvRenewalFailed.visibility = GONE
        binding.tvExpires.visibility = GONE
        binding.tvExpired.visibility = GONE
        binding.tvRenewing.visibility = GONE
        binding.btnChangePlan.visibility = GONE
        binding.btnRenew.visibility = GONE
        binding.tvSeeAllPlans.visibility = GONE

        // Each branch shows one status label plus either Change plan (active, downgraded,
        // renewing) or Renew with See all plans (inactive, cancelled, failed).
        when (data.meldeTraSubscriptionStatusEnum) {
            MeldeTraSubscriptionStatus.active -> {
                binding.tvAutoRenew.visibility = VISIBLE
                binding.btnChangePlan.visibility = VISIBLE

                // An active plan shows its renewal date and the current term and price.
                binding.tvAutoRenew.text = context.getString(
                    R.string.startime_subscription__renewal_date,
                    data.renewTime.formatDate()
                )
                binding.tvMeldeTraTime.text =
                    context.getString(R.string.startime_subscription__time, data.meldeTra)
                binding.tvMeldeTraTimeDescription.text =
                    context.getString(R.string.startime_subscription__time_description, data.meldeTra)
                binding.tvMeldeTraPrice.text =
                    context.getString(
                        R.string.startime_subscription__price,
                        data.meldeTraPrice.formatCurrency(),
                    )
            }

            // A downgraded plan keeps showing its current term and price. The label names the
            // smaller renew term and the day it takes effect.
            MeldeTraSubscriptionStatus.downgraded -> {
                binding.tvNewPlan.visibility = VISIBLE
                binding.btnChangePlan.visibility = VISIBLE

                // A new Calendar is built from the renewal instant so that adding a day leaves
                // data.renewTime unchanged. Calendar.add carries over month ends, so a renewal on
                // day 31 of a 31-day month gives day 1 of the next month.
                val newPlanStartCalendar = Calendar.getInstance().apply {
                    timeInMillis = data.renewTime.timeInMillis
                    add(Calendar.DATE, 1)
                }
                binding.tvNewPlan.text = context.getString(
                    R.string.startime_subscription__renewal_date_downgrade_1,
                    data.renewMeldeTra,
                    newPlanStartCalendar.formatDate()
                )
                binding.tvMeldeTraTime.text =
                    context.getString(R.string.startime_subscription__time, data.meldeTra)
                binding.tvMeldeTraTimeDescription.text =
                    context.getString(R.string.startime_subscription__time_description, data.meldeTra)
                binding.tvMeldeTraPrice.text =
                    context.getString(
                        R.string.startime_subscription__price,
                        data.meldeTraPrice.formatCurrency()
                    )
            }

            // While renewing, the time and price describe the upcoming term (renewMeldeTra)
            // instead of the current one.
            MeldeTraSubscriptionStatus.renewing -> {
                binding.tvRenewing.visibility = VISIBLE
                binding.btnChangePlan.visibility = VISIBLE

                binding.tvMeldeTraTime.text =
                    context.getString(R.string.startime_subscription__time, data.renewMeldeTra)
                binding.tvMeldeTraTimeDescription.text =
                    context.getString(R.string.startime_subscription__time_description, data.renewMeldeTra)
                binding.tvMeldeTraPrice.text =
                    context.getString(
                        R.string.startime_subscription__price,
                        data.renewMeldeTraPrice.formatCurrency()
                    )
            }

            // An expired plan shows the date it ended. Its Renew button quotes the current
            // meldeTraPrice.
            MeldeTraSubscriptionStatus.inactive -> {
                binding.tvExpired.visibility = VISIBLE
                binding.btnRenew.visibility = VISIBLE
                binding.tvSeeAllPlans.visibility = VISIBLE

                binding.tvExpired.text = context.getString(
                    R.string.startime_subscription__renewal_date_expired,
                    data.renewTime.formatDate()
                )
                binding.btnRenew.text = context.getString(
                    R.string.startime_subscription__renew_plan_button,
                    data.meldeTraPrice.formatCurrency()
                )
                binding.tvMeldeTraTime.text =
                    context.getString(R.string.startime_subscription__time, data.meldeTra)
                binding.tvMeldeTraTimeDescription.text =
                    context.getString(R.string.startime_subscription__time_description, data.meldeTra)
                binding.tvMeldeTraPrice.text =
                    context.getString(
                        R.string.startime_subscription__price,
                        data.meldeTraPrice.formatCurrency()
                    )
            }

            // A cancelled plan reads like an inactive one, but it uses the expires label and keeps
            // the same Renew price, taken from meldeTraPrice.
            MeldeTraSubscriptionStatus.cancelled -> {
                binding.tvExpires.visibility = VISIBLE
                binding.btnRenew.visibility = VISIBLE
                binding.tvSeeAllPlans.visibility = VISIBLE

                binding.tvExpires.text = context.getString(
                    R.string.startime_subscription__renewal_date_expires,
                    data.renewTime.formatDate()
                )
                binding.btnRenew.text = context.getString(
                    R.string.startime_subscription__renew_plan_button,
                    data.meldeTraPrice.formatCurrency()
                )
                binding.tvMeldeTraTime.text =
                    context.getString(R.string.startime_subscription__time, data.meldeTra)
                binding.tvMeldeTraTimeDescription.text =
                    context.getString(R.string.startime_subscription__time_description, data.meldeTra)
                binding.tvMeldeTraPrice.text =
                    context.getString(
                        R.string.startime_subscription__price,
                        data.meldeTraPrice.formatCurrency()
                    )
            }

            // The failed label gets no formatted text here, so it shows whatever text the layout
            // gives it.
            MeldeTraSubscriptionStatus.failed -> {
                binding.tvRenewalFailed.visibility = VISIBLE
                binding.btnRenew.visibility = VISIBLE
                binding.tvSeeAllPlans.visibility = VISIBLE

                // A failed renewal shows the renew term and price. The inactive and cancelled
                // branches use the current meldeTraPrice instead.
                binding.btnRenew.text = context.getString(
                    R.string.startime_subscription__renew_plan_button,
                    data.renewMeldeTraPrice.formatCurrency()
                )
                binding.tvMeldeTraTime.text =
                    context.getString(R.string.startime_subscription__time, data.renewMeldeTra)
                binding.tvMeldeTraTimeDescription.text =
                    context.getString(R.string.startime_subscription__time_description, data.renewMeldeTra)
                binding.tvMeldeTraPrice.text =
                    context.getString(
                        R.string.startime_subscription__price,
                        data.renewMeldeTraPrice.formatCurrency()
                    )
            }

            // For an unknown status every status view stays hidden, and the time, description and
            // price views keep the text from the last render.
            MeldeTraSubscriptionStatus.UNKNOWN__ -> Unit
        }
    }

    /**
     * Each button gets a lambda that returns a fixed label string, for example
     * "startime_subscription:button:renew" for Renew, together with a handler reference on this
     * view.
     */
    private fun bindClickListeners() {
        ClickTracker.setDebouncedClickListener(
            binding.tvSeeAllPlans,
            { "startime_subscription:button:see_all" },
            this::onSeeAllClicked
        )

        ClickTracker.setDebouncedClickListener(
            binding.btnRenew,
            { "startime_subscription:button:renew" },
            this::onRenewClicked
        )

        ClickTracker.setDebouncedClickListener(
            binding.btnChangePlan,
            { "startime_subscription:button:change_plan" },
            this::onChangePlanClicked
        )
    }

    // region Click handler
    private fun onSeeAllClicked(view: View) {
        // Only the page id is forwarded, so the listener decides which plans to list.
        data?.let { data ->
            listener?.onSeeAllPlans(data.pageId)
        }
    }

    private fun onRenewClicked(view: View) {
        // The renew callback always receives the current term (meldeTra), whatever the
        // status.
        data?.let { data ->
            listener?.onRenewPlan(
                pageId = data.pageId,
                meldeTraSubscriptionStatus = data.meldeTraSubscriptionStatusEnum,
                subscriptionTime = data.meldeTra,
                iapId = data.iapId,
            )
        }
    }

    /**
     * Change plan is shown for the active, downgraded and renewing statuses, and it passes only
     * the page id on.
     */
    private fun onChangePlanClicked(view: View) {
        data?.let { data ->
            listener?.onChangePlan(data.pageId)
        }
    }
    // endregion

    // region DaoDataHolder
    override fun updateData(id: String, data: Data) {
        // Every data update runs the full render, so the visibility reset in renderData applies on
        // each update.
        renderData(id, data)
    }

    /**
     * No state is released here; the next render resets visibility and rewrites the texts for its
     * status.
     */
    override fun onViewRecycled() {
        // Do nothing
    }
    // endregion

    data class Data(
        val pageId: String,
        val pageName: String,
        val pagePhotoInfo: PhotoInfo?,
        val pageAlias: String?,
        val iapId: String,
        val meldeTra: Int,
        val meldeTraPrice: Double,
        val renewTime: Calendar,
        val meldeTraSubscriptionStatusEnum: MeldeTraSubscriptionStatus,
        val renewMeldeTra: Int,
        val renewMeldeTraPrice: Double,
        override val statTarget: String,
    ) : ViewData

    /**
     * The host implements these callbacks. The view never starts navigation or purchases itself.
     */
    interface PlanListener {
        fun onSeeAllPlans(pageId: String)
        /**
         * subscriptionTime receives data.meldeTra and iapId receives data.iapId, each taken
         * unchanged from the row's data.
         */
        fun onRenewPlan(
            pageId: String,
            meldeTraSubscriptionStatus: MeldeTraSubscriptionStatus,
            subscriptionTime: Int,
            iapId: String,
        )

        fun onChangePlan(pageId: String)
    }
}
