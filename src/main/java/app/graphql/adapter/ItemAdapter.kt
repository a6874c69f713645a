/*
 * Maps a DiamondPurchasesQuery Data1 to and from JSON. resolve reads "id", "created_time" and
 * "quantity" in whatever order they appear, then checks each of the three in turn. accept writes
 * them in list order. The date has no fixed adapter: both directions look up the Calendar adapter
 * that customScalarAdapters holds for DateType.type.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondPurchasesQuery.Data1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import java.util.Calendar

/**
 * Parses one Data1. id, created_time and quantity are all required.
 */
internal object ItemAdapter : Resolver<Data1> {
  private val RESPONSE_NAMES = listOf("id", "created_time", "quantity")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data1 {
    var _id: String? = null
    var _createdTime: Calendar? = null
    var _quantity: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // The adapter is fetched from customScalarAdapters at call time, so how dates are parsed
        // depends on which Calendar adapter is registered there for DateType.type.
        1 -> _createdTime = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
        2 -> _quantity = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val id = _id
    // The checks run in the order id, created_time, quantity, so an object missing both id and
    // quantity hands "id" to CoroutineFailures first.
    if (id == null) {
      CoroutineFailures(reader, "id")
    }

    val createdTime = _createdTime
    if (createdTime == null) {
      CoroutineFailures(reader, "created_time")
    }

    val quantity = _quantity
    if (quantity == null) {
      CoroutineFailures(reader, "quantity")
    }

    return Data1(
      id = id,
      created_time = createdTime,
      quantity = quantity
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data1) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("created_time")
    // resolve uses the same registered Calendar adapter, so dates are written in the form that
    // resolve reads back.
    customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.created_time)

    writer.name("quantity")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.quantity)
  }
}
