/*
 * Converts a business profile object between JSON fields and Profile2, with a nested address
 * object and two nullable strings. Neither method opens or closes the object itself, so the caller
 * must already be inside it when reading and must wrap the written fields when writing.
 */
package app.feed12

import app.feed12.BusinessProfileFragment.BusinessAddress
import app.feed12.BusinessProfileFragment.Profile2
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CompanyDetailsAdapter : Adapter<Profile2> {
  /**
   * selectName returns a position in this list, so 0 is business_address, 1 tax and 2
   * name_registered; reordering it without changing the when branches would put values into the
   * wrong fields.
   */
  private val NAMES: List<String> = listOf("business_address", "tax", "name_registered")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile2 {
    var businessAddress: BusinessAddress? = null
    var tax: String? = null
    var nameRegistered: String? = null
    // Any result other than 0 to 2 ends the loop, and a key that never matched leaves its variable
    // null, so an absent field yields null rather than an error.
    while (true) {
      when (reader.selectName(NAMES)) {
        // obj() reads the nested address object, and nullable() lets a JSON null come back as
        // null.
        0 -> businessAddress = AddressAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        1 -> tax = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> nameRegistered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Profile2(
      businessAddress = businessAddress,
      tax = tax,
      nameRegistered = nameRegistered,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Profile2,
  ) {
    // All three keys are written every time, nulls included, in the same order as NAMES.
    writer.name("business_address")
    AddressAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.businessAddress)
    writer.name("tax")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.tax)
    writer.name("name_registered")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameRegistered)
  }
}
