/*
 * Converts the invest security object returned by the follow-security mutation: a __typename field
 * plus fragment fields that InvestSecurityAdapter22 reads from the same JSON object. fromJson
 * scans once for __typename, rewinds, and hands the whole object to the fragment adapter. toJson
 * writes __typename, then lets the fragment adapter add its fields with no enclosing name.
 */
package app.graphql.adapter

import app.feed12.InvestSecurityAdapter22
import app.graphql3.InvestFollowSecuritySaveMutation
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameNodeAdapter10 : Adapter<InvestFollowSecuritySaveMutation.InvestSecurity> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestFollowSecuritySaveMutation.InvestSecurity {
    var typename0: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename0 = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object
    reader.rewind()
    val investSecurityFragment = InvestSecurityAdapter22.fromJson(reader, customScalarAdapters)
    // The typename check comes after the fragment parse, so a missing __typename is reported only
    // once InvestSecurityAdapter22 has read the object.
    val typename = typename0 ?: missingField(reader, "__typename")
    return InvestFollowSecuritySaveMutation.InvestSecurity(
        __typename = typename,
        investSecurityFragment = investSecurityFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestFollowSecuritySaveMutation.InvestSecurity
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    InvestSecurityAdapter22.toJson(writer, customScalarAdapters, value.investSecurityFragment)
  }
}
