package app.brarenix

/**
 * A bindable view that a [DataWatcher] keeps up to date (see attachWatcher and bindAndNotify).
 */
interface DataView : DataBindable {
    var brareNix: DataWatcher?
}
