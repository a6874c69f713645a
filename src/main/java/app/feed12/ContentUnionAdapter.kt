/*
 * Converts the Sponsor1 union of SponsorPurchaseFeedCtaFragment to and from JSON by handing each
 * value to one of two per-form adapters, TypedIdAdapter2 or SponsorAdapter2. Reading takes the
 * typename first, then passes it to the chosen adapter along with the same reader.
 */
package app.feed12

import app.feed12.SponsorPurchaseFeedCtaFragment.OtherSponsor
import app.feed12.SponsorPurchaseFeedCtaFragment.SponsorArticleSponsor
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

/**
 * Picks the SponsorPurchaseFeedCtaFragment.Sponsor1 form by typename when reading, and by the value's class when writing.
 */
object ContentUnionAdapter : Adapter<SponsorPurchaseFeedCtaFragment.Sponsor1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseFeedCtaFragment.Sponsor1 {
        // Only "SponsorArticle" selects TypedIdAdapter2. Every other typename, including unknown
        // ones, is read by SponsorAdapter2.
        return when (val __typename = reader.readTypename()) {
            "SponsorArticle" -> TypedIdAdapter2.fromJson(reader, customScalarAdapters, __typename)
            else -> SponsorAdapter2.fromJson(reader, customScalarAdapters, __typename)
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseFeedCtaFragment.Sponsor1) {
        // Mirrors fromJson: a SponsorArticleSponsor goes back through TypedIdAdapter2, the same
        // adapter that reads it.
        when (value) {
            is SponsorArticleSponsor -> TypedIdAdapter2.toJson(writer, customScalarAdapters, value)
            is OtherSponsor -> SponsorAdapter2.toJson(writer, customScalarAdapters, value)
        }
    }
}
