package app.adapter3

/**
 * The list adapter manager under the name the selectable and feed adapters give it.
 */
typealias DiffListAdapter = DaoListManager
