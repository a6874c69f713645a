/*
 * Writes the single "locationId" field of RecentLocationSaveMutation as a string. It serves as the
 * variables writer for that mutation.
 */
package app.graphql.adapter

import app.graphql3.RecentLocationSaveMutation
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object LocationInputAdapter {
  fun write(writer: JsonWriter, value: RecentLocationSaveMutation, customScalarAdapters: CustomScalarAdapters, indent:Boolean) {
    writer.name("locationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
  }
}
