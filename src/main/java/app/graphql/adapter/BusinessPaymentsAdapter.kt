/*
 * Converts the Payments object of BusinessQuery between JSON and its model. The model carries a
 * single required range field, which is parsed and written through DataAdapter4. resolve loops
 * over the reader's keys, accept simply calls write, and write emits the range key followed by its
 * nested object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BusinessQuery
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object BusinessPaymentsAdapter : Resolver<BusinessQuery.Payments> {
  private val RESPONSE_NAMES = AbstractQueueBase.of("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessQuery.Payments) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessQuery.Payments {
    var range: BusinessQuery.PaymentRange? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(DataAdapter4).resolve(reader, customScalarAdapters)
        else -> break
      }
    }


    // If the range key never matched, range is still null here, and the missing field name is
    // passed to CoroutineFailures.fail.
    if(range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return BusinessQuery.Payments(
        range = range
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessQuery.Payments) {
    writer.name("range")
    Adapters.obj(DataAdapter4).accept(writer, customScalarAdapters, value.range)
  }
}
