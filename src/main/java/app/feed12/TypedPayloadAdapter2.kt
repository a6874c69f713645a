/*
 * Reads and writes the sizeS image of a question as a __typename plus a photo fragment that
 * PhotoAdapter8 reads from the same object. After the first pass finds __typename, the reader is
 * rewound so that PhotoAdapter8 starts at the object's first field.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedPayloadAdapter2 : Resolver<QuestionFragment.SizeS> {
  private val fieldNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.SizeS {
    var typename: String? = null

    // Duplicate "__typename" keys leave the last one read, and any other selectName result ends
    // the pass.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // The fragment is read from the start of the same object again
    reader.rewind()
    // Without the rewind above, PhotoAdapter8 would begin where the loop stopped and miss the
    // fields before it.
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

    // Fails with "__typename" only after the fragment has been read.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")

    return QuestionFragment.SizeS(
      __typename = typename,
      photoFragment = photoFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionFragment.SizeS,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // Both parts go into the one object that the caller opened.
    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }
}
