/*
 * Offers a single mark-all-read option in a bottom menu and runs it through a QuestionActions
 * interactor, with handleAction mapping the item's ordinal back to the enum.
 */
package app.menu

import android.content.Context
import app.question.presenter.QuestionActions
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class MarkAllReadMenuProvider : BottomMenuLauncher() {
    enum class MarkAllReadAction {
        MARK_ALL_AS_READ
    }

    override fun isCancelable(): Boolean = false

    override fun createItems(
        context: Context,
        attachment: Any?
    ): List<MenuBottomItem> {
        // The attachment is ignored, so the list always holds exactly this one item with no
        // subtitle.
        return mutableListOf<MenuBottomItem>().apply {

            add(
                MenuBottomItem(
                    title = context.getString(R.string.notifications__option_read_all_title),
                    subtitle = null,
                    icon = R.drawable.ic_mark_all_as_read_20,
                    itemTypeOrdinal = MarkAllReadAction.MARK_ALL_AS_READ.ordinal,
                    isSelected = false,
                )
            )
        }
    }

    override fun createTitle(
        context: Context,
        attachment: Any?
    ): String? {
        // No title for any attachment.
        return null
    }

    fun handleAction(
        position: Int,
        interactor: QuestionActions
    ) {
        // Only position 0 maps to MARK_ALL_AS_READ; any other value throws
        // IndexOutOfBoundsException.
        when (MarkAllReadAction.entries[position]) {
            // Selecting the option calls fetchQuestionList on the given interactor.
            MarkAllReadAction.MARK_ALL_AS_READ ->
                interactor.fetchQuestionList()
        }
    }
}
