/*
 * Reads and writes OnFeedItemInvestSecurity1, an object whose only field is invest_security. Both
 * directions go through Adapters.obj wrapped around TypenameAdapter20. A missing field is reported
 * through CoroutineFailures.fail.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Adapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InvestSecurityAdapter3 :
    Resolver<FeedQueryData.OnFeedItemInvestSecurity1> {
  /**
   * Index 0 in this list is the only branch resolve handles.
   */
  private val fieldNames = listOf("invest_security")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.OnFeedItemInvestSecurity1 {
    var invest_security: FeedQueryData.Invest_security? = null

    // The loop stops at the first selectName result other than 0.
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> invest_security = Adapters.obj(TypenameAdapter20, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The elvis operator sends a missing field to fail, naming "invest_security", before any
    // object is built.
    val _investSecurity = invest_security ?: CoroutineFailures.fail(reader, "invest_security")

    return FeedQueryData.OnFeedItemInvestSecurity1(
      invest_security = _investSecurity,
      )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: FeedQueryData.OnFeedItemInvestSecurity1) {
    writer.name("invest_security")
    // Uses the same Adapters.obj(TypenameAdapter20, true) wrapper as resolve, so
    // reading and writing must change together.
    Adapters.obj(TypenameAdapter20, true).accept(writer, customScalarAdapters, value.invest_security)
  }
}
