package app.sponsor.boost3

import android.app.Activity
import boost.audience.BoostTarget
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostEndCondition.fragment.BoostEndConditionBottomSheetDialogFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostStartCondition.fragment.BoostStartConditionBottomSheetDialogFragment
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData
import java.util.Calendar

/**
 * The boost form's choices: how the budget is spent, and when a boost starts and ends. The
 * condition sheets keep their choice by name or ordinal.
 *
 * The form's presenter is a BoostContract too: the boost option screen hands it what the pickers
 * chose and asks it to submit; the presenter answers with the view states below.
 */
interface BoostContract {
    enum class BudgetType { ONE_TIME, DAILY }

    enum class StartCondition { IMMEDIATELY, START_DATE }

    enum class EndCondition { CONTINUOUSLY, END_DATE, SPENDING_LIMIT }

    /** The business the boost is paid by; null until one is chosen. */
    val businessId: String?

    /** The boosted post (null for a page boost); once a submitted boost is made, that boost, whose detail the screen opens. */
    val articleId: String?

    fun getSolviZa(): SolviZa?

    /** Points the form at another business and loads its rows again. */
    fun showMessage(businessId: String?)

    fun setBudgetType(budgetType: BudgetType)

    fun setStartCondition(condition: StartCondition, date: Calendar?)

    fun updateEndCondition(condition: EndCondition, date: Calendar?, spendingLimit: Double?)

    fun setBoostTarget(target: BoostTarget)

    fun showBoostAction(data: BoostActionData)

    fun submitBoost()

    /** Opens the boost terms page. */
    fun launchBoostPage(activity: Activity)

    /** Whether the boost button is enabled, and whether a submitted boost should open its detail. */
    data class BoostViewState(val canBoost: Boolean, val goToSolteBex: Boolean)

    /**
     * The open requests below are LiveData values that a new observer receives again: the screen
     * sets isHandle once it has acted on one.
     */
    data class OpenBudgetTypeViewState(val requestCode: Int, val isOneTime: Boolean) {
        var isHandle: Boolean = false
    }

    data class OpenBusinessListViewState(val selectedBusinessId: String?, val availableBusinesses: List<String>) {
        var isHandle: Boolean = false
    }

    data class OpenStartConditionViewState(
        val requestCode: Int,
        val boostStartConditionDialogData: BoostStartConditionBottomSheetDialogFragment.Data
    ) {
        var isHandle: Boolean = false
    }

    data class OpenEndConditionViewState(
        val requestCode: Int,
        val boostEndConditionDialogData: BoostEndConditionBottomSheetDialogFragment.Data
    ) {
        var isHandle: Boolean = false
    }

    /** Opens the action picker for the boost's call to action. */
    data class EditBoostActionViewState(val businessId: String, val articleId: String, val boostAction: BoostActionData?)
}
