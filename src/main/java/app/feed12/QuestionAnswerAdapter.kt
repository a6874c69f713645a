/*
 * Converts the NotificationQuestionAnswer variant. fromJson reads __typename, rewinds, and hands
 * the whole object to QuestionAnswerFragmentAdapter. toJson writes __typename and then has that
 * same adapter write its fields into the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object QuestionAnswerAdapter : Adapter<NotificationItem.OnNotificationQuestionAnswer> {
   private val fieldNames: List<String> = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationItem.OnNotificationQuestionAnswer {
      var typename: String? = null

      // Only index 0 exists, so the loop stops at the first other name; a repeated __typename key
      // leaves the last value read.
      while (reader.selectName(fieldNames) == 0) {
         typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      val article = QuestionAnswerFragmentAdapter.fromJson(reader, customScalarAdapters)
      // The check comes after the fragment is parsed. missingField throws, so the constructor
      // below always receives a non-null typename.
      if (typename == null) {
         missingField(reader, "__typename")
      }

      return NotificationItem.OnNotificationQuestionAnswer(typename, article)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationItem.OnNotificationQuestionAnswer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      QuestionAnswerFragmentAdapter.toJson(writer, customScalarAdapters, value.notificationQuestionAnswerFragment)
   }
}
