/*
 * Converts SponsorItemMonetizedQuery.SponsorItemMonetizedData, which holds one optional
 * "sponsor_item" object read and written through TypenameWrapperAdapter12 inside
 * Adapters.nullable. Because the property is nullable, resolve never calls missingField, and an
 * absent sponsor_item leaves sponsorItem null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SponsorItemMonetizedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [SponsorItemMonetizedQuery.SponsorItemMonetizedData]
 */
object SponsorItemAdapter : Resolver<SponsorItemMonetizedQuery.SponsorItemMonetizedData> {

    /**
     * The JSON key is "sponsor_item" in snake case while the Kotlin property is sponsorItem;
     * accept writes the same snake-case key back.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "sponsor_item",
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorItemMonetizedQuery.SponsorItemMonetizedData {
        var sponsorItem: SponsorItemMonetizedQuery.SponsorItem? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> sponsorItem = Adapters.nullable(Adapters.obj(TypenameWrapperAdapter12, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        return SponsorItemMonetizedQuery.SponsorItemMonetizedData(
            sponsorItem = sponsorItem
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorItemMonetizedQuery.SponsorItemMonetizedData) {
        writer.name("sponsor_item")
        Adapters.nullable(Adapters.obj(TypenameWrapperAdapter12, true)).accept(writer, customScalarAdapters, value.sponsorItem)
    }
}
