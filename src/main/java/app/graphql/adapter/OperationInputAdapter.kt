/*
 * Writes the single operation variable of PrototypePrepareMutation as a JSON name followed by its
 * value, which TitleScalarAdapter converts.
 */
package app.graphql.adapter

import app.adapter2.TitleScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.PrototypePrepareMutation
import r4.JsonWriter

object OperationInputAdapter {
  fun write(writer: JsonWriter, value: PrototypePrepareMutation, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    writer.name("operation")
    TitleScalarAdapter.writeValue(writer, customScalarAdapters, value.operation)
  }
}
