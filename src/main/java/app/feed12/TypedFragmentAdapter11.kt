/*
 * Converts NotificationPageShareFragment.Page. fromJson reads __typename, rewinds, and lets
 * AccountAdapter parse the whole object into pageOnAccountFragment. toJson writes __typename and
 * then has AccountAdapter write its fields into the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypedFragmentAdapter11 : Adapter<NotificationPageShareFragment.Page> {
   private val fieldNames: List<String> = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationPageShareFragment.Page {
      var typename: String? = null

      // The loop ends at the first name other than __typename.
      while (reader.selectName(fieldNames) == 0) {
         typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The rewind lets AccountAdapter see the object from its first field, including the
      // __typename already consumed above.
      reader.rewind()
      val pageOnAccountFragment = AccountAdapter.fromJson(reader, customScalarAdapters)
      // The check runs after AccountAdapter has parsed, and missingField throws, so the
      // constructor only gets a non-null typename.
      if (typename == null) {
         missingField(reader, "__typename")
      }

      return NotificationPageShareFragment.Page(typename, pageOnAccountFragment)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationPageShareFragment.Page) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AccountAdapter.toJson(writer, customScalarAdapters, value.pageOnAccountFragment)
   }
}
