package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

/**
 * Question2 holds its typename plus a questionFragment parsed from the same object.
 */
object FragmentHolderAdapter : Adapter<QuestionData.Question2> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): QuestionData.Question2 {
    // This starts with no typename, so an object without typename reaches missingField.
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the object
    reader.rewind()
    // This runs before the typename check, so an error in the fragment is raised before a missing
    // typename.
    val questionFragment = SubscribableEntityAdapter.resolve(reader, customScalarAdapters)
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return QuestionData.Question2(
      typename = typename,
      questionFragment = questionFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionData.Question2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No name is written for the fragment, so its fields sit beside typename.
    SubscribableEntityAdapter.writeValue(writer, customScalarAdapters, value.questionFragment)
  }
}
