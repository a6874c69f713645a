package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

/**
 * SearchItemQuestionFragment.Question holds its typename plus a questionFragment parsed from the same object.
 */
object FragmentHolderAdapter : Adapter<SearchItemQuestionFragment.Question> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SearchItemQuestionFragment.Question {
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
    return SearchItemQuestionFragment.Question(
      __typename = typename,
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
    // No name is written for the fragment, so its fields sit beside typename.
    SubscribableEntityAdapter.accept(writer, customScalarAdapters, value.questionFragment)
  }
}
