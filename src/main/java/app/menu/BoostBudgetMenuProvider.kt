/*
 * Builds a two-option bottom sheet for choosing a boost budget type, daily or one-time, with the
 * current choice marked. createItems and createTitle cast the untyped data to BudgetTypeData and
 * delegate to buildBudgetItems and findSubtitle.
 */
package app.menu

import android.content.Context
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class BoostBudgetMenuProvider : BottomMenuLauncher() {

    override fun isCancelable(): Boolean = false

    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        return buildBudgetItems(context, data as BudgetTypeData?)
    }

    override fun createTitle(context: Context, data: Any?): String? {
        return findSubtitle(context, data as BudgetTypeData?)
    }

    /**
     * Both items are always returned, with DAILY first. isSelected is true only on the item equal
     * to selectedType, and null data leaves both unselected.
     */
    fun buildBudgetItems(context: Context, data: BudgetTypeData?): List<MenuBottomItem> {
        val items =
            mutableListOf(
                MenuBottomItem(
                    title = context.getString(R.string.sponsor__boost_budget_option_daily_title),
                    subtitle = context.getString(R.string.sponsor__boost_budget_option_daily_description),
                    icon = 2131231375,
                    itemTypeOrdinal = BoostBudgetType.DAILY.ordinal,
                    isSelected = data?.selectedType == BoostBudgetType.DAILY,
                ),
            )

        items.add(
            MenuBottomItem(
                title = context.getString(R.string.sponsor__boost_budget_option_onetime_title),
                subtitle = context.getString(R.string.sponsor__boost_budget_option_onetime_description),
                icon = 2131231405,
                itemTypeOrdinal = BoostBudgetType.ONE_TIME.ordinal,
                isSelected = data?.selectedType == BoostBudgetType.ONE_TIME,
            ),
        )
        return items
    }

    /**
     * The title is the same fixed string whatever data is passed, null included.
     */
    fun findSubtitle(context: Context, data: BudgetTypeData?): String {
        return context.getString(R.string.sponsor__boost_budget_option_title)
    }

    /**
     * The ordinals, DAILY 0 and ONE_TIME 1, become each item's itemTypeOrdinal.
     */
    enum class BoostBudgetType {
        DAILY,
        ONE_TIME,
    }

    data class BudgetTypeData(
        val selectedType: BoostBudgetType,
    )
}
