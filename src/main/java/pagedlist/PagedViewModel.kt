package pagedlist

import androidx.lifecycle.ViewModel
import app.analytics.EventTracker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed.dao.FeedItem

/**
 * This class is responsible for loading the list of items to be displayed from [getSource].
 *
 * * Placeholder items ([pendingItem], [defaultItem]) are added while loading and removed once the
 * load finishes.
 * * If the loaded list is empty, [emptyItem] is added.
 * * Upon error, the view is notified.
 * * If refresh is called, items are loaded again.
 */
abstract class PagedViewModel(
  private val externalAnalyticsUtil: EventTracker
) : ViewModel() {

  /**
   * Positions are indices into getItems(). Inserts are only ever reported at the end of the list.
   */
  interface ListCallbacks {
    fun onDataChanged()
    fun onItemInserted(position: Int)
    fun removeItem(position: Int)
    fun onRangeChanged(position: Int, itemCount: Int)
    fun showError(errorInfo: ErrorInfo)
  }

  /** The main view for callbacks. */
  abstract val view: ListCallbacks

  /**
   * reset and onCleared dispose this container. getDisposables swaps in a fresh one so later
   * callers never get a disposed container.
   */
  private var disposables = CompositeDisposable()

  /**
   * Gets the disposables, creating new ones if the current ones were disposed.
   */
  private fun getDisposables(): CompositeDisposable {
    if (disposables.isDisposed) {
      disposables = CompositeDisposable()
    }
    return disposables
  }

  private var loadDisposable: Disposable? = null
  /**
   * Only ever set to true, on the first load. After that, isInitialized stays true and
   * ensureLoaded does nothing.
   */
  private var loading: Boolean = false
  /**
   * True from a reset or start until the next load finishes. It decides whether the pending
   * placeholder kind is removed.
   */
  private var resetPending: Boolean = false
  private var changed = true

  /**
   * Items currently shown in the view.
   */
  private val items: MutableList<FeedItem> = mutableListOf()

  /** Notifies list controller to refresh and load data */
  open fun refresh(resetItems: Boolean) {
    // After the first load, the list is reset and reloaded. Before it, the first load starts.
    if (isInitialized()) {
      reset(resetItems)
      loadItems()
    } else {
      ensureLoaded()
    }
  }

  /**
   * Starts loading the data unless loading has already started.
   *
   * Subclasses may invoke this method at any time.
   */
  protected fun ensureLoaded() {
    if (!loading) {
      resetPending = true
      getItems().addAll(0, getEmptyList())
      loadItems()
    }
  }

  /**
   * Resets the current state and clears the current list.
   *
   * @param clear if true, the view is notified that the data changed.
   */
  fun reset(clear: Boolean) {
    clearView()
    // The running load must be disposed here. Otherwise the loadItems call that follows sees a
    // live load and skips.
    getDisposables().dispose()
    resetPending = true
    loadDisposable?.dispose()
    changed = false
    getItems().clear()
    getItems().addAll(0, getEmptyList())
    if (clear) {
      // With clear false, the view is not told about the cleared list until the load finishes.
      view.onDataChanged()
    }
  }

  /** Returns true once loading has started. */
  protected fun isInitialized() = loading

  /**
   * Gets the placeholder item added while loading.
   *
   * Defaults to nothing.
   */
  protected open val defaultItem: FeedItem? = null

  /**
   * Gets the item that should be added when there are no other items.
   *
   * Defaults to nothing.
   */
  protected open val emptyItem: FeedItem? = null

  /**
   * Gets the placeholder item added while a reset load is pending.
   *
   * Defaults to the default item.
   */
  protected open val pendingItem: FeedItem? = null
    get() = field ?: defaultItem

  /** Called when the state is reset, before the current items are cleared. */
  protected abstract fun clearView()

  /** Gets the source the items are loaded from. */
  protected abstract fun getSource(): Single<List<FeedItem>>

  /** Items put in front of the list when it is (re)started. */
  private fun getEmptyList(): List<FeedItem> = emptyList()

  /** Returns true if the item is the same kind as pending item. */
  private fun isSameKindAsPending(m: FeedItem, item: FeedItem) =
    item.itemTypeEnum == m.itemTypeEnum

  /** Returns true if the item is same kind as default item. */
  private fun isSameKindAsDefault(m: FeedItem, item: FeedItem) =
    item.itemTypeEnum == m.itemTypeEnum

  /**
   * Removes the placeholder items once loading has finished: the pending item's kind while a
   * reset is pending, and the default item's kind.
   */
  private fun subscribeToSelection() {
    changed = false

    // Removal matches by type, so every item of the placeholder's type is dropped, not only the
    // placeholder instance.
    if (resetPending) {
      pendingItem?.let { m -> getItems().removeAll { isSameKindAsPending(m, it) } }
    }
    defaultItem?.let { m -> getItems().removeAll { isSameKindAsDefault(m, it) } }
  }

  /** Adds the placeholder items to the list if no item of their kind is present. */
  private fun insertItemsBegin() {
    // pendingItem falls back to defaultItem. With only defaultItem set, it is added here once, and
    // the default check below then counts 1 and adds nothing more.
    val pendingInResponse = getItems().count { item -> item.itemTypeEnum == pendingItem?.itemTypeEnum }
    // if pending item is not present in response, insert it
    if (pendingInResponse == 0) {
      pendingItem?.let {
        changed = true
        getItems().add(it)
        view.onItemInserted(getItems().size - 1)
      }
    }

    val defaultInResponse = getItems().count { item -> item.itemTypeEnum == defaultItem?.itemTypeEnum }
    // if default item is not present in response, insert it
    if (defaultInResponse == 0) {
      defaultItem?.let {
        changed = true
        getItems().add(it)
        view.onItemInserted(getItems().size - 1)
      }
    }
  }

  /** Starts loading the items unless a load is already running. */
  private fun loadItems() {
    // Starts a load only if none has run or the last one was disposed, so a call during a load
    // does nothing.
    if (loadDisposable == null || loadDisposable!!.isDisposed) {
      loading = true
      insertItemsBegin()
      loadDisposable =
        getSource()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              { list: List<FeedItem> -> onLoadSuccess(list) },
              { throwable: Throwable ->
                onLoadError(
                    throwable
                )
              })

    }
  }

  /** Adds the loaded items to the view. */
  private fun onLoadSuccess(list: List<FeedItem>) {
    // Placeholders go before the loaded list is added, so loaded items of the same type survive.
    subscribeToSelection()
    resetPending = false
    getItems().addAll(list)
    // if there are no items, always add an empty item
    if (getItems().isEmpty()) {
      emptyItem?.let { getItems().add(it) }
    }
    view.onDataChanged()
  }

  /** Notifies the view of the load error. */
  private fun onLoadError(e: Throwable) {
    // Clears the placeholders and resetPending just as a success does, but the view gets only
    // showError.
    subscribeToSelection()
    resetPending = false
    val errorInfo: ErrorInfo = ErrorMapper.toErrorInfo(e)
    view.showError(errorInfo)
  }

  /**
   * Gets the items currently shown in the view.
   */
  protected open fun getItems(): MutableList<FeedItem> = items

  /**
   * Disposes the running load and the disposables.
   */
  public override fun onCleared() {
    loadDisposable?.dispose()
    getDisposables().dispose()
  }
}
