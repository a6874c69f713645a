/*
 * Reads and writes Question5, which pairs an object's __typename with a fragment parsed by
 * SubscribableEntityAdapter. fromJson makes two passes over one JSON object: the first collects
 * only __typename, and after rewind the second gives the whole object to the fragment adapter.
 */
package app.feed12

import app.feed12.FeedQueryData.Question5
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object ZalreVioFragmentAdapter : Adapter<Question5> {
  private val RESPONSE_NAMES: List<String> =
    listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Question5 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read again from the start of the same object.
    reader.rewind()
    // Because the reader was rewound, the fragment adapter starts again at the first field of the
    // object.
    val questionFragment = SubscribableEntityAdapter.fromJson(reader, customScalarAdapters)

    return Question5(
        __typename = __typename ?: missingField(reader, "__typename"),
        questionFragment = questionFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Question5,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No name is written before this call, so the fragment's fields go into the same object as
    // __typename.
    SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
  }
}
