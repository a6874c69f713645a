/*
 * A row holder that hands binding to its view, which must implement Listener or bind throws
 * ClassCastException.
 */
package ui.holder

import android.view.View
import app.share.account.ListItem as ShareAccount

class ItemViewHolder(private val mView: View) : BaseViewHolder(mView) {

    override fun bind(data: ShareAccount) {
        (mView as Listener).bind(data)
    }

    interface Listener {
        fun bind(data: ShareAccount)
    }
}
