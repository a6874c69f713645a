package dao

import app.brarenix.DataBindable
import app.brarenix.ViewData
import app.brarenix.ViewRecycleListener
import app.listener.ViewListenerBinder
import app.stat2.StatTracker
import app.stat3.StatTargetProvider

/**
 * A list row's view: it keeps the id and the data bound to it (D) and its listener (L), shows the
 * data in [updateData], and clears itself when the list recycles it. The Kotlin views implement
 * this form; dao/DaoDataHolder.java is the Java form of another version.
 */
interface DaoDataHolder<D, L> : ViewListenerBinder<L>, DataBindable, StatTargetProvider, ViewRecycleListener {
    var daoId: String
    var data: D?
    var listener: L?

    /** Views that only show their layout (PlainHeaderView, DiamondHeaderView, ...) bind nothing. */
    fun updateData(id: String, data: D) {}

    override fun onViewRecycled()

    override fun setupViewListener(viewListener: L) = bindListener(this, viewListener)

    override fun bindData(id: String, data: ViewData) = bindData(this, id, data)

    override fun statCollectStatTarget(): StatTracker.StatTarget? = getStatInfo(this)
}
