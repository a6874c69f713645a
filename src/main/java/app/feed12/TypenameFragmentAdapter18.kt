/*
 * Maps ArticleCoverAndBlocksFragment.Question to and from one JSON object holding a __typename
 * plus the fields StatAdapter2 reads as questionShortFragment. Reading scans __typename, rewinds
 * and passes the object to StatAdapter2. Writing emits __typename and then StatAdapter2's fields,
 * with no key of their own.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameFragmentAdapter18 : Resolver<ArticleCoverAndBlocksFragment.Question> {

  private val responseNames = AbstractQueueBase.of("__typename")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleCoverAndBlocksFragment.Question {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // StatAdapter2 needs the reader back at the object's start, so keep this between the typename
    // loop and that call.
    reader.rewind()
    val questionShortFragment = StatAdapter2.resolve(reader, customScalarAdapters)
    // Runs after StatAdapter2 has read the object, and a missing __typename then calls fail with
    // "__typename".
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticleCoverAndBlocksFragment.Question(
      __typename = __typename,
      questionShortFragment = questionShortFragment,
    )
  }

  public override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticleCoverAndBlocksFragment.Question,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    StatAdapter2.accept(writer, customScalarAdapters, value.questionShortFragment)
  }
}
