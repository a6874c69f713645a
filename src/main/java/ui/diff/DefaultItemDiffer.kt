package ui.diff

import app.brarenix.DataWatcher
import app.brarenix.ViewData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The watcher of a view whose data comes only from its binder: it follows no source, and data
 * that are equal need no rebind.
 */
class DefaultItemDiffer : DataWatcher() {
    override fun subscribe(data: ViewData, onModified: () -> Unit): Disposable? = null

    override fun areDataEqual(a: ViewData, b: ViewData?): Boolean = a == b
}
