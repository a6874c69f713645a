package invest.search

import app.feed.dao.SyteVanItemContent
import app.quarelin.SearchExtra
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import kotlinx.coroutines.flow.StateFlow

/**
 * What the security search screen asks of its view model: the result rows, the row shown when
 * there are none, and the pick of a result. The list hands it to its rows: a security row's tap picks
 * that security; the row shown when there are none has no button, so it has no action.
 */
interface InvestSecuritySearchContract : SearchExtra, EmptyUITemplateView.ActionListener {
    val itemsFlow: StateFlow<List<SyteVanItemContent>>

    fun onViewReady()

    fun getFooterItem(): SyteVanItemContent

    fun selectInvestSecurity(investSecurityId: String)

    override fun onProfileClicked(profile: String) = selectInvestSecurity(profile)

    override fun onAction() {}
}
