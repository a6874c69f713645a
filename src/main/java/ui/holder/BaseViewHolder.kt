/*
 * Base holder for list rows, where each subclass binds one ListItem into its view.
 */
package ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.share.account.ListItem as ShareAccount

abstract class BaseViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    abstract fun bind(data: ShareAccount)
}
