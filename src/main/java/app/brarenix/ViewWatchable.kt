package app.brarenix

/**
 * A recycled list view: it keeps the id of its data and its listener, and clears itself when
 * the list recycles it.
 */
interface ViewWatchable {
    var daoId: String

    fun getListener(): Any?

    fun onViewRecycled()
}
