/*
 * Reads and writes the Transaction object of DiamondDeadQuery, which is made of a string id and an
 * integer total, both required.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondDeadQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdTotalAdapter : Resolver<DiamondDeadQuery.Transaction> {
  val RESPONSE_NAMES = listOf("id", "total")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DiamondDeadQuery.Transaction {
    var id: String? = null
    var total: Int? = null
    // Each known key updates its local variable, and the loop ends when selectName returns
    // anything other than 0 or 1. Keys may arrive in either order; for example, total may come
    // before id.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> total = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is checked first, because constructor arguments are evaluated in order. A total of 0 is a
    // valid value; only a missing total reaches the fail call.
    return DiamondDeadQuery.Transaction(
      id = id ?: CoroutineFailures.fail(reader, "id"),
      total = total ?: CoroutineFailures.fail(reader, "total")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      DiamondDeadQuery.Transaction) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("total")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.total)
  }
}
