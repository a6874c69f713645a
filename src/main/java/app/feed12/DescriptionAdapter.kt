/*
 * Converts the one-field ReviewArticle object of SponsorPurchaseDetailFragment to and from JSON.
 * fromJson collects the "description" value into a local and builds the object once the name loop
 * ends, and toJson uses the same key.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter : Adapter<SponsorPurchaseDetailFragment.ReviewArticle> {
  /**
   * Position 0 in this list is the index that fromJson's when branch matches. A new name here
   * needs a branch with the next index.
   */
  private val RESPONSE_NAMES = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseDetailFragment.ReviewArticle {
    // This stays null when the key never appears, so an object without "description" still yields
    // a ReviewArticle.
    var description: String? = null

    while (true) {
      // The loop exits on the first result other than 0. A key seen twice keeps its last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SponsorPurchaseDetailFragment.ReviewArticle(
      description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseDetailFragment.ReviewArticle) {
    writer.p0("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
