/*
 * Describes a sponsor purchase loader: three mutable fields to fill in, a suspending load that
 * returns a GraphqlClient result, and disposal.
 */
package sponsor.purchase

import android.content.Context
import app.error.ErrorInfo
import app.graphql4.GraphqlClient

interface SponsorPurchaseContract {
    class SponsorPurchaseException(message: String = "") : ErrorInfo(message)

    var sponsorPurchaseId: String
    var businessId: String
    var sponsorName: String

    suspend fun loadSponsorPurchase(context: Context): GraphqlClient.Result<Unit>

    fun disposeAll()
}
