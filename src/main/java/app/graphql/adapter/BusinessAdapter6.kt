/*
 * Handles `SponsorPurchaseQuery.Sponsor_purchase`, whose JSON object carries `__typename`, a
 * `business` object and, at the same level, the fields of a sponsor purchase fragment. `resolve`
 * makes two passes over one object. The first picks out `__typename` and `business`. After
 * rewinding, `FeedItemTypenameAdapter2` reads the object again to build the fragment. `write`
 * mirrors this: it emits the two named fields, then lets `FeedItemTypenameAdapter2` append the
 * fragment's fields into the same open object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FeedItemTypenameAdapter2
import app.feed12.SponsorPurchaseFullFragment
import app.graphql3.SponsorPurchaseQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BusinessAdapter6 : Resolver<SponsorPurchaseQuery.Sponsor_purchase> {
    private val responseNames = listOf("__typename", "business")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseQuery.Sponsor_purchase) {
        write(writer, customScalarAdapters, value as SponsorPurchaseQuery.Sponsor_purchase);
    }
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseQuery.Sponsor_purchase {
        var typename: String? = null
        var business: SponsorPurchaseQuery.Business? = null
        // The first pass ignores every fragment field, since `responseNames` has only two entries.
        // Those keys are passed over by `selectName` and picked up later by the fragment adapter.
        loop@while (true) {
            when (reader.selectName(responseNames)) {
                // `__typename` is read with the non-null string adapter. Whether the key was
                // present at all is checked only when the result is constructed.
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> business = Adapters.obj(
                    TypenamedValueAdapter2, true
                ).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // the fragment fields are read from the same object again
        reader.rewind()
        // This must come after the loop and rewind, because FeedItemTypenameAdapter2 reads from
        // the same reader.
        val sponsorPurchaseFullFragment: SponsorPurchaseFullFragment = FeedItemTypenameAdapter2.resolve(reader, customScalarAdapters)
        // The missing-field checks run after the fragment has been read. So a missing `__typename`
        // or `business` is only noticed once the second pass has finished.
        return SponsorPurchaseQuery.Sponsor_purchase(
            __typename = typename ?: CoroutineFailures(reader, "__typename"),
            business = business ?: CoroutineFailures(reader, "business"),
            sponsorPurchaseFullFragment = sponsorPurchaseFullFragment
        )
    }
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseQuery.Sponsor_purchase) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("business")
        Adapters.obj(
            TypenamedValueAdapter2, true
        ).accept(writer, customScalarAdapters, value.business)
        // The fragment has no key of its own. Its fields are written straight into this object
        // after `business`.
        FeedItemTypenameAdapter2.toJson(writer, customScalarAdapters, value.sponsorPurchaseFullFragment)

    }
}
