/*
 * Reads and writes SysNotificationsQuery.SysNotificationArticleData, which holds __typename, id
 * and the fields of an article fragment read by ArticleAdapter8. read takes a typename its caller
 * already knows, collects __typename and id, then rewinds so ArticleAdapter8 parses the same
 * object again. write puts the two names first and lets ArticleAdapter8 add its fields to the same
 * object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SysNotificationsQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedIdAdapter {
  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): SysNotificationsQuery.SysNotificationArticleData {
    // Starts with the caller's typename, so a missing __typename in the JSON still yields a value.
    // A __typename found in the object replaces it. A missing id, by contrast, goes to
    // CoroutineFailures.fail.
    var __typename: String? = typename
    var id: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Fragment fields are read from the same object, from its start
    reader.rewind()

    val onSysNotificationArticle = ArticleAdapter8.resolve(reader, customScalarAdapters)

    return SysNotificationsQuery.SysNotificationArticleData(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      id = id ?: CoroutineFailures.fail(reader, "id"),
      onSysNotificationArticle = onSysNotificationArticle
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SysNotificationsQuery.SysNotificationArticleData
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    ArticleAdapter8.toJson(writer, customScalarAdapters, value.onSysNotificationArticle)
  }

  private val RESPONSE_NAMES = AbstractQueueBase.many("__typename", "id")
}
