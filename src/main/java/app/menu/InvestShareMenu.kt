/*
 * Builds a non-cancelable, untitled two-item bottom menu for sharing an invest link, and runs the
 * item the user picks. Each item stores its InvestShareAction ordinal as its number. handleAction
 * turns that number back into an action and either hands the url to the given TextConsumer or
 * starts the intent built by ShareSelectorReceiver.createShareIntent.
 */
package app.menu

import android.content.Context
import app.clipboard.TextConsumer
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuView
import com.meltatra.longtunman.common.receiver.ShareSelectorReceiver

class InvestShareMenu : BottomMenuLauncher() {

    /**
     * Entry order sets the ordinals stored in the items and read back in handleAction, so
     * reordering the entries changes which action an item triggers.
     */
    enum class InvestShareAction {
        COPY_LINK,
        OTHER
    }

    override fun isCancelable(): Boolean = false

    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        return listOf(
            MenuBottomItem(
                context.getString(R.string.invest__option_copy_title),
                null,
                R.drawable.ic_link_dark2,
                InvestShareAction.COPY_LINK.ordinal,
                false,
                BottomSheetMenuView.ViewTag("invest:detail:share_option:copy"),
                null
            ),
            MenuBottomItem(
                context.getString(R.string.invest__option_more_title),
                null,
                R.drawable.ic_menu_graw_white2,
                InvestShareAction.OTHER.ordinal,
                false,
                BottomSheetMenuView.ViewTag("invest:detail:share_option:other"),
                null
            )
        )
    }

    override fun createTitle(context: Context, data: Any?): String? = null

    fun handleAction(context: Context, index: Int, url: String, clipboardInteractor: TextConsumer) {
        // index must be 0 or 1; any other value makes entries[index] throw before either action
        // runs.
        when (InvestShareAction.entries[index]) {
            InvestShareAction.COPY_LINK -> clipboardInteractor.accept(url)
            InvestShareAction.OTHER -> {
                val intent = ShareSelectorReceiver.createShareIntent(context, url)
                context.startActivity(intent)
            }
        }
    }
}
