/*
 * Converts Activity2.Parent1 to and from JSON. resolve collects id, block and creator in whatever
 * key order they arrive, and accept writes them back as id, block, creator through the same
 * per-field adapters, without opening or closing an object itself.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BlockAdapter2 : Resolver<Activity2.Parent1> {

  private val RESPONSE_NAMES = listOf("id", "block", "creator")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Parent1 {
    var id: String? = null
    var block: String? = null
    var creator: Activity2.Creator5? = null
    while(true) {
      // selectName yields the key's position in RESPONSE_NAMES, and any other result ends the
      // loop; a repeated key overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> block = Adapters.nullableStringAdapter.resolve(reader, customScalarAdapters)
        2 -> creator = Adapters.objectAdapter(TypenamedLinkAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // For {"id":"b1","creator":{...}} block stays null, which is allowed, while a missing id or
    // creator goes to CoroutineFailures.missingField with the reader and the field name.
    return Activity2.Parent1(
        id = id ?: CoroutineFailures.missingField(reader, "id"),
        block = block,
        creator = creator ?: CoroutineFailures.missingField(reader, "creator")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Parent1) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("block")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.block)
    writer.name("creator")
    Adapters.objectAdapter(TypenamedLinkAdapter, true).toJson(writer, customScalarAdapters, value.creator)
  }
}
