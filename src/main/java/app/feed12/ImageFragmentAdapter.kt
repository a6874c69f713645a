/*
 * Converts Photo to and from JSON with four required members. Two are strings handled by
 * StringAdapter, and two are nested objects handled through Adapters.obj, with CommentsDataAdapter
 * for sizeS and TypenameNodeV2Adapter for sizeM. accept forwards to write, and neither direction
 * opens or closes the surrounding object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.PageOnAccountFragment.Photo
import app.feed12.PageOnAccountFragment.SizeM
import app.feed12.PageOnAccountFragment.SizeS

object ImageFragmentAdapter : Resolver<Photo> {
  /**
   * Positions matter because selectName returns an index into this list: "sizeM" yields 3 and
   * reaches the TypenameNodeV2Adapter branch, so reordering the list without reordering the
   * branches would mismatch them.
   */
  private val FIELD_NAMES = listOf("id", "pixelate", "sizeS", "sizeM")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Photo) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeS: SizeS? = null
    var sizeM: SizeM? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        
        1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        
        2 -> sizeS = Adapters.obj(CommentsDataAdapter, true).resolve(reader, customScalarAdapters)
        
        3 -> sizeM = Adapters.obj(TypenameNodeV2Adapter, true).resolve(reader, customScalarAdapters)
        
        else -> break
      }
    }

    // These checks run only after the loop, so members may arrive in any order. A member that is
    // still null is passed by name to CoroutineFailures.fail, checked in the order id, pixelate,
    // sizeS, sizeM.
    if (id == null) { CoroutineFailures.fail(reader, "id") }
    if (pixelate == null) { CoroutineFailures.fail(reader, "pixelate") }
    if (sizeS == null) { CoroutineFailures.fail(reader, "sizeS") }
    if (sizeM == null) { CoroutineFailures.fail(reader, "sizeM") }
    return Photo(
      id = id,
      pixelate = pixelate,
      sizeS = sizeS,
      sizeM = sizeM
    )
  }

  /**
   * Members are written in FIELD_NAMES order, with no beginObject or endObject around them.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Photo) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeS")
    Adapters.obj(CommentsDataAdapter, true).accept(writer, customScalarAdapters, value.sizeS)
    writer.name("sizeM")
    Adapters.obj(TypenameNodeV2Adapter, true).accept(writer, customScalarAdapters, value.sizeM)
  }
}
