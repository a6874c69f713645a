/*
 * Reads and writes the invest-follow-security fragment as a single invest_follow_security entry,
 * whose value goes through InvestSecurityAdapter8.obj() in both directions.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemInvestFollowSecurity
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

public object InvestFollowSecurityAdapter : Adapter<OnFeedItemInvestFollowSecurity> {
    private val RESPONSE_NAMES: List<String> = listOf("invest_follow_security")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFeedItemInvestFollowSecurity {
        var investFollowSecurity: FeedQueryData.Invest_follow_security? = null
        // Loops while the next key is invest_follow_security; a repeated key replaces the earlier
        // value, and the first other result ends the loop.
        while (jsonReader.selectName(RESPONSE_NAMES) == 0) {
            investFollowSecurity = InvestSecurityAdapter8.obj().fromJson(jsonReader, customScalarAdapters)
        }
        // If the key never appeared, missingField is called with the reader and the key name.
        return OnFeedItemInvestFollowSecurity(
            investFollowSecurity ?: missingField(jsonReader, "invest_follow_security"),
        )
    }

    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, onFeedItemInvestFollowSecurity: OnFeedItemInvestFollowSecurity) {
        jsonWriter.name("invest_follow_security")
        InvestSecurityAdapter8.obj().toJson(jsonWriter, customScalarAdapters, onFeedItemInvestFollowSecurity.invest_follow_security)
    }
}
