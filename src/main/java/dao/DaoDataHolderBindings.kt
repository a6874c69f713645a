package dao

import app.brarenix.ViewData
import app.stat2.StatTracker

/**
 * The shared parts of a [DaoDataHolder]: storing its listener, binding its data under an id, and
 * the stat target of its data. Callers use both forms, holder as receiver or as first argument.
 */
fun bindListener(view: DaoDataHolder, listener: Any?) {
    view.setListener(listener)
}

@JvmName("bindListenerOn")
fun DaoDataHolder.bindListener(listener: Any?) = bindListener(this, listener)

/**
 * Keeps the id and the data on the holder, then lets it show them.
 */
fun bindData(view: DaoDataHolder, id: String, data: ViewData) {
    view.daoId = id
    view.setData(data)
    view.updateData(id, data)
}

@JvmName("bindDataOn")
fun DaoDataHolder.bindData(id: String, data: ViewData) = bindData(this, id, data)

/**
 * The stat target of the holder's data; an empty target while no data is bound.
 */
fun getStatInfo(target: DaoDataHolder): StatTracker.StatTarget =
    StatTracker.StatTarget(target.getData()?.statTarget ?: "")

@JvmName("getStatInfoOf")
fun DaoDataHolder.getStatInfo(): StatTracker.StatTarget = getStatInfo(this)
