/*
 * Reads and writes ArticleInvestFragment.Invest_security as a JSON object with one required string
 * key, "id", using StringAdapter for the value in both directions.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter5 : Resolver<ArticleInvestFragment.Invest_security> {
  private val RESPONSE_NAMES = AbstractQueueBase.singletonList("id")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleInvestFragment.Invest_security {
    var id: String? = null
    while (true) {
      // For {"id": "x"}, selectName returns 0 and id becomes "x". Unlisted keys are skipped, and
      // the loop ends at the first result other than 0. If "id" appears twice, the last value
      // wins.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    return ArticleInvestFragment.Invest_security(id)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleInvestFragment.Invest_security
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun
      write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleInvestFragment.Invest_security) {
    // Only the name/value pair is written here; the enclosing braces are left to the caller.
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
