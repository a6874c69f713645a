/*
 * Builds a bottom menu that cannot be cancelled, offering to copy a voucher link or share it to
 * another app, and then acts on the option the user picks. The launcher's untyped state is cast to
 * EmptyParam, and the items are built only when that cast succeeds. Each item's id is the ordinal
 * of a ShareOption, which onOptionSelected maps back to an action.
 */
package app.voucher.share

import android.content.Context
import app.clipboard.TextConsumer
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuView
import com.meltatra.longtunman.common.receiver.ShareSelectorReceiver

class VoucherShareMenu : BottomMenuLauncher() {
    object EmptyParam
    enum class ShareOption {
        COPY, OTHER
    }

    override fun isCancelable(): Boolean = false

    /**
     * Any state that is not EmptyParam, including null, casts to null here, so the menu gets an
     * empty item list.
     */
    override fun createItems(context: Context, state: Any?): List<MenuBottomItem> =
        buildMenuItems(context, state as? EmptyParam)

    override fun createTitle(context: Context, state: Any?): String? =
        getSubtitle(context, state as? EmptyParam)

    fun buildMenuItems(
        context: Context,
        param: EmptyParam?,
    ): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()

        param?.let {
            // The item id is ShareOption.COPY.ordinal (0) and OTHER gives 1. Reordering the enum
            // changes these ids, and onOptionSelected decodes them by position.
            items += MenuBottomItem(
                context.getString(R.string.voucher__option_copy_title),
                null,
                R.drawable.ic_bottom_menu_copy_link,
                ShareOption.COPY.ordinal,
                false,
                BottomSheetMenuView.ViewTag("reserve:detail:share_option:copy"),
                null
            )
            items += MenuBottomItem(
                context.getString(R.string.voucher__option_more_title),
                null,
                R.drawable.ic_bottom_menu_other,
                ShareOption.OTHER.ordinal,
                false,
                BottomSheetMenuView.ViewTag("reserve:detail:share_option:other"),
                null
            )
        }

        return items
    }

    fun getSubtitle(
        context: Context,
        param: EmptyParam?,
    ): String? = null

    fun onOptionSelected(
        context: Context,
        id: Int,
        shortenUrl: String,
        clipboardInteractor: TextConsumer,
    ) {
        // An id outside 0 or 1 makes entries[id] throw IndexOutOfBoundsException before any action
        // runs.
        when (ShareOption.entries[id]) {
            ShareOption.COPY -> {
                clipboardInteractor.accept(shortenUrl)
                return
            }

            ShareOption.OTHER -> {
                val intent = ShareSelectorReceiver.createShareIntent(context, shortenUrl)
                context.startActivity(intent)
                return
            }
        }
    }
}
