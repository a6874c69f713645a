/*
 * Reads and writes the image data of a question teaser: two required strings, "id" and "pixelate",
 * and a required nested "sizeM" object read through TypenameWrapperAdapter4. resolve collects the
 * keys in any order into locals and checks them afterwards, and accept writes them back in the
 * fixed order id, pixelate, sizeM.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter3 : Resolver<QuestionTeaserFragment.Data> {
  private val fieldNames = listOf("id", "pixelate", "sizeM")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTeaserFragment.Data {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: QuestionTeaserFragment.SizeM? = null

    while (true) {
      // The index that selectName returns is the key's position in fieldNames, so fieldNames and
      // these branches must stay in the same order. For example, "sizeM" is at index 2.
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> sizeM = Adapters.obj(TypenameWrapperAdapter4, true).resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // The checks run in field order, so an object missing both "pixelate" and "sizeM" fails naming
    // "pixelate".
    if (id == null) CoroutineFailures.fail(reader, "id")

    if (pixelate == null) CoroutineFailures.fail(reader, "pixelate")

    if (sizeM == null) CoroutineFailures.fail(reader, "sizeM")

    return QuestionTeaserFragment.Data(
      id = id,
      pixelate = pixelate,
      sizeM = sizeM
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionTeaserFragment.Data,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("pixelate")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)

    writer.name("sizeM")
    // The same obj wrapper, with the same second argument, is used here as in resolve, so both
    // directions handle sizeM alike.
    Adapters.obj(TypenameWrapperAdapter4, true).accept(writer, customScalarAdapters, value.sizeM)
  }
}
