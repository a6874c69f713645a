package app.wallet.fund

/**
 * What a fund screen's rows ask of it: saving a fund to a wallet, or removing it.
 */
interface FundActionsContract {
    fun subscribeFund(accountId: String?, walletId: String, fundId: String)

    fun unsubscribeFund(accountId: String?, walletId: String, fundId: String)
}
