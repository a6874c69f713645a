/*
 * Reads and writes QuestionWatcherQuery.Question as its __typename plus a fragment handled by
 * SubscribableEntityAdapter. resolve scans for __typename, rewinds, and lets the fragment adapter
 * read the same reader. write emits __typename and then passes the writer to
 * SubscribableEntityAdapter.toJson, so the fragment's keys follow in the same output. The
 * missing-__typename check runs only after the fragment has been read.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SubscribableEntityAdapter
import app.graphql3.QuestionWatcherQuery
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object QuestionWatcher2Adapter : Resolver<QuestionWatcherQuery.Question> {
  private val RESPONSE_NAMES = AbstractQueueBase.of("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionWatcherQuery.Question) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionWatcherQuery.Question {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Keep rewind between the typename loop and the fragment read: both use one reader, and the
    // fragment adapter is called right after the loop has advanced it.
    reader.rewind()
    val questionFragment = SubscribableEntityAdapter.resolve(reader, customScalarAdapters)


    if(typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return QuestionWatcherQuery.Question(
        typename = typename,
        questionFragment = questionFragment
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionWatcherQuery.Question) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)

  }
}
