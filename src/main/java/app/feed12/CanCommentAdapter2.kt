/*
 * The read loop stops at the first reader.a1 result other than 0, and a repeated can_comment key
 * keeps its last value. Writing emits only that one key, through the same Adapters.f used for
 * reading.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps the single can_comment field to ArticleWatcherFragment.Options in both directions.
 */
object CanCommentAdapter2 : Resolver<ArticleWatcherFragment.Options> {
  /**
   * Position 0 is the only index the read loop handles.
   */
  private val NAMES = listOf<String>("can_comment")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleWatcherFragment.Options {
    var can_comment: Boolean? = null
    while (true) {
      when (reader.a1(NAMES)) {
        0 -> can_comment = Adapters.f.resolve(reader, customScalarAdapters) as Boolean
        else -> break
      }
    }
    // A missing key leaves can_comment null, and it is then reported to CoroutineFailures.fail
    // under its field name before Options is built.
    if (can_comment == null) {
      CoroutineFailures.fail(reader, "can_comment")
    }
    return ArticleWatcherFragment.Options(can_comment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleWatcherFragment.Options) {
    writer.p0("can_comment")
    Adapters.f.accept(writer, customScalarAdapters, value.can_comment)
  }
}
