/*
 * Drives a RecyclerView list on top of DaoItemAdapter, taking each row's data from the inherited
 * getItem. onCreateViewHolder turns the view type index into an ItemType and builds a
 * MenuListItemView inside a GroupContainerViewHolder, giving the view the MenuListListener when it
 * implements ViewListenerBinder. onBindViewHolder then hands the item at each position to that
 * holder's bind.
 */
package menu.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import app.menu2.MenuListListener
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView

class MenuListAdapter(
    private val viewListener: MenuListListener,
    appExecutors: AppExecutors
) : DaoItemAdapter(appExecutors) {

    enum class ItemType {
        Menu
    }

    /**
     * The cast holds because onCreateViewHolder returns only GroupedContainerViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as GroupedContainerViewHolder, position)
    }

    fun bindItem(holder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // Menu is the only entry, so any viewType other than 0 throws an index exception here.
        return when (ItemType.entries[viewType]) {
            ItemType.Menu -> {
                val view = MenuListItemView(context)
                GroupContainerViewHolder(view).apply {
                    (itemView as? ViewListenerBinder<Any?>)?.setupViewListener(viewListener)
                }
            }
        }
    }
}
