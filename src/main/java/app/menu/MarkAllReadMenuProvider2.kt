/*
 * Supplies a bottom menu sheet that the user cannot cancel, with no title and one "read all"
 * entry. The entry stores the ordinal of a MarkAllReadAction, and performAction turns that ordinal
 * back into the action that calls markAllAsRead on the given NotificationHelper.
 */
package app.menu

import android.content.Context
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import app.helper.NotificationHelper

class MarkAllReadMenuProvider2 : BottomMenuLauncher(){

    override fun isCancelable(): Boolean {
        return false
    }

    override fun createTitle(context: Context, data: Any?): String? {
        return null
    }

    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()

        // The itemTypeOrdinal stored here is the id that later comes back to performAction as
        // actionId.
        items += MenuBottomItem(
            title = context.getString(R.string.notifications__option_read_all_title),
            subtitle = null,
            icon = 2131231412,
            itemTypeOrdinal = MarkAllReadAction.MARK_ALL_AS_READ.ordinal,
            isSelected = false,
            menuStatAction = null
        )
        return items
    }

    fun performAction(actionId: Int, interactor: NotificationHelper) {
        // actionId indexes entries directly, so only 0 is valid here; any other value throws
        // IndexOutOfBoundsException instead of being ignored.
        when (MarkAllReadAction.entries[actionId]) {
            MarkAllReadAction.MARK_ALL_AS_READ -> interactor.markAllAsRead()
        }
    }

    enum class MarkAllReadAction {
        MARK_ALL_AS_READ
    }
}
