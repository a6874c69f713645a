/*
 * Builds a fixed two-entry bottom sheet offering to change or cancel a subscription, with no
 * title. Unlike the other providers, it reads no data and does no cast, so any value, null
 * included, gives the same items.
 */
package app.menu

import android.content.Context
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuView

class SubscriptionMenuProvider : BottomMenuLauncher() {

    override fun isCancelable(): Boolean = false

    /**
     * CHANGE_PLAN comes first with ordinal 0 and CANCEL second with ordinal 1, each with its own
     * view tag.
     */
    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()
        items.add(
            MenuBottomItem(
                title = context.getString(R.string.startime_subscription__change_plan_button),
                icon = 2131231368,
                itemTypeOrdinal = SubscriptionMenuAction.CHANGE_PLAN.ordinal,
                viewTag = BottomSheetMenuView.ViewTag("startime_subscription:option:change"),
            ),
        )

        items.add(
            MenuBottomItem(
                title = context.getString(R.string.startime_subscription__cancel_subscription_button),
                icon = 2131231387,
                itemTypeOrdinal = SubscriptionMenuAction.CANCEL.ordinal,
                viewTag = BottomSheetMenuView.ViewTag("startime_subscription:option:cancel"),
            ),
        )
        return items
    }

    override fun createTitle(context: Context, data: Any?): String? {
        return null
    }

    /**
     * These ordinals become each item's itemTypeOrdinal. No dispatch from them is defined in this
     * class.
     */
    enum class SubscriptionMenuAction {
        CHANGE_PLAN,
        CANCEL,
    }
}
