/*
 * Writes the variables of the diamond transfers usage query: the required userId string, then
 * beforeId and limit, each only when it is Present.
 */
package app.graphql.adapter

import app.graphql3.DiamondTransfersDiamondUsageQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.coroutine.context.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.present

public object UserIdVariablesAdapter {
  public fun write(
    writer: JsonWriter,
    value: DiamondTransfersDiamondUsageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    if(value.beforeId is Optional.Present<*>) {
      writer.name("beforeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.beforeId)
    }
    // When limit is Absent the key is left out and no default is written, whatever withDefaults
    // is; Present(null) writes JSON null.
    if(value.limit is Optional.Present<*>) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
