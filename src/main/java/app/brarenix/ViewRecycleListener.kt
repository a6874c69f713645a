package app.brarenix

/**
 * A view that clears itself when its list recycles it (RecyclerHelper.notifyRecycled calls it).
 */
interface ViewRecycleListener {
    fun onViewRecycled()
}
