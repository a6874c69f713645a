/*
 * Chooses, by __typename, which adapter reads or writes a sponsor inside a sponsor purchase
 * detail, so both directions route a given variant through the same adapter. resolve obtains the
 * typename with readTypename and passes it on to the chosen adapter. write picks the adapter from
 * the Kotlin type of the value instead.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

/** Dispatches polymorphic [SponsorPurchaseDetailFragment.Sponsor] values by their `__typename`. */
object SponsorItemAdapter5 : Resolver<SponsorPurchaseDetailFragment.Sponsor> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseDetailFragment.Sponsor {
        val typename = reader.readTypename()
        // Exact string comparisons decide the adapter. SponsorArticle goes to SponsorPageAdapter
        // and SponsorPage goes to SponsorSlotAdapter. Every other typename, including one not
        // listed here, falls through to SponsorCampaignAdapter.
        if (typename == "SponsorArticle") {
            return SponsorPageAdapter.fromJson(reader, customScalarAdapters, typename)
        }
        if (typename == "SponsorPage") {
            return SponsorSlotAdapter.fromJson(reader, customScalarAdapters, typename)
        }
        return SponsorCampaignAdapter.resolve(reader, customScalarAdapters, typename)
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorPurchaseDetailFragment.Sponsor,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorPurchaseDetailFragment.Sponsor,
    ) {
        // Pairs each subtype with the adapter that resolve uses for its typename:
        // SponsorArticleSponsor with SponsorPageAdapter, SponsorPageSponsor with
        // SponsorSlotAdapter, and OtherSponsor with SponsorCampaignAdapter.
        when (value) {
            is SponsorPurchaseDetailFragment.SponsorArticleSponsor -> {
                SponsorPageAdapter.toJson(writer, customScalarAdapters, value)
            }
            is SponsorPurchaseDetailFragment.SponsorPageSponsor -> {
                SponsorSlotAdapter.toJson(writer, customScalarAdapters, value)
            }
            is SponsorPurchaseDetailFragment.OtherSponsor -> {
                SponsorCampaignAdapter.accept(writer, customScalarAdapters, value)
            }
        }
    }
}
