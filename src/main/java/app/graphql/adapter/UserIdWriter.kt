/*
 * Writes the userId variable of DiamondDeadQuery as a single key with a string value, into a JSON
 * object the caller has already opened. No matching reader exists in this code.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.DiamondDeadQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object UserIdWriter {
  public fun write(
    writer: JsonWriter,
    `value`: DiamondDeadQuery,
    customScalarAdapters: CustomScalarAdapters,
    isKeyOfMap: Boolean
  ) {
    writer.name("userId")
    // Uses the non-null string adapter, so userId is always written as a JSON string.
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
