/*
 * Converts Activity2.OnActivityReview, whose only field is an optional review. Both directions go
 * through LocationSummaryAdapter, wrapped with obj(true) and nullable().
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ReviewDataAdapter2 : Adapter<Activity2.OnActivityReview> {
   private val fieldNames: List<String> = listOf("review")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.OnActivityReview {
      var review: Activity2.Review? = null

      // If the review key is absent, review stays null and no error is raised, since this field
      // has no required-field check.
      while (reader.selectName(fieldNames) == 0) {
         // nullable() maps a JSON null to null. obj(true) buffers the nested object so that
         // LocationSummaryAdapter can work on it as a whole.
         review = LocationSummaryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }

      return Activity2.OnActivityReview(review)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.OnActivityReview) {
      writer.name("review")
      LocationSummaryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.review)
   }
}
