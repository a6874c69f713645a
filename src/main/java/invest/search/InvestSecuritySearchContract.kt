package invest.search

import app.feed.dao.SyteVanItemContent
import kotlinx.coroutines.flow.StateFlow

/**
 * What the security search screen asks of its view model: the result rows, the row shown when
 * there are none, and the pick of a result.
 */
interface InvestSecuritySearchContract {
    val itemsFlow: StateFlow<List<SyteVanItemContent>>

    fun onViewReady()

    fun getFooterItem(): SyteVanItemContent

    fun selectInvestSecurity(investSecurityId: String)
}
