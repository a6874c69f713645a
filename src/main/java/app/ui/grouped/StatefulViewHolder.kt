/*
 * Base holder that tracks an item's identity, activity and group position. groupType can only be
 * changed by subclasses, and recycling is reported to RecyclerHelper.
 */
package app.ui.grouped

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.InternalDao
import app.adapter3.InternalDao.GroupPosition

abstract class StatefulViewHolder(view: View) : RecyclerView.ViewHolder(view), RecyclableHolder {
    var displayName: String = ""
    var daoId: String = ""

    var isActive = false
    var groupType: GroupPosition = GroupPosition.NONE
        protected set

    abstract fun bind(data: InternalDao)

    override fun onViewRecycled() {
        RecyclerHelper.notifyRecycled(this)
    }
}
