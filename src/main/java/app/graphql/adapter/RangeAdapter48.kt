/*
 * Converts DiamondPurchasesQuery.Diamond_purchases to and from JSON. The range object is handled
 * by BeforeDataAdapter31, wrapped with Adapters.obj, both when reading and when writing.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondPurchasesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The user's diamond purchases: their one required field, range, read by BeforeDataAdapter31.
 */
internal object RangeAdapter48 : Resolver<DiamondPurchasesQuery.Diamond_purchases> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondPurchasesQuery.Diamond_purchases {
    var range: DiamondPurchasesQuery.Range? = null
    // The loop repeats while the next selected name is range (index 0), keeping the last value
    // read. Any other result ends it.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      range = Adapters.obj(BeforeDataAdapter31).resolve(reader, customScalarAdapters)
    }
    // A missing range is reported through CoroutineFailures.fail, since this field has no nullable
    // path.
    return DiamondPurchasesQuery.Diamond_purchases(range = range ?: CoroutineFailures.fail(reader, "range"))
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondPurchasesQuery.Diamond_purchases) {
    writer.name("range")
    Adapters.obj(BeforeDataAdapter31).accept(writer, customScalarAdapters, value.range)
  }
}
