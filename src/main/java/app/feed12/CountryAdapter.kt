/*
 * Maps a one-key JSON object holding country to OnInvestSecurityETF and back, working inside an
 * object the caller has already opened.
 */
package app.feed12

import app.feed12.ArticleInvestShortFragment.OnInvestSecurityETF
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads the single required country field of ArticleInvestShortFragment.OnInvestSecurityETF.
 */
object CountryAdapter : Adapter<OnInvestSecurityETF> {
  private val RESPONSE_NAMES: List<String> = listOf("country")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnInvestSecurityETF {
    var country: String? = null
    // Any selectName result other than 0, the only index in RESPONSE_NAMES, ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> country = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // missingField throws, so a country that never matched stops parsing here instead of producing
    // an object with a null country.
    if (country == null) {
      missingField(reader, "country")
    }
    return OnInvestSecurityETF(
      country = country
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnInvestSecurityETF,
  ) {
    // Only this key is written, so nothing else from the original object is emitted.
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
