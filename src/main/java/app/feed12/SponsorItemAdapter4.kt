/*
 * Chooses the concrete ReviewedSponsorFragment.Sponsor adapter by type. resolve switches on the
 * __typename string read up front, and write switches on the Kotlin class of the value.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object SponsorItemAdapter4 : Resolver<ReviewedSponsorFragment.Sponsor> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewedSponsorFragment.Sponsor {
    val typename = reader.readTypename()
    // Only SponsorArticle and SponsorPage get dedicated adapters. Any other typename, say
    // SponsorVideo, falls to SponsorFeedItemAdapter, and each adapter receives the typename that
    // was read.
    return when (typename) {
      "SponsorArticle" -> SponsorAdapter.read(reader, customScalarAdapters, typename)
      "SponsorPage" -> ArticleItemAdapter.read(reader, customScalarAdapters, typename)
      else -> SponsorFeedItemAdapter.fromJson(reader, customScalarAdapters, typename)
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewedSponsorFragment.Sponsor) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewedSponsorFragment.Sponsor) {
    // Each class maps back to the same adapter that its typename selects in resolve.
    when (value) {
      is ReviewedSponsorFragment.SponsorArticleSponsor -> SponsorAdapter.write(writer, customScalarAdapters, value)
      is ReviewedSponsorFragment.SponsorPageSponsor -> ArticleItemAdapter.write(writer, customScalarAdapters, value)
      is ReviewedSponsorFragment.OtherSponsor -> SponsorFeedItemAdapter.toJson(writer, customScalarAdapters, value)
    }
  }
}
