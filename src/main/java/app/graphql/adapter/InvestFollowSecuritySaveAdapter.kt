/*
 * Converts the Data of InvestFollowSecuritySaveMutation to and from JSON. It maps the response key
 * invest_follow_security_save to the Kotlin property investFollowSecuritySave. The field is
 * nullable, and InvestSecurityAdapter4 handles the nested object, wrapped with obj() and
 * nullable().
 */
package app.graphql.adapter

import app.graphql3.InvestFollowSecuritySaveMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object InvestFollowSecuritySaveAdapter : Adapter<InvestFollowSecuritySaveMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestFollowSecuritySaveMutation.Data {
    var investFollowSecuritySave: InvestFollowSecuritySaveMutation.InvestFollowSecuritySave? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() passes a JSON null through as Kotlin null, so no missingField check follows.
        // A missing key also leaves the value null.
        0 -> investFollowSecuritySave = InvestSecurityAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return InvestFollowSecuritySaveMutation.Data(
        investFollowSecuritySave = investFollowSecuritySave
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestFollowSecuritySaveMutation.Data) {
    writer.name("invest_follow_security_save")
    // A null value is written as the key with a JSON null, not omitted.
    InvestSecurityAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.investFollowSecuritySave)
  }

  private val RESPONSE_NAMES = listOf("invest_follow_security_save")
}
