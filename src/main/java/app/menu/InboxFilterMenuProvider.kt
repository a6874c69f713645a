/*
 * Builds a two-entry filter menu for choosing between INBOX and SPAM, marking whichever type the
 * caller passes as currently selected. createItems and createTitle cast the untyped data to
 * FilterData. The title is always the same filter string, and no action handler is defined here.
 */
package app.menu

import android.content.Context
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

/**
 * Used for filter selections
 */
class InboxFilterMenuProvider : BottomMenuLauncher() {

    // Data class for runtime menu data
    data class FilterData(
        val selectedType: InboxType
    )

    enum class InboxType {
        INBOX,
        SPAM
    }

    override fun isCancelable() = false

    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        return buildMenuItems(context, data as FilterData?)
    }

    override fun createTitle(context: Context, data: Any?): String? {
        return getTitle(context, data as FilterData?)
    }

    /**
     * isSelected compares the nullable selectedType, so with selectedType SPAM only the second
     * item is marked, and with null data neither is.
     */
    fun buildMenuItems(context: Context, data: FilterData?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()

        items.add(
            MenuBottomItem(
                title = context.getString(R.string.inbox_option__filter_inbox_title),
                subtitle = null,
                icon = 2131231391,
                itemTypeOrdinal = InboxType.INBOX.ordinal,
                isSelected = data?.selectedType == InboxType.INBOX
            )
        )

        items.add(
            MenuBottomItem(
                title = context.getString(R.string.inbox_option__filter_spam_title),
                subtitle = null,
                icon = 2131231359,
                itemTypeOrdinal = InboxType.SPAM.ordinal,
                isSelected = data?.selectedType == InboxType.SPAM
            )
        )

        return items
    }

    /**
     * Unlike the other hooks, this ignores the data and never returns null, despite the nullable
     * override.
     */
    fun getTitle(context: Context, data: FilterData?): String {
        return context.getString(R.string.inbox_option__filter_title)
    }
}
