/*
 * Reads and writes the HasInvestSecurity union, imported as InvestItem, by dispatching on
 * __typename. "FeedItemInvestSecurity" is read by SponsorTypenameAdapter and any other name by
 * InvestSecurityItemAdapter. toJson chooses the helper from the runtime class:
 * FeedItemInvestSecurityData goes to SponsorTypenameAdapter and OtherData goes to
 * InvestSecurityItemAdapter.
 */
package app.feed12

import app.feed12.FeedQueryData.HasInvestSecurity as InvestItem
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object InvestItemAdapter : Adapter<InvestItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestItem {
    val __typename = reader.readTypename()

    if (__typename == "FeedItemInvestSecurity") {
      return SponsorTypenameAdapter.read(reader, customScalarAdapters, __typename)
    }

    // Unmatched names fall back here, and the name read is passed on to the helper.
    return InvestSecurityItemAdapter.fromJson(reader, customScalarAdapters, __typename)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestItem) {
    when(value) {
      is FeedQueryData.FeedItemInvestSecurityData -> SponsorTypenameAdapter.write(writer, customScalarAdapters, value)
      is FeedQueryData.OtherData -> InvestSecurityItemAdapter.toJson(writer, customScalarAdapters, value)
    }
  }
}
