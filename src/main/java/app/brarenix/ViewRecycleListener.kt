package app.brarenix

/**
 * A list row's view that clears itself when the list recycles its holder.
 */
interface ViewRecycleListener {
    fun onViewRecycled()
}
