/*
 * Chooses how to read or write a SponsorItem from its concrete kind. resolve switches on the
 * typename the reader reports, and write switches on the Kotlin class of the value.
 */
package app.feed12

import app.feed.SponsorItem
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter
import r4.readTypename

object SponsorItemAdapter3 : Resolver<SponsorItem> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorItem {
        // Three typenames have their own adapters, and every other name falls through to
        // SponsorItemAdapter6. The typename read here is passed along to whichever adapter is
        // chosen.
        return when (val type = reader.readTypename()) {
            "SponsorItemGoogle" -> SponsorItemAdapter2.readFields(reader, customScalarAdapters, type)
            "SponsorItemArticle" -> SponsorItemAdapter.read(reader, customScalarAdapters, type)
            "SponsorItemArticleHouse" -> SponsorItemAdapter7.read(reader, customScalarAdapters, type)
            else -> SponsorItemAdapter6.read(reader, customScalarAdapters, type)
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorItem) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorItem) {
        // Each branch picks one monetized fragment class. Because there is no else branch, a value
        // of none of the four classes writes nothing.
        when (value) {
            is SponsorItemArticleSponsorItemMonetizedFragment -> SponsorItemAdapter.write(writer, customScalarAdapters, value)
            is SponsorItemArticleHouseSponsorItemMonetizedFragment -> SponsorItemAdapter7.write(writer, customScalarAdapters, value)
            is SponsorItemGoogleMonetizedFragment -> SponsorItemAdapter2.writeFields(writer, customScalarAdapters, value)
            is OtherSponsorItemMonetizedFragment -> SponsorItemAdapter6.write(writer, customScalarAdapters, value)
        }
    }
}
