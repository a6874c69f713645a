package adapter

/** The list adapter of the voucher lists, under the name their screens give it. */
typealias BaseListAdapter = app.adapter3.DaoListManager
