/*
 * Maps PaymentDetailQuery.Items, a single required range key whose object is read and written by
 * PaginatedDataAdapter. resolve loops until the object has no keys left, then checks that range
 * was seen. write always emits the key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PaymentDetailQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeFieldAdapter3 : Resolver<PaymentDetailQuery.Items> {
  val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentDetailQuery.Items {
    var range : PaymentDetailQuery.Range? = null

    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        // Adapters.obj is used without a nullable wrapper, so range is treated as non-null both
        // here and in write.
        0 -> range = Adapters.obj(PaginatedDataAdapter).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // For {} the loop exits at once with range still null. CoroutineFailures.fail is then called
    // with "range" before Items is built.
    val _range = range
    if (_range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return PaymentDetailQuery.Items(
      range = _range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentDetailQuery.Items) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentDetailQuery.Items
  ) {
    writer.name("range")
    Adapters.obj(PaginatedDataAdapter).write(writer, customScalarAdapters, value.range)
  }
}
