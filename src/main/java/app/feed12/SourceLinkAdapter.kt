/*
 * Converts AffiliateHotelSeeMoreFragment, a required source value and a required url string. Both
 * directions use AffiliateHotelSourceAdapter for source and StringAdapter for url.
 */
package app.feed12

import app.adapter2.AffiliateHotelSourceAdapter
import app.schema.AffiliateHotelSource
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object SourceLinkAdapter : Adapter<AffiliateHotelSeeMoreFragment> {
   /**
    * The when branches in fromJson depend on this order: index 0 is source and index 1 is url.
    */
   private val fieldNames: List<String> = listOf("source", "url")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AffiliateHotelSeeMoreFragment {
      var _source: AffiliateHotelSource? = null
      var _url: String? = null

      while(true) {
         val fieldName = reader.selectName(fieldNames)
         when (fieldName) {
            0 -> _source = AffiliateHotelSourceAdapter.fromJson(reader, customScalarAdapters)
            1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> {
               // Both checks run once selectName reports a name outside the list. missingField
               // throws, so a response lacking either key fails, and a repeated key keeps the last
               // value read.
               if (_source == null) {
                  missingField(reader, "source")
               }

               if (_url == null) {
                  missingField(reader, "url")
               }

               return AffiliateHotelSeeMoreFragment(_source, _url)
            }
         }
      }
   }

   /**
    * Fields are always written in the fixed order source then url, regardless of the order they
    * arrived in.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AffiliateHotelSeeMoreFragment) {
      writer.name("source")
      AffiliateHotelSourceAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
   }
}
