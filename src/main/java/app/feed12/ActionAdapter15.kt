/*
 * Maps the JSON object behind ArticleFeedInfo.Bookmark, whose only field is the required "action"
 * key, to and from Kotlin. ActionAdapter2 handles the value itself when reading and when writing,
 * and accept simply forwards to write.
 */
package app.feed12

import app.adapter2.ActionAdapter2
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.BookmarkAction
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionAdapter15 : Resolver<ArticleFeedInfo.Bookmark> {
  private val RESPONSE_NAMES = AbstractQueueBase.singletonList("action")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticleFeedInfo.Bookmark {
    var action: BookmarkAction? = null
    // selectName returns the index of the next known key in RESPONSE_NAMES, so {"action": ...}
    // yields 0 and fills action. Any other result ends the loop. A repeated key overwrites the
    // earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> action = ActionAdapter2.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (action == null) {
      CoroutineFailures.fail(reader, "action")
    }
    return ArticleFeedInfo.Bookmark(action)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleFeedInfo.Bookmark) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleFeedInfo.Bookmark
  ) {
    writer.name("action")
    ActionAdapter2.toJson(writer, customScalarAdapters, value.action)
  }
}
