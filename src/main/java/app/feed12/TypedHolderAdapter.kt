/*
 * Reads and writes the sizeM object of a question author, which pairs its __typename with a photo
 * fragment parsed from the same JSON object. resolve first scans for __typename, rewinds, and lets
 * PhotoAdapter8 read the object from its start. accept writes __typename and then the fragment's
 * fields into that one object, with no nested object for the fragment.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedHolderAdapter : Resolver<QuestionAuthorFragment.SizeM> {
  private val fieldNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionAuthorFragment.SizeM {
    var typename: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // The fragment is read from the start of the same object again
    reader.rewind()
    // This runs before the __typename check, so a failure in PhotoAdapter8 is reported ahead of a
    // missing typename.
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

    // Only a missing __typename fails; its value is not compared with any type name.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")

    return QuestionAuthorFragment.SizeM(
      __typename = typename,
      photoFragment = photoFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionAuthorFragment.SizeM,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // The fragment's pairs follow __typename in the same object, mirroring how resolve read both
    // from one object.
    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }
}
