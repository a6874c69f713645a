/*
 * Maps ArticleCoverAndBlocksFragment.Range to and from JSON. The range has an optional before
 * string and a required data list whose entries may themselves be null.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAdapter : Resolver<ArticleCoverAndBlocksFragment.Range> {
  private val RESPONSE_NAMES = AbstractQueueBase.namesOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.run {
    var before: String? = null
    var data: List<ArticleCoverAndBlocksFragment.Data?>? = null

    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(this, customScalarAdapters)
        // Unlike the Range1 adapter, the element adapter here is nullable. An array like [x, null]
        // gives a two-element list with null second, and each non-null entry is read by
        // TypenameAdapter8.
        1 -> data = Adapters.list(Adapters.nullable(Adapters.wrap(TypenameAdapter8, true))).resolve(this, customScalarAdapters)
        else -> break
      }
    }
    // A missing data key calls fail. An empty array is still accepted and gives an empty, non-null
    // list.
    if (data == null) fail("data")

    ArticleCoverAndBlocksFragment.Range(before, data)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCoverAndBlocksFragment.Range) {
    writer.writeData(customScalarAdapters, value)
  }

  private fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: ArticleCoverAndBlocksFragment.Range) {
    // Keys are written in a fixed order, before then data, and before is written even when it is
    // null.
    name("before")
    Adapters.NullableStringAdapter.accept(this, customScalarAdapters, value.before)
    name("data")
    Adapters.list(Adapters.nullable(Adapters.wrap(TypenameAdapter8, true))).writeValue(this, customScalarAdapters, value.data)
  }
}
