package app.quarelin

import app.search.view.ZalveRenSecurityView

/**
 * The listener the stock search list hands its security rows.
 */
interface SearchExtra : ZalveRenSecurityView.ProfileClickListener
