package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter

object CreatorTypenameAdapter : Resolver<CreatorSummary> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatorSummary {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // This call sits between the name loop and the PageOrUserAdapter3 read, which uses the same
    // reader.
    reader.rewind()
    val accountShortFragment = PageOrUserAdapter3.resolve(reader, customScalarAdapters)

    // "__typename" is required. If it is absent, this is reported through missingField before
    // CreatorSummary is built.
    if (__typename == null) {
      CoroutineFailures.missingField(reader, "__typename")
    }

    return CreatorSummary(
        __typename = __typename,
        accountShortFragment = accountShortFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CreatorSummary) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // These fields are written after "__typename" into the same object, in the same order that
    // resolve reads them.
    PageOrUserAdapter3.accept(writer, customScalarAdapters, value.accountShortFragment)
  }
}
