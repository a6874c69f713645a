package app.wallet

import app.feed12.FundItem
import app.paging.RangeResult
import io.reactivex.rxjava3.core.Single

/**
 * The cards of a wallet, a page at a time.
 */
interface FundInfoProvider {
    fun getWalletCards(walletId: String, refresh: Boolean): Single<RangeResult<FundItem>>
}
