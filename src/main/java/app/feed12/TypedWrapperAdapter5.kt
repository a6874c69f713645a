/*
 * accept only forwards to write, so every write of SponsorItem.Article1 goes through one method.
 * resolve reads __typename first, then rewinds for the fragment, and validates last.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed.SponsorItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Resolver for the house ad's article (SponsorItem.Article1). ProjectAdapter parses the fields of the same JSON object, and
 * this adapter keeps only __typename.
 */
object TypedWrapperAdapter5 : Resolver<SponsorItem.Article1> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorItem.Article1) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorItem.Article1 {
    // The scan captures __typename and stops at the first selectName result other than 0. The
    // rewind then gives ProjectAdapter the object from its start, not from where the scan stopped.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val articleMonetizedFragment = ProjectAdapter.resolve(reader, customScalarAdapters)
    // Validation runs after ProjectAdapter has read. A missing __typename is therefore reported
    // with the reader where ProjectAdapter left it.
    if (__typename == null) CoroutineFailures.fail(reader, "__typename")
    return SponsorItem.Article1(
        __typename = __typename,
        articleMonetizedFragment = articleMonetizedFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorItem.Article1
  ) {
    // No object is opened or closed here. __typename and ProjectAdapter's output go straight into
    // the caller's open object.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ProjectAdapter.toJson(writer, customScalarAdapters, value.articleMonetizedFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
