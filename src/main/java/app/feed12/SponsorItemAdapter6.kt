/*
 * Reads and writes OtherSponsorItemMonetizedFragment, a sponsored item with a __typename, a
 * required stat_target and up to three type-dependent fragments. read starts from a typename the
 * caller supplies and takes __typename and stat_target from the object. Then, for each of
 * SponsorItemArticle, SponsorItemGoogle and SponsorItemArticleHouse that TypeConditions.matches
 * accepts, it rewinds and lets that fragment's adapter parse the same object. write reverses this,
 * appending only the fragments that are present.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorItemAdapter6 {
    /**
     * selectName returns 0 for __typename and 1 for stat_target.
     */
    private val RESPONSE_NAMES = listOf("__typename", "stat_target")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): OtherSponsorItemMonetizedFragment {
        // The caller's typename is the seed; a __typename field in the object overrides it.
        var typename: String? = typename
        var stat_target: String? = null
        var sponsorItemArticle: app.feed.SponsorItem.OnSponsorItemArticle? = null
        var sponsorItemGoogle: app.feed.SponsorItem.OnSponsorItemGoogle? = null
        var sponsorItemArticleHouse: app.feed.SponsorItem.OnSponsorItemArticleHouse? = null

        // The loop ends on any index besides 0 and 1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws IllegalStateException with this message if typename is null here.
        check(typename != null) {
            "__typename was not found"
        }

        // Each matching fragment reads its fields from the same object again
        if (TypeConditions.matches(TypeConditions.typeSet("SponsorItemArticle"), customScalarAdapters.adapters, typename, customScalarAdapters.variables, null)) {
            // Without this rewind, the fragment adapter would start where the name loop or the
            // previous fragment stopped.
            reader.rewind()
            sponsorItemArticle = SponsorPurchaseArticleAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(TypeConditions.typeSet("SponsorItemGoogle"), customScalarAdapters.adapters, typename, customScalarAdapters.variables, null)) {
            reader.rewind()
            // When the SponsorItemGoogle set matches, StatTargetAdapter5 parses the object and its
            // result lands in onSponsorItemGoogle.
            sponsorItemGoogle = StatTargetAdapter5.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(TypeConditions.typeSet("SponsorItemArticleHouse"), customScalarAdapters.adapters, typename, customScalarAdapters.variables, null)) {
            reader.rewind()
            // Example: if only the SponsorItemArticleHouse set matches, the result has
            // onSponsorItemArticleHouse set and the other two fragment fields null.
            sponsorItemArticleHouse = ArticleWrapperAdapter6.resolve(reader, customScalarAdapters)
        }

        // This check follows the fragment reads, so every matching fragment is parsed before an
        // absent stat_target is reported.
        if (stat_target == null) {
            CoroutineFailures.fail(reader, "stat_target")
        }
        return OtherSponsorItemMonetizedFragment(
            __typename = typename,
            statTarget = stat_target,
            onSponsorItemArticle = sponsorItemArticle,
            onSponsorItemGoogle = sponsorItemGoogle,
            onSponsorItemArticleHouse = sponsorItemArticleHouse
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OtherSponsorItemMonetizedFragment
    ) {
        // Only the two scalar fields get explicit names; the fragments add their own fields into
        // the same object.
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.statTarget)
        // A fragment is written only when non-null. For a value built by read, that means its type
        // condition matched.
        if (value.onSponsorItemArticle != null) {
            SponsorPurchaseArticleAdapter.toJson(writer, customScalarAdapters, value.onSponsorItemArticle)
        }
        if (value.onSponsorItemGoogle != null) {
            StatTargetAdapter5.toJson(writer, customScalarAdapters, value.onSponsorItemGoogle)
        }
        if (value.onSponsorItemArticleHouse != null) {
            ArticleWrapperAdapter6.toJson(writer, customScalarAdapters, value.onSponsorItemArticleHouse)
        }
    }
}
