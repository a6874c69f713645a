/*
 * Turns menu feed items into rows: each item's own viewType code picks one of four view classes,
 * and the holder shows that view. When a MenuBarListeners is present, it is handed once to each
 * new view that accepts it. A background color is stored here and pushed into each view on every
 * bind.
 */
package menu.adapter

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.background.BackgroundUiController
import app.background.CategoryTabView
import app.background.EmptyMenuView
import app.background.TabMenuView
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarListeners
import com.meltatra.longtunman.feature.menu.view.MenuView

class MenuAdapter(
    appExecutors: AppExecutors,
    listener: MenuBarListeners?
) : DaoItemAdapter(appExecutors) {

    private var viewListener: MenuBarListeners? = listener
    private var backgroundColor = R.color.containerPrimary

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupedContainerViewHolder {
        val context = parent.context
        // The int is used as an index into the enum, so an item's viewType must be 0 to 3; for
        // example, 2 gives MENU_GROUP and a CategoryTabView. Any other value throws.
        val holder = when (ViewType.entries[viewType]) {
            ViewType.MENU_SINGLE -> GroupContainerViewHolder(MenuView(context))
            ViewType.MENU_GROUP -> GroupContainerViewHolder(CategoryTabView(context))
            ViewType.MENU_REMOVABLE -> GroupContainerViewHolder(TabMenuView(context))
            ViewType.MENU_LOADING -> GroupContainerViewHolder(EmptyMenuView(context))
        }
        // Copying the property to a local lets the null check smart-cast it. Views that are not a
        // ViewListenerBinder get no listener.
        val listener = viewListener
        if (listener != null) {
            (holder.itemView as? ViewListenerBinder<Any?>)?.setupViewListener(listener)
        }
        return holder
    }

    /**
     * Only stores the color. Rows pick it up on their next bind, so rows already on screen keep
     * the old color until they are rebound.
     */
    fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
    }

    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        (holder.itemView as? BackgroundUiController)?.setBackgroundUI(backgroundColor)
        // An item that is not a FeedItem throws here.
        holder.bind(getItem(position) as FeedItem)
    }

    /**
     * The declaration order sets each item's int code (MENU_LOADING is 0). Reordering the entries
     * changes which view each stored code creates.
     */
    enum class ViewType {
        MENU_LOADING,
        MENU_SINGLE,
        MENU_GROUP,
        MENU_REMOVABLE
    }
}
