package app.adapter3

/**
 * The screen that DaoListManager's own loader rows report to: the load-more row asks it to load
 * the next part of the list.
 */
interface InternalAdapterListener {
    fun onReload()

    /** A pull on the list: it loads again from its start. */
    fun onPullRefresh()
}
