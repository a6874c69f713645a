/*
 * Converts a voucher-suggestion feed item between JSON and FeedQueryData.OnFeedItemVoucherSuggest.
 * It covers a required see_more flag and a required list of vouchers whose entries may each be
 * null. Each entry is delegated to VoucherNodeAdapter, wrapped so that the list must be present
 * but any element may be JSON null.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SeeMoreVouchersAdapter : Adapter<FeedQueryData.OnFeedItemVoucherSuggest> {
  /**
   * Order matters: selectName returns the index in this list, and the branches below rely on it,
   * with 0 for see_more and 1 for vouchers.
   */
  private val SELECTION_NAMES = listOf("see_more", "vouchers")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FeedQueryData.OnFeedItemVoucherSuggest {
    var seeMore = null as Boolean?
    var vouchers = null as List<FeedQueryData.Voucher?>?
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> seeMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> vouchers = VoucherNodeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If either field is absent from the object, missingField fails the whole parse; no partial
    // result is built.
    return FeedQueryData.OnFeedItemVoucherSuggest(
      seeMore ?: missingField(reader, "see_more"),
      vouchers ?: missingField(reader, "vouchers")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.OnFeedItemVoucherSuggest
  ) {
    writer.name("see_more")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.see_more)

    writer.name("vouchers")
    VoucherNodeAdapter.obj().nullable().list()
        .toJson(writer, customScalarAdapters, value.vouchers)
  }
}
