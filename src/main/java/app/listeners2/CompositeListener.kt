package app.listeners2

import app.ui.stats.DiamondProductView
import app.ui.stats.MineralsTermsView
import app.ui.stats.TransactionView

/**
 * The diamond store list's one listener (its view model), handed to every row: a product picked,
 * the terms opened, the transaction history opened.
 */
interface CompositeListener :
    DiamondProductView.DiamondProductListener,
    MineralsTermsView.MineralsTermsListener,
    TransactionView.TransactionListener
