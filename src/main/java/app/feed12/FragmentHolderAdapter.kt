package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

/**
 * Question2 holds its __typename plus a questionFragment parsed from the same object.
 */
object FragmentHolderAdapter : Adapter<SearchItemQuestionFragment.Question> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SearchItemQuestionFragment.Question {
    // This starts with no __typename, so an object without __typename reaches missingField.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the object
    reader.rewind()
    // This runs before the __typename check, so an error in the fragment is raised before a missing
    // __typename.
    val questionFragment = SubscribableEntityAdapter.resolve(reader, customScalarAdapters)
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return SearchItemQuestionFragment.Question(
      __typename = __typename,
      questionFragment = questionFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchItemQuestionFragment.Question,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written for the fragment, so its fields sit beside __typename.
    SubscribableEntityAdapter.writeValue(writer, customScalarAdapters, value.questionFragment)
  }
}
