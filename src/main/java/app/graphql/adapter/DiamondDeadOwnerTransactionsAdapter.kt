/*
 * Reads and writes the top-level Data of DiamondDeadQuery, which holds one required field under
 * the JSON key diamond_dead_owner_transactions. RangeAdapter28 parses and emits the nested object,
 * and this adapter handles only the key and the required check.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.DiamondDeadQuery.Data
import app.graphql3.DiamondDeadQuery.DiamondDeadOwnerTransactions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DiamondDeadOwnerTransactionsAdapter : Resolver<Data> {
  /**
   * The JSON key is snake_case while the Kotlin property is camelCase. The literal here, the one
   * given to fail and the one in write must all match.
   */
  private val RESPONSE_NAMES = listOf("diamond_dead_owner_transactions")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var diamondDeadOwnerTransactions: DiamondDeadOwnerTransactions? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> diamondDeadOwnerTransactions = Adapters.nonNull(RangeAdapter28, false).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appears, fail receives the JSON name, not the property name.
    return Data(
      diamondDeadOwnerTransactions = diamondDeadOwnerTransactions ?: fail(reader, "diamond_dead_owner_transactions"),
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("diamond_dead_owner_transactions")
    Adapters.nonNull(RangeAdapter28, false).accept(writer, customScalarAdapters, value.diamondDeadOwnerTransactions)
  }
}
