package app.presenter

import app.menu.InboxFilterMenuProvider.InboxType
import voucherlist.ListExtra

/**
 * The inbox list's presenter as its screen reads it: the adapter hands it to the rows, and the
 * host activity asks it which folder (inbox or spam) is shown.
 */
interface InboxPresenter : ListExtra {
    fun getSelectedType(): InboxType
}
