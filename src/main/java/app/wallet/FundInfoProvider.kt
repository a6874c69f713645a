package app.wallet

import app.feed12.FundItem
import app.paging.RangeResult
import fi0.p_2

/**
 * The cards of a wallet, a page at a time.
 */
interface FundInfoProvider {
    fun getWalletCards(walletId: String, refresh: Boolean): p_2<RangeResult<FundItem>>
}
