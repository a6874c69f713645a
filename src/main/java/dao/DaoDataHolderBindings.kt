package dao

import app.brarenix.ViewData
import app.stat2.StatTracker

/**
 * The shared parts of a [DaoDataHolder]: storing its listener, binding its data under an id, and
 * the stat target of its data. Views that override these members call them to keep the shared part.
 */
fun <D, L> bindListener(target: DaoDataHolder<D, L>, listener: L?) {
    target.listener = listener
}

/**
 * Keeps the id and the data on the holder, then lets it show them. The data must be the
 * holder's own data type.
 */
@Suppress("UNCHECKED_CAST")
fun <D> bindData(target: DaoDataHolder<D, *>, id: String, data: ViewData) {
    target.daoId = id
    target.data = data as D
    target.updateData(id, data)
}

/**
 * The stat target of the holder's data; an empty target while no data is bound.
 */
fun getStatInfo(target: DaoDataHolder<*, *>): StatTracker.StatTarget =
    StatTracker.StatTarget((target.data as? ViewData)?.statTarget ?: "")
