package app.brarenix

/**
 * Helpers wiring a DataView to its watcher; bindAndNotify binds first, then updates the watcher.
 */
fun DataView.attachWatcher(brareNix: DataWatcher) {
    this.brareNix = brareNix
}

fun DataView.bindAndNotify(id: String, data: ViewData) {
    bindData(id, data)
    brareNix?.updateData2(id, data)
}
