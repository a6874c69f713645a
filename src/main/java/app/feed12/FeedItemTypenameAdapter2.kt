/*
 * Decodes and encodes a SponsorPurchaseFullFragment, made of __typename and two fragments that are
 * always present. resolve reads __typename, then rewinds and passes the same object to
 * CampaignAdapter2 and to StatSponsorAdapter in turn. accept writes __typename and lets both
 * fragment adapters append their fields to the same open object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

object FeedItemTypenameAdapter2 : Resolver<SponsorPurchaseFullFragment> {
    private val responseNames = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseFullFragment {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The rewind is needed because the loop above has already consumed fields, and each
        // fragment adapter reads the object from its start. The second rewind undoes whatever the
        // first adapter read.
        reader.rewind()
        val sponsorPurchaseDetailFragment = CampaignAdapter2.resolve(reader, customScalarAdapters)

        reader.rewind()
        val sponsorPurchaseStatSponsorFragment = StatSponsorAdapter.resolve(reader, customScalarAdapters)

        return SponsorPurchaseFullFragment(
                typename ?: CoroutineFailures.fail(reader, "__typename"),
                sponsorPurchaseDetailFragment,
                sponsorPurchaseStatSponsorFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: SponsorPurchaseFullFragment
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        CampaignAdapter2.accept(writer, customScalarAdapters, value.sponsorPurchaseDetailFragment)
        StatSponsorAdapter.accept(writer, customScalarAdapters, value.sponsorPurchaseStatSponsorFragment)
    }
}
