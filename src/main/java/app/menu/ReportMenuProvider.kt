/*
 * Builds a single report option for a topic in a bottom menu and, when it is chosen, hands the
 * topic id and stat target to a TopicActionPresenter. createItems and createTitle cast the
 * attachment to Data and delegate to the public builders. handleAction maps the selected position
 * back to the enum through its entries.
 */
package app.menu

import android.content.Context
import app.topic.action.TopicActionPresenter
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuView

class ReportMenuProvider : BottomMenuLauncher() {
    enum class ReportAction {
        REPORT
    }

    /**
     * Both values are forwarded unchanged to showSpamMenu.
     */
    data class Data(
        val statTarget: String,
        val topicId: String
    )

    override fun isCancelable(): Boolean = false

    override fun createItems(
        context: Context,
        attachment: Any?
    ): List<MenuBottomItem> {
        // The attachment must be null or a Data, otherwise the cast throws ClassCastException;
        // null gives an empty list.
        return buildReportMenuItems(context, attachment as Data?)
    }

    override fun createTitle(
        context: Context,
        attachment: Any?
    ): String? {
        return getMenuTitleForData(context, attachment as Data?)
    }

    fun buildReportMenuItems(
        context: Context,
        data: Data?
    ): List<MenuBottomItem> {
        return mutableListOf<MenuBottomItem>().apply {
            // With null data nothing is added; otherwise the one item carries ordinal 0 and a
            // fixed view tag.
            data?.let {
                // "Report" option
                add(
                    MenuBottomItem(
                        title = context.getString(R.string.community__option_report_title),
                        subtitle = null,
                        icon = R.drawable.ic_flag_24,
                        itemTypeOrdinal = ReportAction.REPORT.ordinal,
                        isSelected = false,
                        viewTag = BottomSheetMenuView.ViewTag("topic:detail:option:report"))
                )
            }
        }
    }

    fun getMenuTitleForData(
        context: Context,
        data: Data?
    ): String? {
        // Always null, so the menu has no title.
        return null
    }

    fun handleAction(
        position: Int,
        data: Data,
        interactor: TopicActionPresenter
    ) {
        // Only position 0, the REPORT ordinal, is valid; other values throw
        // IndexOutOfBoundsException.
        when (ReportAction.entries[position]) {
            ReportAction.REPORT -> {
                interactor.showSpamMenu(
                    topicId = data.topicId,
                    statTarget = data.statTarget
                )
            }
        }
    }
}
