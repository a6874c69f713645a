/*
 * Parses and writes the photo object of NavigationHeaderProfileWatcherQuery: an id, a pixelate
 * string and a nested sizeS object handled by TypenameWithMetaAdapter3. resolve fills three locals
 * in whatever order the keys arrive, then checks each one for presence before building Photo.
 * encode always writes them in the fixed order id, pixelate, sizeS.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.NavigationHeaderProfileWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ImagePixelateAdapter : Resolver<NavigationHeaderProfileWatcherQuery.Photo> {
  /**
   * The order of this list fixes indices 0, 1 and 2 for the branches below. For input with sizeS
   * first and id second, selectName yields 2 and then 0, so key order in the JSON does not matter.
   */
  private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeS")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationHeaderProfileWatcherQuery.Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeS: NavigationHeaderProfileWatcherQuery.SizeS? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> sizeS = Adapters.notNull(TypenameWithMetaAdapter3, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required: each one still null after the loop is reported by its own
    // name, checked in the order id, pixelate, sizeS.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    if (pixelate == null) {
      CoroutineFailures.fail(reader, "pixelate")
    }

    if (sizeS == null) {
      CoroutineFailures.fail(reader, "sizeS")
    }

    return NavigationHeaderProfileWatcherQuery.Photo(
      id = id,
      pixelate = pixelate,
      sizeS = sizeS
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigationHeaderProfileWatcherQuery.Photo) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigationHeaderProfileWatcherQuery.Photo) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("pixelate")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)

    writer.name("sizeS")
    // sizeS uses the same notNull(TypenameWithMetaAdapter3, true) chain as in resolve.
    Adapters.notNull(TypenameWithMetaAdapter3, true).accept(writer, customScalarAdapters, value.sizeS)

  }
}
