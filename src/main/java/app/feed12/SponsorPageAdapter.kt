package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures.checkFieldIsNonNull
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions.doesFragmentMatch
import app.coroutine.context.TypeConditions.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.SponsorFormat
import app.schema.SponsorStatus
import app.adapter2.ChannelEnumAdapter
import app.adapter2.MediaIdAdapter
import app.adapter2.TypeIdAdapter

/**
 * Reads and writes SponsorPurchaseDetailFragment.SponsorArticleSponsor: five own fields plus two fragment parts taken from the
 * same JSON object.
 */
object SponsorPageAdapter {
    private val RESPONSE_NAMES = listOf("__typename", "id", "status", "slots", "format")

    /**
     * __typename starts from typenameFromObject, so a __typename the caller already read still
     * counts; a later "__typename" key in the object replaces it.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typenameFromObject: String): SponsorPurchaseDetailFragment.SponsorArticleSponsor {
        var __typename : kotlin.String? = typenameFromObject
        var id : kotlin.String? = null
        var status : SponsorStatus? = null
        var slots : List<app.schema.SponsorSlot>? = null
        var format : SponsorFormat? = null
        var onSponsorArticle : SponsorPurchaseDetailFragment.OnSponsorArticle? = null
        var onSponsorPage : SponsorPurchaseDetailFragment.OnSponsorPage? = null
        // Each match is handled by its index in RESPONSE_NAMES; any other result from selectName
        // ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                2 -> status = MediaIdAdapter.resolve(reader, customScalarAdapters)
                3 -> slots = Adapters.list(TypeIdAdapter).resolve(reader, customScalarAdapters)
                4 -> format = ChannelEnumAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Runs before the rewind, so a missing __typename throws before any fragment parsing
        // starts.
        check(__typename != null) {
            "__typename was not found"
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()
        // The article fragment is always parsed, whatever the __typename is.
        onSponsorArticle = ReviewArticleAdapter.resolve(reader, customScalarAdapters)
        // The page fragment is parsed only when the __typename matches the "SponsorPage" condition;
        // otherwise onSponsorPage stays null.
        if (doesFragmentMatch(possibleTypes("SponsorPage"), customScalarAdapters.conditionVariables, __typename, customScalarAdapters.deferredFragments, null)) {
            reader.rewind()
            onSponsorPage = ReviewPageAdapter.resolve(reader, customScalarAdapters)
        }

        // Only required fields left unset reach checkFieldIsNonNull. The checks run after both
        // fragment passes.
        if (id == null) { checkFieldIsNonNull(reader, "id") }
        if (status == null) { checkFieldIsNonNull(reader, "status") }
        if (slots == null) { checkFieldIsNonNull(reader, "slots") }
        if (format == null) { checkFieldIsNonNull(reader, "format") }
        return SponsorPurchaseDetailFragment.SponsorArticleSponsor(__typename, id, status, slots, format, onSponsorArticle, onSponsorPage)
    }

    /**
     * Writes names and values only, with no object start or end, so the caller must open the
     * object. The fragment fields land in that same object.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseDetailFragment.SponsorArticleSponsor) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("status")
        MediaIdAdapter.accept(writer, customScalarAdapters, value.status)
        writer.name("slots")
        Adapters.list(TypeIdAdapter).accept(writer, customScalarAdapters, value.slots)
        writer.name("format")
        ChannelEnumAdapter.accept(writer, customScalarAdapters, value.format)
        ReviewArticleAdapter.accept(writer, customScalarAdapters, value.onSponsorArticle)
        // A null onSponsorPage means the page fragment did not match on read, so nothing is
        // written for it.
        if (value.onSponsorPage != null) {
            ReviewPageAdapter.accept(writer, customScalarAdapters, value.onSponsorPage)
        }

    }
}
