/*
 * Reads and writes the one-field object that carries invest_security. The nested value is
 * delegated to AuthorAdapter2, wrapped by Adapters.wrap with its flag set to true. resolve loops
 * until selectName returns anything other than 0 and then requires that the field was seen.
 * writeValue emits only that one name into an object the caller has already opened.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object InvestSecurityAdapter6 : Resolver<SearchItemInvestSecurity.OnSearchItemInvestSecurity> {
  private val RESPONSE_NAMES = AbstractQueueBase.one("invest_security")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItemInvestSecurity.OnSearchItemInvestSecurity {
    var _investSecurity: SearchItemInvestSecurity.Invest_security? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If invest_security appears more than once, each read overwrites the one before it.
        0 -> _investSecurity = Adapters.wrap(AuthorAdapter2, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The val holds the loop's final result, and both the null check and the constructor read it.
    val investSecurity = _investSecurity

    if (investSecurity == null) {
      CoroutineFailures.fail(reader, "invest_security")
    }

    return SearchItemInvestSecurity.OnSearchItemInvestSecurity(
      invest_security = investSecurity!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemInvestSecurity.OnSearchItemInvestSecurity) {
    writeValue(writer, customScalarAdapters, value)
  }
  
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemInvestSecurity.OnSearchItemInvestSecurity) {
    writer.name("invest_security")
    Adapters.wrap(AuthorAdapter2, true).accept(writer, customScalarAdapters, value.invest_security)
  }
}
