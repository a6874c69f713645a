package app.startime.subscription

import app.feed.dao.SyteVanItemContent
import kotlinx.coroutines.flow.StateFlow

/**
 * What the StarTime subscription screen asks of its view model: the business whose page
 * subscriptions it lists, the rows, and cancelling or renewing a page's subscription.
 */
interface StartimeSubscriptionViewModelType {
    val businessId: String

    val items: StateFlow<List<SyteVanItemContent>>

    suspend fun onCancelPage(pageId: String)

    suspend fun onRenewPage(pageId: String)
}
