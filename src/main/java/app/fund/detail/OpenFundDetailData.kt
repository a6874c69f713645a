/*
 * Event payload for a selected fund, with a mutable isHandle flag.
 */
package app.fund.detail

data class OpenFundDetailData(
    var isHandle: Boolean = false,
    val fundId: String,
    val businessId: String?
)
