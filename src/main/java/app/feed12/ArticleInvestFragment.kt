/*
 * Holds an article's investment data as immutable nested data classes: a required creator and
 * teaser, plus an optional Invest block. That block names a security, its sentiment and optional
 * financials, which are modelled as a sealed interface with three variants chosen by type.
 */
package app.feed12

import app.schema.InvestSecurityArticleSentiment
import java.util.Calendar
import app.coroutine.context.Fragment

/**
 * Only invest and published_time may be null at this level; creator and teaser are always present.
 */
data class ArticleInvestFragment(
    val id: String,
    val stat_target: String,
    val published_time: Calendar?,
    val invest: Invest?,
    val creator: Creator,
    val teaser: Teaser
) : Fragment.Data {
    data class Invest(
        val invest_security: Invest_security,
        val invest_sentiment: InvestSecurityArticleSentiment,
        val financials_updated_time: Calendar?,
        val financials: Financials?
    )

    data class Invest_security(
        val id: String
    )

    /**
     * Financial information about an investment.
     */
    sealed interface Financials

    /**
     * The stock branch is required and the ETF branch optional here, FinancialsETFFinancials
     * reverses this, and OtherFinancials allows both to be null; because Financials is sealed, a
     * when over it covers all three.
     */
    data class FinancialsStockFinancials(
        val __typename: String,
        val onFinancialsStock: OnFinancialsStock,
        val onFinancialsETF: OnFinancialsETF?
    ) : Financials

    data class FinancialsETFFinancials(
        val __typename: String,
        val onFinancialsStock: OnFinancialsStock?,
        val onFinancialsETF: OnFinancialsETF
    ) : Financials

    data class OtherFinancials(
        val __typename: String,
        val onFinancialsStock: OnFinancialsStock?,
        val onFinancialsETF: OnFinancialsETF?
    ) : Financials

    /**
     * Financial information about a publicly traded business entity.
     */
    data class OnFinancialsStock(
        val previous_close: Double?
    )

    /**
     * Financial information about an exchange-traded fund.
     */
    data class OnFinancialsETF(
        val previous_close: Double?
    )

    data class Creator(
        val __typename: String,
        val accountFragment: AccountData
    )

    data class Teaser(
        val title: String?
    )


}
