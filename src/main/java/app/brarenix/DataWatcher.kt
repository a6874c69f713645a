/*
 * Keeps a view in sync with one data object by storing its id and data and subscribing through the
 * subclass's subscribe while a view is attached. It rebinds the view only when a modification
 * callback sees the data's hash code change. updateData2 and attachView both lead into rebind,
 * which replaces any earlier subscription; detaching disposes it and drops the view.
 */
package app.brarenix

import io.reactivex.rxjava3.disposables.Disposable

abstract class DataWatcher {
    private var disposable: Disposable? = null
    private var dataId: String? = null
    private var data: ViewData? = null
    private var dataHashCode: Int? = null
    private var watcherView: DataView? = null

    protected fun getWatcherView() = watcherView

    abstract fun subscribe(data: ViewData, onModified: () -> Unit): Disposable?

    abstract fun areDataEqual(a: ViewData, b: ViewData?): Boolean

    fun updateData2(id: String, data: ViewData) {
        // Rebinding is skipped only when the same instance is passed again and areDataEqual
        // returns false for it.
        val noChange = this.data != null && data === this.data && !areDataEqual(data, this.data!!)
        dataId = id
        this.data = data
        if (!noChange) {
            rebind()
        }
    }

    fun attachView(watcherView: DataView, attachFlag: Int) {
        // Zero attaches; any other flag detaches.
        if (attachFlag == 0) {
            this.watcherView = watcherView
            rebind()
        } else {
            disposable?.dispose()
            disposable = null
            this.watcherView = null
        }
    }

    protected open fun rebind() {
        disposable?.dispose()
        watcherView?.let { view ->
            dataId?.let { id ->
                data?.let { d ->
                    dataHashCode = d.hashCode()
                    disposable = subscribe(d) { bindIfChanged(d, this, id) }
                }
            }
        }
    }

    companion object {

        private fun bindIfChanged(data: ViewData, watcher: DataWatcher, id: String) {
            data.hashCode().apply {
                // E.g. if the recorded hash is 42 and the callback sees 57, the view rebinds and
                // 57 is stored.
                if (watcher.dataHashCode == null || watcher.dataHashCode != this) {
                    watcher.dataHashCode = this
                    watcher.getWatcherView()?.bindData(id, data)
                }
            }
        }
    }
}
