/*
 * Converts a system-notification node between JSON and one of two Kotlin variants, chosen by the
 * object's typename. fromJson reads the typename first and passes it to the matching reader.
 * toJson picks the writer from the value's runtime class.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SysNotificationsQuery
import r4.JsonReader
import r4.JsonWriter
import r4.readTypename

object ArticleUnionAdapter : Adapter<SysNotificationsQuery.SysNotificationNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SysNotificationsQuery.SysNotificationNode {
    val typename = reader.readTypename()
    // Only "SysNotificationArticle" goes to TypedIdAdapter; every other typename, unknown ones
    // included, is read by NotificationItemAdapter.
    return when (typename) {
      "SysNotificationArticle" -> TypedIdAdapter.read(reader, customScalarAdapters, typename)
      else -> NotificationItemAdapter.read(reader, customScalarAdapters, typename)
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SysNotificationsQuery.SysNotificationNode
  ) {
    when (value) {
      is SysNotificationsQuery.SysNotificationArticleData -> TypedIdAdapter.write(writer, customScalarAdapters, value)
      is SysNotificationsQuery.OtherData -> NotificationItemAdapter.write(writer, customScalarAdapters, value)
    }
  }
}
