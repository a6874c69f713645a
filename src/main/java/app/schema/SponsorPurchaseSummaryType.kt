/*
 * Builds one shared u0_2 value from the literal "SponsorPurchaseSummary" in its companion.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class SponsorPurchaseSummaryType {
    companion object {
        @JvmField val companion = this
        val sponsorPurchaseSummary: u0_2 = u0_2.a_2("SponsorPurchaseSummary").a()
    }
}
