/*
 * Converts the Data of InvestSecurityPageArticlesQuery to and from JSON. Its one field,
 * invest_security, may be null, and PageRefAdapter handles the contents of its object.
 */
package app.graphql.adapter

import app.graphql3.InvestSecurityPageArticlesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object InvestSecurityAdapter3 : Adapter<InvestSecurityPageArticlesQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestSecurityPageArticlesQuery.Data {
    var investSecurity: InvestSecurityPageArticlesQuery.Invest_security? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and an absent key both yield invest_security = null, since nothing checks
        // for a missing field.
        0 -> investSecurity = PageRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return InvestSecurityPageArticlesQuery.Data(
        invest_security = investSecurity
    )
  }

  /**
   * The key is always written, with a JSON null when the property is null, so a round trip keeps
   * the field present.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityPageArticlesQuery.Data) {
    writer.name("invest_security")
    PageRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.invest_security)
  }

  private val RESPONSE_NAMES = listOf("invest_security")
}
