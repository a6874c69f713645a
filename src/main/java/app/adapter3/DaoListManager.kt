/*
 * Owns the adapter that a feed RecyclerView uses and builds each list it shows. submitList tags
 * the rows with a page-based loader id and gives them to the adapter for a diff off the main
 * thread. After the commit, it recomputes parentPosition and runs the caller's callback. The
 * anonymous adapter routes creation and binding back here: view types -1 to -3 get loader or
 * separator holders, and every other type comes from the subclass's createItemViewHolder. The
 * internal listener, extra, backgroundColor and cornerRadius are applied only when a holder is
 * created, so set them before rows first appear.
 */
package app.adapter3

import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.executor2.AppExecutors
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import app.feed.dao.HasMore
import app.feed.dao.LoadMore
import app.feed.dao.LoadMoreClickable
import app.feed.dao.Loading
import pm.ListGroupModel as MenuSection
import app.listener.ViewListenerBinder
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.GroupedItemViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.LoadMoreView
import com.meltatra.longtunman.common.base.view.LoadingView
import com.meltatra.longtunman.common.base.view.SeparatorView

/**
 * Turns SyteVanItemContent into flat InternalDao rows, adds one loader row per submit, and
 * publishes the index of the group matching GroupKeyProvider.
 */
abstract class DaoListManager(
    protected val appExecutors: AppExecutors,
    protected val extra: Any?,
    @DimenRes
    protected val cornerRadius: Int = R.dimen.default_corner_radius_12,
    @DimenRes
    protected val spacing: Int? = null,
    private val parentIdProvider: GroupKeyProvider? = null
) {
    /**
     * Handed only to holders for view types -1, -2 and -3 at the moment they are created; holders
     * made before it is set never receive it.
     */
    private var internalListener: InternalAdapterListener? = null

    fun setInternalAdapterListener(internalAdapterListener: InternalAdapterListener) {
        internalListener = internalAdapterListener
    }

    /**
     * Together these give each page its own loader id. pageCount rises only when the state turns
     * to LOAD_MORE from a different state, and the initial null counts as different. Example:
     * IDLE, LOAD_MORE, LOAD_MORE, LOADING, LOAD_MORE yield ids ending 0, 1, 1, 1, 2.
     */
    private var previousLoaderState: ListLoaderState? = null
    private var pageCount = 0

    enum class ListLoaderState {
        LOAD_MORE_CLICKABLE,
        LOAD_MORE,
        LOADING,
        IDLE
    }

    /**
     * Starts at -1, the same value updateParentPosition publishes when no row matches.
     */
    private val parentPositionData = MutableLiveData(-1)

    /**
     * Read on every submitList and passed to each content item's asList; loader rows always get
     * false instead.
     */
    protected open val isIncludeSpacingHorizontal: Boolean = true
    protected open val isIncludeSpacingBottom: Boolean = true

    val parentPosition: LiveData<Int> = parentPositionData

    /**
     * Its creation, binding and attach calls forward to this manager's open methods.
     */
    val adapter: InternalDaoAdapter = object : InternalDaoAdapter(appExecutors) {

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // Hook for subclasses; the default onAttached does nothing.
            onAttached(recyclerView)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): StatefulViewHolder = parent.context.run {
            // Internal view types: -1 loading, -2 clickable load more, -3 separator
            when (viewType) {
                -1 -> {
                    // Loading holder. It gets the internal listener only if one was set and the
                    // holder's recyclerView implements ViewListenerBinder; otherwise it is left
                    // without one.
                    this@DaoListManager.createViewHolder(LoadingView(this))
                        .also { holder ->
                            internalListener?.let { listener ->
                                (holder.recyclerView as? ViewListenerBinder<InternalAdapterListener>)
                                    ?.setupViewListener(listener)
                            }
                        }
                }
                -2 -> {
                    // Same listener wiring as the loading case, for the tap-to-load-more row.
                    this@DaoListManager.createViewHolder(LoadMoreView(this))
                        .also { holder ->
                            internalListener?.let { listener ->
                                (holder.recyclerView as? ViewListenerBinder<InternalAdapterListener>)
                                    ?.setupViewListener(listener)
                            }
                        }
                }
                -3 -> {
                    this@DaoListManager.createViewHolder(SeparatorView(this))
                        .also { holder ->
                            internalListener?.let { listener ->
                                (holder.recyclerView as? ViewListenerBinder<InternalAdapterListener>)
                                    ?.setupViewListener(listener)
                            }
                        }
                }

                else -> {
                    // Content holders receive extra rather than the internal listener, wired the
                    // same way and only when extra is non-null.
                    createItemViewHolder(parent, viewType)
                        .also { holder ->
                            extra?.let { extra ->
                                (holder.recyclerView as? ViewListenerBinder<Any>)?.setupViewListener(
                                    extra
                                )
                            }
                        }
                }
            }.run {
                // Styling and span settings apply only to a GroupedItemViewHolder; any other
                // holder is returned unchanged.
                when (this) {
                    is GroupedItemViewHolder -> this.apply {
                        // spacing, backgroundColor and cornerRadius are read now, so later changes
                        // to backgroundColor reach only holders created afterwards.
                        this.setGroupBackgroundColor(spacing)
                        this.setBackgroundColorRes(backgroundColor)
                        this.setCornerRadius(this@DaoListManager.cornerRadius)
                        (parent as? RecyclerView)?.let { recyclerView ->
                            val itemView = this.itemView
                            // Span is set only under a StaggeredGridLayoutManager; under other
                            // layout managers the item view keeps its own layout params.
                            if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                                // The new params copy only the current width and height, and they
                                // replace the item view's params below.
                                StaggeredGridLayoutManager.LayoutParams(
                                    this.itemView.layoutParams.width,
                                    this.itemView.layoutParams.height,
                                )
                                    .run {
                                        // Internal rows always span every column; other types ask
                                        // isFullSpan, which defaults to true.
                                        if ((viewType == -3) || (viewType == -1) || (viewType == -2)) {
                                            isFullSpan = true
                                        } else {
                                            isFullSpan = this@DaoListManager.isFullSpan(viewType)
                                        }
                                        itemView.layoutParams = this
                                    }
                            }
                        }
                    }
                    else -> {
                        this
                    }
                }
            }
        }

        override fun onBindViewHolder(
            holder: StatefulViewHolder,
            position: Int
        ) {
            // Binding goes through bindViewHolder so that subclasses can override it.
            this@DaoListManager.bindViewHolder(holder, position)
        }

        override fun onViewRecycled(holder: StatefulViewHolder) {
            super.onViewRecycled(holder)
            // The holder's own cleanup runs after the adapter's.
            holder.onViewRecycled()
        }
    }

    /**
     * Example: pageCount 2 gives HAS_MORE_ID_2. A page's loader rows keep this id across LOADING,
     * LOAD_MORE and the other states.
     */
    private fun hasMoreId(pageCount: Int): String {
        return "HAS_MORE_ID_$pageCount"
    }

    /**
     * Call on the main thread, as ListAdapter.submitList requires. The caller's list is copied
     * before the last item is replaced, so the caller's list is left unchanged.
     */
    fun submitList(
        list: List<SyteVanItemContent>,
        listLoaderState: ListLoaderState = ListLoaderState.IDLE,
        onSubmitSuccess: () -> Unit = {}
    ) {
        if (listLoaderState == ListLoaderState.LOAD_MORE && listLoaderState != previousLoaderState)
            pageCount++
        previousLoaderState = listLoaderState

        val hasMoreId: String = hasMoreId(pageCount)

        // If the last item is a MenuSection, the loader is merged into that section through
        // replaceWith; otherwise a separate loader row is appended after the content. An empty
        // list has a null lastOrNull, so it takes the second path and yields only the loader row.
        val itemList: MutableList<InternalDao> = list.lastOrNull().let { lastItem ->
            if (lastItem is MenuSection) {
                list.toMutableList().apply {
                    when (listLoaderState) {
                        ListLoaderState.LOAD_MORE -> {
                            this[lastIndex] = lastItem.replaceWith(LoadMore(hasMoreId))
                        }

                        ListLoaderState.LOADING -> {
                            this[lastIndex] = lastItem.replaceWith(Loading(hasMoreId))
                        }

                        ListLoaderState.LOAD_MORE_CLICKABLE -> {
                            this[lastIndex] = lastItem.replaceWith(LoadMoreClickable(hasMoreId))
                        }

                        ListLoaderState.IDLE -> {
                            this[lastIndex] = lastItem.replaceWith(HasMore(hasMoreId))
                        }
                    }
                }.map {
                    // Each item expands into its own list of rows, and flatten joins them in input
                    // order.
                    it.asList(
                        isIncludeSpacingBottom,
                        isIncludeSpacingHorizontal,
                        shouldIncludeDao(it)
                    )
                }
                    .flatten()
                    .toMutableList()
            } else {
                list.map {
                    it.asList(
                        isIncludeSpacingBottom,
                        isIncludeSpacingHorizontal,
                        shouldIncludeDao(it)
                    )
                }
                    .flatten()
                    .toMutableList()
                    .apply {
                        when (listLoaderState) {
                            ListLoaderState.LOAD_MORE -> {
                                // Loader rows get no bottom or horizontal spacing and false for
                                // the third flag.
                                addAll(LoadMore(hasMoreId).asList(false, false, false))
                            }

                            ListLoaderState.LOADING -> {
                                addAll(Loading(hasMoreId).asList(false, false, false))
                            }

                            ListLoaderState.LOAD_MORE_CLICKABLE -> {
                                addAll(LoadMoreClickable(hasMoreId).asList(false, false, false))
                            }

                            ListLoaderState.IDLE -> {
                                addAll(HasMore(hasMoreId).asList(false, false, false))
                            }
                        }
                    }
            }
        }

        // Snapshot taken before the submit, because currentList changes once the diff is
        // committed.
        val previousItemList = adapter.currentList
        // The callback runs on the main thread after the new list is committed, so parentPosition
        // indexes into the rows the RecyclerView shows.
        adapter.submitList(itemList) {
            updateParentPosition(previousItemList, itemList)
            onSubmitSuccess()
        }
    }

    /**
     * Consulted only under a StaggeredGridLayoutManager, and only for content view types.
     */
    open fun isFullSpan(viewType: Int): Boolean = true

    /**
     * Evaluated for each item on every submit, and its result is passed as asList's third
     * argument.
     */
    open fun shouldIncludeDao(dao: SyteVanItemContent): Boolean = true

    open fun onAttached(
        recyclerView: RecyclerView
    ) {
    }

    /**
     * Must return a holder for every view type that content rows produce other than -1, -2 and -3.
     */
    abstract fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatefulViewHolder

    /**
     * Builds holders for the three internal view types; by default it wraps the view in a
     * FooterViewHolder.
     */
    open fun createViewHolder(view: ViewGroup): StatefulViewHolder =
        FooterViewHolder(view)

    open fun bindViewHolder(
        holder: StatefulViewHolder,
        position: Int
    ) {
        // position must lie within the adapter's committed list.
        holder.bind(adapter.getItemAt(position))
    }

    /**
     * The default ignores previousList and searches only the committed list.
     */
    open fun updateParentPosition(
        previousList: List<InternalDao>,
        currentList: List<InternalDao>
    ) {
        // Without a provider, nothing is published and parentPosition keeps its last value.
        parentIdProvider?.let { provider ->
            val parentPosition: Int = currentList.indexOfFirst {
                (it is ContentInternalDao) && (it.dao.groupKey == provider.groupKey)
            }

            // LiveData.setValue needs the main thread, which the submit callback provides. The
            // value is -1 when no content row matches. Example: if the matching group's first row
            // is the fourth row, 3 is published.
            parentPositionData.setValue(parentPosition)
        }
    }

    /**
     * Linear scan of the committed rows. Only content rows can match, and a match is returned only
     * if its item is a FeedItem; otherwise the result is null. The when must name every
     * InternalDao subclass, so a new row type fails to compile until it is added here.
     */
    fun findDaoById(id: String): FeedItem? =
        adapter.currentList.find { internalDao ->
            when (internalDao) {
                is ContentInternalDao -> internalDao.dao.id == id
                is HasMoreInternalDao -> false
                is LoadingInternalDao -> false
                is LoadMoreClickableInternalDao -> false
                is FooterInternalDao -> false
            }
        }?.let { (it as? ContentInternalDao)?.dao as? FeedItem }

    /**
     * The observer receives the adapter's change notifications; unregister it with the same
     * instance.
     */
    protected fun registerObserver(observer: RecyclerView.AdapterDataObserver) {
        adapter.registerAdapterDataObserver(observer)
    }

    protected fun unregisterObserver(observer: RecyclerView.AdapterDataObserver) {
        adapter.unregisterAdapterDataObserver(observer)
    }

    protected fun getItem(position: Int): InternalDao =
        adapter.getItemAt(position)

    /**
     * Returns -1, -2 or -3 for loader and separator rows, and the item's own viewType otherwise.
     */
    fun getItemViewTypeAt(
        position: Int
    ): Int =
        adapter.getItemViewType(position)

    /**
     * Color resource id, read each time a grouped holder is created.
     */
    open var backgroundColor: Int = R.color.containerPrimary

    interface GroupKeyProvider {
        /**
         * Compared with == against each content item's groupKey.
         */
        val groupKey: Enum<*>
    }
}
