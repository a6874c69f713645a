/*
 * Maps an Invest_security search entry whose fields mostly come from a shared fragment. It reads
 * __typename itself, then replays the same JSON object through InvestSecurityAdapter2 to build
 * investSecuritySearchFragment. Writing mirrors this: it emits __typename and then lets the
 * fragment adapter add its own fields to the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object AuthorAdapter2 : Resolver<SearchItemInvestSecurity.Invest_security> {
  private val RESPONSE_NAMES = AbstractQueueBase.of(
    "__typename"
  )

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SearchItemInvestSecurity.Invest_security {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns the reader to the start of the current object, because the loop above has
    // already consumed it. Without this step the fragment adapter would start after the fields it
    // needs.
    reader.rewind()
    val investSecuritySearchFragment = InvestSecurityAdapter2.resolve(reader, customScalarAdapters)
    // This check comes after the fragment read, so InvestSecurityAdapter2 parses the object before
    // a missing __typename is reported.
    if(__typename == null) CoroutineFailures.fail(reader, "__typename")

    return SearchItemInvestSecurity.Invest_security(
      __typename = __typename,
      investSecuritySearchFragment = investSecuritySearchFragment,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchItemInvestSecurity.Invest_security) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchItemInvestSecurity.Invest_security) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    InvestSecurityAdapter2.toJson(writer, customScalarAdapters, value.investSecuritySearchFragment)
  }
}
