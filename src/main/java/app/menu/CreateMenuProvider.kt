/*
 * Builds a fixed bottom sheet with copy and erase entries for article creation and dispatches the
 * chosen one to a CreateMenuInteractor. Items carry CreateMenuAction ordinals and view tags, and
 * performAction maps an ordinal back through CreateMenuAction.entries. The data argument is cast
 * but never read, and the sheet has no title.
 */
package app.menu

import android.content.Context
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuView

class CreateMenuProvider : BottomMenuLauncher() {

    override fun isCancelable(): Boolean = false

    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        return buildToolbarItems(context, data as CreateMenuData?)
    }

    override fun createTitle(context: Context, data: Any?): String? {
        return findSubtitle(context, data as CreateMenuData?)
    }

    /**
     * Returns the same two items for any data, null included: COPY with ordinal 0, then ERASE with
     * ordinal 1.
     */
    fun buildToolbarItems(context: Context, data: CreateMenuData?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()

        items.add(
            MenuBottomItem(
                title = context.getString(R.string.article_create__toolbar_option_copy_title),
                subtitle = context.getString(R.string.article_create__toolbar_option_copy_description),
                icon = 2131231374,
                itemTypeOrdinal = CreateMenuAction.COPY.ordinal,
                viewTag = BottomSheetMenuView.ViewTag("article_create:option:copy"),
            ),
        )

        items.add(
            MenuBottomItem(
                title = context.getString(R.string.article_create__toolbar_option_erase_title),
                subtitle = context.getString(R.string.article_create__toolbar_option_erase_description),
                icon = 2131231382,
                itemTypeOrdinal = CreateMenuAction.ERASE.ordinal,
                viewTag = BottomSheetMenuView.ViewTag("article_create:option:erase"),
            ),
        )
        return items
    }

    fun findSubtitle(context: Context, data: CreateMenuData?): String? {
        return null
    }

    fun performAction(index: Int, interactor: CreateMenuInteractor) {
        // Index 0 calls copyContent and 1 calls eraseContent. Any other value throws
        // IndexOutOfBoundsException before the when runs.
        val action = CreateMenuAction.entries[index]
        when (action) {
            CreateMenuAction.COPY -> interactor.copyContent()
            CreateMenuAction.ERASE -> interactor.eraseContent()
        }
    }

    enum class CreateMenuAction {
        COPY,
        ERASE,
    }

    interface CreateMenuInteractor {
        fun copyContent()

        fun eraseContent()
    }

    /**
     * Has no members. createItems and createTitle accept null or an instance of a subclass and
     * throw ClassCastException for anything else.
     */
    abstract class CreateMenuData
}
