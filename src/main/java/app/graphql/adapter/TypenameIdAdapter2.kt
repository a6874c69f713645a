/*
 * Reads and writes NotificationsQuery.SysNotificationArticleData: __typename, a required id, and a
 * fragment handled by ArticleFieldAdapter4. read starts from the caller's typename, lets the
 * object's own __typename override it, and reads id. It then rewinds so the fragment adapter sees
 * the object from the start. write emits __typename and id, then the fragment's fields in the same
 * object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.NotificationsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameIdAdapter2 {
  private val responseNames = listOf("__typename", "id")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): NotificationsQuery.SysNotificationArticleData {
    // Starts from the caller's value, so if the JSON has no __typename key, the type name passed
    // in is kept.
    var __typename: String? = typename
    var id: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same object again, so start over.
    reader.rewind()
    val onSysNotificationArticle = ArticleFieldAdapter4.resolve(reader, customScalarAdapters)

    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    // Both checks come after the fragment read, so id is verified only once ArticleFieldAdapter4
    // has already read the object.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    return NotificationsQuery.SysNotificationArticleData(
        __typename = __typename!!,
        id = id!!,
        onSysNotificationArticle = onSysNotificationArticle
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.SysNotificationArticleData) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    ArticleFieldAdapter4.write(writer, customScalarAdapters, value.onSysNotificationArticle)
  }
}
