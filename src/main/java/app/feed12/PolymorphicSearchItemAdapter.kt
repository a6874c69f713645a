/*
 * Picks one of two adapters for SearchItemInvestSecurity by its exact __typename. fromJson reads
 * the typename first, sends the string "SearchItemInvestSecurity" to
 * SearchItemDefaultAdapter.read, and sends every other value to SearchItemInvestSecurityAdapter,
 * passing the typename along. toJson instead branches on the runtime class of the value.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object PolymorphicSearchItemAdapter : Adapter<SearchItemInvestSecurity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItemInvestSecurity {
    val typename = reader.readTypename()
    // The comparison is case-sensitive equality, so a typename such as "SearchItemInvestSecurityX"
    // takes the else branch.
    return if (typename == "SearchItemInvestSecurity") {
        SearchItemDefaultAdapter.read(reader, customScalarAdapters, typename)
    } else {
        SearchItemInvestSecurityAdapter.fromJson(reader, customScalarAdapters, typename)
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemInvestSecurity) {
    when (value) {
      is SearchItemInvestSecurityFragment -> SearchItemDefaultAdapter.write(writer, customScalarAdapters, value)
      is OtherSearchItemInvestSecurityFragment -> SearchItemInvestSecurityAdapter.toJson(writer, customScalarAdapters, value)
    }
  }
}
