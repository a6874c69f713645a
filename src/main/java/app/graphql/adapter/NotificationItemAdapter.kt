/*
 * Reads and writes the fallback notification shape. It takes __typename and id from the JSON
 * object, starting from a typename the caller has already seen.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SysNotificationsQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** A sys notification of any type but SysNotificationArticle (SysNotificationsQuery.OtherData): its typename and id. */
object NotificationItemAdapter {
  /**
   * A __typename key in the object replaces the passed-in typename, and id must appear or
   * CoroutineFailures.fail is reached. This path always sets onSysNotificationArticle to null.
   */
  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): SysNotificationsQuery.OtherData {
    var __typename: String? = typename
    var id: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return SysNotificationsQuery.OtherData(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      id = id ?: CoroutineFailures.fail(reader, "id"),
      onSysNotificationArticle = null
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SysNotificationsQuery.OtherData
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    // ArticleAdapter8 adds the article fields only for a value built elsewhere with
    // onSysNotificationArticle set.
    value.onSysNotificationArticle?.let { ArticleAdapter8.accept(writer, customScalarAdapters, it) }
  }

  /**
   * Declared last but initialized with the object, so it is set before read can run. Its order
   * must match the indices in read: 0 for __typename and 1 for id.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.many("__typename", "id")
}
