package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object InvestItemAdapter : Adapter<FeedQueryData.InvestItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.InvestItem {
    val __typename = reader.readTypename()

    // Only "FeedItemInvestSecurity" gets the security reader. Any other typename, unknown ones
    // included, goes to InvestOtherItemAdapter rather than failing.
    if (__typename == "FeedItemInvestSecurity") {
      return InvestSecurityItemAdapter.readFields(reader, customScalarAdapters, __typename)
    }

    return InvestOtherItemAdapter.readFields(reader, customScalarAdapters, __typename)
  }

  /**
   * Picks the writer by runtime class, matching the typename split in fromJson.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.InvestItem) {
    when(value) {
      is FeedQueryData.InvestSecurityItem -> InvestSecurityItemAdapter.write(writer, customScalarAdapters, value)
      is FeedQueryData.InvestOtherItem -> InvestOtherItemAdapter.writeFields(writer, customScalarAdapters, value)
    }
  }
}
