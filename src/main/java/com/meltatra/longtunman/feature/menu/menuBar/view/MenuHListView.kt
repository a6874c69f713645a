/*
 * Shows a horizontal row of menu tabs and passes taps on them to an outside listener, sending a
 * click tag to ClickTracker before each one. Setting appExecutors to a non-null value builds the
 * MenuAdapter and gives it menuBackgroundUI; later colour changes reach that adapter through their
 * own setter. The nested MenuViewModel turns the menu data into one list item per entry, in the
 * same order. Its selectMenuItem recomputes which items are active, publishes the new list and
 * requests a scroll to the first active item.
 */
package com.meltatra.longtunman.feature.menu.menuBar.view

import menu.adapter.MenuAdapter
import menu.adapter.MenuAdapter.ViewType as MenuViewType
import app.analytics5.ClickTracker
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.SimpleItemAnimator
import app.injection2.AttrIdTable
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import pm.ListItemModel as ComposerItem
import app.executor2.AppExecutors
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.onboarding.OnboardingUtil
import app.stat2.SinkManager
import app.stat2.StatTracker
import ui.SpacingItemDecoration
import app.brarenix.ViewData

class MenuHListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalListView(context, attributeSet, defStyleAttr), ViewListenerBinder<MenuBarListeners>,
    MenuBarListeners {

    /**
     * Set by setupViewListener; until then taps and scrolls are still tracked but not forwarded.
     */
    private var listener: MenuBarListeners? = null
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            if (value != null) {
                // A new adapter replaces the old one on each non-null assignment; assigning null
                // keeps the current adapter.
                val adapter = MenuAdapter(value, this)
                // The stored colour is applied here because the menuBackgroundUI setter only
                // updates an adapter that already exists.
                adapter.setBackgroundColor(menuBackgroundUI)
                this.adapter = adapter
            }
        }

    /**
     * When null, taps are not tracked at all. Otherwise the tag is this prefix plus the tapped
     * item's position, so prefix "bar" and position 2 give "bar2".
     */
    var prefixViewTag: String? = null
    /**
     * Passed unchanged to ClickTracker with every tracked tap.
     */
    var verified = false
    var menuBackgroundUI = R.color.containerPrimary
        set(value) {
            // Stored first, so an adapter built later by the appExecutors setter also picks up
            // this colour.
            field = value
            (adapter as? MenuAdapter)?.apply {
                setBackgroundColor(value)
            }
        }

    init {
        binding.hlistView.apply {
            setAttributeSet(attributeSet)
            // Only a right gap of 12 is added after each item; the other three sides get none.
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    left = 0f,
                    top = 0f,
                    right = 12f,
                    bottom = 0f
                )
            )
            val animator = itemAnimator
            if (animator is SimpleItemAnimator) {
                // Turning off change animations stops RecyclerView from cross-fading an item whose
                // data is swapped, as selectMenuItem does when the active state moves.
                animator.setSupportsChangeAnimations(false)
            }
        }
    }

    /**
     * Attribute index 0 gives the end padding (default 0), and index 1 gives the start padding
     * (default feed_item_padding). Both indexes depend on the order in
     * AttrIdTable.menuHListViewAttrs. Top and bottom padding are always set to 0.
     */
    private fun setAttributeSet(attributeSet: AttributeSet?) = context.obtainStyledAttributes(
        attributeSet,
        AttrIdTable.menuHListViewAttrs
    ).run {
        val paddingEnd = getDimensionPixelSize(0, 0)
        val paddingStart = getDimensionPixelSize(
            1,
            resources.getDimensionPixelSize(R.dimen.feed_item_padding)
        )
        // Both values are read before recycle, so the typed array is not used after it is
        // released.
        recycle()
        binding.hlistView.setPadding(
            paddingStart, 0, paddingEnd, 0
        )
    }

    private fun updateViewTagForMenu(selectMenuId: String) {
        // The position is -1 when no item has this id. When there is no MenuViewModel or item list
        // it is null, and string concatenation then appends "null".
        val prefixViewTag = prefixViewTag ?: return
        // Position of the menu in the list, or null when no items are available
        val index = (vm as? MenuViewModel)?.itemsData
            ?.value
            ?.indexOfFirst {
                val menuViewData = it.viewData as? MenuViewData
                menuViewData?.id == selectMenuId
            }
        ClickTracker.trackClick(this, prefixViewTag + index, verified)
    }

    /**
     * Each tap handler tracks the click before forwarding, so the tag is sent even when no
     * listener is attached.
     */
    override fun onTabClick2(menuId: String) {
        updateViewTagForMenu(menuId)
        listener?.onTabClick2(menuId)
    }

    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        updateViewTagForMenu(menuId)
        listener?.onItemSelected(menuId, menuName, statTarget)
    }

    override fun onTabClick(menuId: String) {
        updateViewTagForMenu(menuId)
        listener?.onTabClick(menuId)
    }

    override fun attachListener(collectStatTargetData: StatTracker.StatTarget) {

    }

    fun refreshViewModel(viewModel: HorizontalListViewModel) {
        (viewModel as? MenuViewModel)?.also {
            // Only a MenuViewModel is accepted. Clearing vm first makes its setter run with null
            // and then with the model, even when the same instance is passed again.
            vm = null
            vm = it
        }
    }

    /**
     * True only when an item with this id is also marked active. A missing view model, a null list
     * or an empty list all give false.
     */
    fun isMenuActive(menuId: String): Boolean {
        return (vm as? MenuViewModel)?.itemsData?.value?.let {
            if (it.isNotEmpty()) it.firstOrNull { feedItem ->
                val menuViewData = feedItem.viewData as? MenuViewData
                menuViewData?.run {
                    isActive && id == menuId
                } ?: false
            }?.let { true } ?: false else false
        } ?: false
    }

    /**
     * Does nothing when vm is not a MenuViewModel.
     */
    fun selectMenu(
        selectMenu: BaseMenuData,
        selectSubMenuId: String?
    ) {
        (vm as? MenuViewModel)?.selectMenuItem(selectMenu, selectSubMenuId)
    }

    override fun setupViewListener(listener: MenuBarListeners) {
        (listener as? HorizontalRecyclerView.Listener)?.let { hListView.setupListener(it) }
        this.listener = listener
    }

    fun setPaddingEnd(end: Int) {
        binding.hlistView.apply {
            // The value goes into the right padding slot whatever the layout direction, and the
            // other three sides keep their current values.
            setPadding(paddingLeft, paddingTop, end, paddingBottom)
        }
    }

    override fun onMotionEvent(motionEvent: MotionEvent) {
        OnboardingUtil.onMotionEvent(this, motionEvent)
    }

    override fun onHorizontalScroll() {
        listener?.onHorizontalScroll()
    }

    /**
     * Holds a fixed menu list with no paging: no next page, no page items, and fetchNextPage does
     * nothing.
     */
    open class MenuViewModel(
        private val data: List<BaseMenuData>,
        sinkManager: SinkManager
    ) : HorizontalListViewModel() {

        private var refreshEnabled = false

        private val sinkManager = sinkManager
        override fun getStatCollector() = sinkManager

        override fun canLoadMore() = false

        override fun isEnded() = false

        /**
         * Reports whatever setRefreshEnabled last stored as the loading state.
         */
        override fun isLoading() = refreshEnabled

        override fun getPageItems(): List<FeedItem> = kotlin.collections.emptyList()

        override fun fetchNextPage() {
            // nothing
        }

        override fun onVisibilityChanged(isVisible: Boolean) {
            // nothing
        }

        override fun setRefreshEnabled(enabled: Boolean) {
            refreshEnabled = enabled
        }

        init {
            // Items are built once in the order of data; selectMenuItem depends on item index
            // matching data index. Set at once (on the main thread, where the menus are made), so
            // the items a subclass sets in its own init (BaseTopicMenu's chips) come after them.
            mutableItems.value =
                data.map {
                    createMenuItem(it)
                }.toList()
        }

        /**
         * The when has no else branch, so these three kinds are the only ones it handles. Each
         * item uses the default menu's id and data, with the view type chosen by the kind.
         */
        protected fun createMenuItem(menu: BaseMenuData): FeedItem =
            when (menu) {
                is BaseMenuData.SingleMenuData -> ComposerItem(
                    id = menu.defaultMenuData.id,
                    type = MenuViewType.MENU_SINGLE,
                    data = menu.defaultMenuData
                )
                is BaseMenuData.GroupMenuData -> ComposerItem(
                    id = menu.defaultMenuData.id,
                    type = MenuViewType.MENU_GROUP,
                    data = menu.defaultMenuData
                )
                is BaseMenuData.RemovableMenuData -> ComposerItem(
                    id = menu.defaultMenuData.id,
                    type = MenuViewType.MENU_REMOVABLE,
                    data = menu.defaultMenuData
                )
            }

        /**
         * Returns the view data to put in a new item, or null to leave the item unchanged.
         * Removable menus return their view data as is, so their item is rebuilt without any
         * change to its state.
         */
        private fun applyActiveState(
            viewData: ViewData?,
            active: Boolean,
            data: BaseMenuData?,
            selectSubMenuId: String?
        ) = when (data) {
            is BaseMenuData.SingleMenuData -> {
                (viewData as? MenuViewData)?.setActive(data.defaultMenuData, active)
            }
            is BaseMenuData.GroupMenuData -> {
                if (active) {
                    // A group is activated through the sub-menu matching selectSubMenuId. If no
                    // sub-menu matches, or the id is null, nothing changes for that item.
                    data.group.firstOrNull {
                        it.id == selectSubMenuId
                    }?.let {
                        (viewData as? MenuViewData)?.setActive(it, active)
                    }
                } else {
                    (viewData as? MenuViewData)?.setActive(data.defaultMenuData, active)
                }
            }
            is BaseMenuData.RemovableMenuData -> {
                viewData
            }
            null -> null
        }

        /**
         * Example: for items [A, B, C], if checkHaveMenu is true only for B's id, then A and C are
         * reset to their defaults, B is activated, and the scroll request uses index 1.
         */
        fun selectMenuItem(selectMenu: BaseMenuData, selectSubMenuId: String?) {
            val newItems = mutableItems.value?.toMutableList() ?: mutableListOf()
            newItems.forEachIndexed { index, feedItem ->
                val active = (feedItem.viewData as? MenuViewData)
                    ?.id
                    ?.let { selectMenu.checkHaveMenu(it) }
                    ?: false
                // data[index] relies on the item at each position having been built from the entry
                // at the same position in data.
                applyActiveState(feedItem.viewData, active, data[index], selectSubMenuId)
                    ?.also {
                        newItems[index] = ComposerItem(
                            id = feedItem.id,
                            type = feedItem.itemTypeEnum,
                            data = it
                        )
                    }
            }
            // The index is -1 when no item is active.
            val index = newItems.indexOfFirst {
                (it.viewData as? MenuViewData)?.isActive ?: false
            }
            // postValue delivers the list on the main thread later, while the setValue below
            // publishes at once and must itself be called on the main thread.
            mutableItems.postValue(newItems.toList())
            mutablePending.setValue(PendingScrollData(index, 0))
        }
    }
}
