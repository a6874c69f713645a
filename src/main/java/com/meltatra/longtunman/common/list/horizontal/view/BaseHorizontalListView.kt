/*
 * Wraps a horizontal RecyclerView that is bound to a swappable view model holding the items, a
 * saved scroll position and the hash of the view that owns it, all in LiveData. Assigning vm
 * claims the model through trackView and unbinds the previous model. It then clears the adapter,
 * re-posts the saved scroll and observes items and owner hashes on the activity lifecycle. Scroll
 * data is only observed after the next global layout, so the restore lands on a laid-out list.
 * While scrolling, the view saves the last child's position into the model and asks for more items
 * near the end. Stat listeners are queued while the view is hidden.
 */
package com.meltatra.longtunman.common.list.horizontal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import app.binding.HorizontalListBinding
import app.feed.dao.FeedItem
import app.injection2.AttrIdTable
import stats.CollectStatListener
import app.stats.ContainerState
import app.stats.ListenerHost
import stats.attachStatListener
import app.stat2.StatTracker.StatTarget
import app.listener.ContextUtils

abstract class BaseHorizontalListView
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : LinearLayout(context, attrs, defStyleAttr), ListenerHost {
    interface ListUpdatedListener {
        fun onListUpdated(idList: List<Any>)
    }

    var listUpdatedListener: ListUpdatedListener? = null

    val binding = HorizontalListBinding.inflate(LayoutInflater.from(context), this, true)

    // Reads index 0 of AttrIdTable.horizontalListAttrs as a pixel dimension, 0 if unset, and
    // applies it as the list's left padding only.
    private fun setAttributeSet(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, AttrIdTable.horizontalListAttrs)
        val endPadding = typedArray.getDimensionPixelSize(0, 0)
        typedArray.recycle()
        binding.hlistView.setPadding(endPadding, 0, 0, 0)
    }

    var adapter: ListAdapter<FeedItem, RecyclerView.ViewHolder>? = null
        set(value) {
            field = value
            binding.hlistView.adapter = value
        }

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var scrollPending = false

    override fun getContainer(): ContainerState? = vm

    // Setting the same instance again does nothing. The backing field is assigned last, so during
    // unbind and observer setup vm still returns the previous model.
    var vm: HorizontalListViewModel? = null
        set(value) {
            if (field == value) return
            // This runs before the observers are attached, so another view that holds this model
            // gets this view's hash and unbinds itself. When this view then observes viewHashes,
            // it receives its own hash and keeps the model.
            value?.trackView(this)
            field?.let { prevVm ->
                unbind(prevVm)
            }
            if (value != null) {
                adapter?.submitList(emptyList())
                // Recording stays off until scrollObserver restores the saved position, so scroll
                // events during rebinding cannot overwrite it.
                scrollPending = false
                // This only re-posts the saved position into scrollData; the scroll itself runs
                // once the layout listener subscribes to scrollData.
                value.applyPendingScroll()
                (ContextUtils.getActivity(this) as? AppCompatActivity)?.let { activity ->
                    value.itemsData.observe(activity, listObserver)
                    value.viewHashes.observe(activity, hashObserver)
                }
                observeGlobalLayout()
            }
            field = value
        }

    // Another view has taken over the view model; stop observing it here.
    private val hashObserver =
        Observer<Int> { hashCode ->
            if (this.hashCode() != hashCode) {
                vm?.let {
                    unbind(it)
                }
            }
        }

    // Reports the item ids, then submits a copy of the list. ListAdapter ignores a list that is
    // the same instance as its current one.
    private val listObserver =
        Observer<List<FeedItem>> {
            listUpdatedListener?.also { listener ->
                listener.onListUpdated(it.map { e -> e.id })
            }
            adapter?.submitList(it.toList())
        }

    // Scrolls the saved item to its saved distance from the padded start, then turns on position
    // recording.
    private val scrollObserver =
        Observer<HorizontalListViewModel.PendingScrollData> { pendingScroll ->
            (binding.hlistView.layoutManager as? LinearLayoutManager)?.also { layoutManager ->
                layoutManager.scrollToPositionWithOffset(pendingScroll.index, pendingScroll.offsetX)
            }
            scrollPending = true
        }

    // Lazy, so the listener is created when init registers it for child attach events.
    private val collectStatListener by lazy { CollectStatListener(this) }

    private val pendingCollectStats = mutableListOf<StatTarget>()

    init {
        setAttributeSet(attrs)
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.hlistView.layoutManager = layoutManager
        binding.hlistView.addOnChildAttachStateChangeListener(collectStatListener)
        binding.hlistView
            .addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        vm?.apply {
                            // Remember the last child's position and offset to restore the scroll later.
                            if (scrollPending) {
                                // Takes the last attached child and its adapter position. Example:
                                // list at x 0 with paddingStart 16 and the item at x 300 gives an
                                // offset of 284. scrollToPositionWithOffset later puts it 284 px
                                // from the padded start again.
                                val lastIndex = this@BaseHorizontalListView.layoutManager.childCount - 1
                                val lastItem = this@BaseHorizontalListView.layoutManager.getChildAt(lastIndex)
                                lastItem?.also { view ->
                                    val index = this@BaseHorizontalListView.layoutManager.getPosition(view)
                                    val listLocation = intArrayOf(0, 0)
                                    binding.hlistView.getLocationOnScreen(listLocation)
                                    val itemLocation = intArrayOf(0, 0)
                                    view.getLocationOnScreen(itemLocation)
                                    val relativePosition =
                                        itemLocation[0] -
                                            (listLocation[0] + binding.hlistView.paddingStart)
                                    setPendingScroll(index, relativePosition)
                                }
                            }

                            // Rightward or zero movement may load more items; leftward movement
                            // only disables refresh in the model.
                            if (dx >= 0) {
                                checkLoadMore()
                            }
                            if (dx < 0) {
                                setRefreshEnabled(false)
                            }
                        }
                    }
                },
            )
    }

    private val layoutManager: LinearLayoutManager
        get() = binding.hlistView.layoutManager as LinearLayoutManager

    // Detaches all three observers and removes the layout listener if it has not fired yet. The
    // model's stored data is left as it is.
    protected open fun unbind(vm: HorizontalListViewModel) {
        vm.itemsData.removeObserver(listObserver)
        vm.scrollData.removeObserver(scrollObserver)
        vm.viewHashes.removeObserver(hashObserver)
        globalLayoutListener
            ?.also { binding.hlistView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }

    protected val hListView: HorizontalRecyclerView
        get() = binding.hlistView

    private fun checkLoadMore() {
        vm?.apply {
            // Example: with 20 items and a loadThreshold of 5, a load starts once the last visible
            // position reaches 15.
            if (layoutManager.findLastVisibleItemPosition() >= items.size - loadThreshold) {
                if (!isLoading() && !isEnded()) {
                    loadMore()
                }
            }
        }
    }

    private fun observeGlobalLayout() {
        val globalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Runs once, on the first layout after binding. It then subscribes to
                    // scrollData, which delivers the latest posted position immediately.
                    binding.hlistView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    (ContextUtils.getActivity(this@BaseHorizontalListView) as? AppCompatActivity)?.let { activity ->
                        vm?.apply {
                            scrollData.observe(activity, scrollObserver)
                        }
                    }
                }
            }

        binding.hlistView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        this.globalLayoutListener = globalLayoutListener
    }

    // Holds list state that lasts across view rebinding. setValue-based methods (trackView,
    // postScroll) must run on the main thread. loadMore uses postValue, so it may be called from
    // any thread.
    abstract class HorizontalListViewModel : ContainerState {
        protected val mutableItems: MutableLiveData<List<FeedItem>> = MutableLiveData()
        protected val mutablePending: MutableLiveData<PendingScrollData> = MutableLiveData()
        private val mutableViewHashes: MutableLiveData<Int> = MutableLiveData()

        val loadThreshold = 5
        val viewHashes: LiveData<Int>
            get() = mutableViewHashes
        private val _childIds: MutableSet<Any> = mutableSetOf()
        override val childIds: MutableSet<Any>
            get() = _childIds
        val itemsData: LiveData<List<FeedItem>>
            get() = mutableItems
        val items: List<FeedItem>
            get() = itemsData.value ?: listOf()
        val scrollData: LiveData<PendingScrollData>
            get() = mutablePending

        abstract fun isLoading(): Boolean
        abstract fun isEnded(): Boolean

        open fun clearSeenIds() = childIds.clear()

        abstract fun canLoadMore(): Boolean
        abstract fun getPageItems(): List<FeedItem>
        open val emptyItems: List<FeedItem>
            get() = listOf()
        abstract fun fetchNextPage()
        abstract fun onVisibilityChanged(isVisible: Boolean)
        abstract fun setRefreshEnabled(enabled: Boolean)

        /**
         * Builds the new list from the current value. emptyItems are placed in front only on the
         * first page, the page items are appended, and then the next page is requested. Because
         * postValue is asynchronous, items keeps the old list until the main thread applies the
         * new one.
         */
        fun loadMore() {
            if (!canLoadMore() || isLoading()) {
                return
            }
            val newList = items.toMutableList()
            if (items.isEmpty()) {
                newList += emptyItems
            }
            newList += getPageItems()
            mutableItems.postValue(newList)
            fetchNextPage()
        }

        /**
         * Saved by scrolling and re-posted by applyPendingScroll whenever a view binds. reset
         * posts (0, 0) directly without changing this saved value.
         */
        var pendingScroll: PendingScrollData = PendingScrollData(0, 0)
            private set

        fun setPendingScroll(
            index: Int,
            offsetX: Int,
        ) {
            pendingScroll = PendingScrollData(index, offsetX)
        }

        fun applyPendingScroll() {
            postScroll(pendingScroll)
        }

        /**
         * Scrolls to the start, forgets the seen ids and loads again.
         */
        open fun reset() {
            postScroll(PendingScrollData(0, 0))
            clearSeenIds()
            loadMore()
        }

        fun postScroll(p: PendingScrollData) {
            mutablePending.value = p
        }

        fun trackView(view: View) {
            mutableViewHashes.value = view.hashCode()
        }

        class PendingScrollData
            constructor(
                val index: Int,
                val offsetX: Int,
            ) {
                // Equality by value on index and offsetX.
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is PendingScrollData) return false
                    if (index != other.index) return false
                    if (offsetX != other.offsetX) return false
                    return true
                }

                // Example: index 2 and offsetX 10 give 31 * 2 + 10 = 72.
                override fun hashCode(): Int {
                    var result = index
                    result = 31 * result + offsetX
                    return result
                }

                override fun toString(): String {
                    return "PendingScrollData(index=$index, offsetX=$offsetX)"
                }
            }
    }

    // Targets that arrive while this view itself is not VISIBLE are queued until the window
    // becomes visible.
    override fun attachListener(collectStatTargetData: StatTarget) {
        if (visibility == VISIBLE) {
            attachStatListener(collectStatTargetData)
        } else {
            pendingCollectStats.add(collectStatTargetData)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Informs the model on every window visibility change. When the window becomes visible,
        // loading is rechecked and queued stats are replayed.
        vm?.onVisibilityChanged(visibility == VISIBLE)
        if (visibility == VISIBLE) {
            checkLoadMore()
            // The queue is copied and cleared before replaying. attachListener can queue the
            // target again if the view's own visibility is still not VISIBLE, and working on a
            // copy avoids changing the list during iteration.
            val pending = pendingCollectStats.toList()
            pendingCollectStats.clear()
            pending.forEach(::attachListener)
        }
    }
}
