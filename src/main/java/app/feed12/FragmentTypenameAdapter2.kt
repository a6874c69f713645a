/*
 * Reads and writes SponsorItem.Sponsor_purchase, an object whose __typename sits beside the fields
 * of a fragment handled by SponsorCardAdapter. Reading scans the object once for __typename,
 * rewinds, and then lets SponsorCardAdapter read the same object again from its start. Writing
 * emits __typename and then the fragment's fields into one flat object.
 */
package app.feed12

import app.feed.SponsorItem
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FragmentTypenameAdapter2 : Resolver<SponsorItem.Sponsor_purchase> {

    private val TYPENAME_NAMES =
        listOf("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorItem.Sponsor_purchase,
    ) {
        writeFragment(writer, customScalarAdapters, value)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SponsorItem.Sponsor_purchase {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(TYPENAME_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind, the fragment reader would start where the name scan stopped and
        // would see none of the object's fields.
        reader.rewind()
        val sponsorPurchaseFeedCtaFragment = SponsorCardAdapter.resolve(reader, customScalarAdapters)

        // This check runs only after the fragment has been parsed, so the fragment is read even
        // when __typename is absent.
        if (__typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        return SponsorItem.Sponsor_purchase(__typename, sponsorPurchaseFeedCtaFragment)
    }

    fun writeFragment(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorItem.Sponsor_purchase,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        SponsorCardAdapter.writeSponsorCard(writer, customScalarAdapters, value.sponsorPurchaseFeedCtaFragment)
    }
}
