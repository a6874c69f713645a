package app.feed12

import app.coroutine.context.Adapters
import app.feed.SponsorItem
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * not a Resolver. read needs a __typename from the caller and builds a SponsorItemArticleSponsorItemMonetizedFragment
 * from one JSON object.
 */
object SponsorItemAdapter {
    private val RESPONSE_NAMES = listOf("__typename", "stat_target")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): SponsorItemArticleSponsorItemMonetizedFragment {
        var `stat_target`: String? = null
        // starts from the caller's __typename; a "__typename" field in the stream replaces it.
        var `__typename2` = __typename

        var sponsorItemArticle: SponsorItem.OnSponsorItemArticle? = null
        var sponsorItemGoogle: SponsorItem.OnSponsorItemGoogle? = null
        var sponsorItemArticleHouse: SponsorItem.OnSponsorItemArticleHouse? = null
        while (true) {
            // 0 replaces the __typename, 1 sets stat_target; any other result ends the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> `__typename2` = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> `stat_target` = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        if (`__typename2` == null) error("__typename was not found")

        // the scan consumed the object, so each fragment read is preceded by a rewind to start
        // from the beginning.
        reader.rewind()
        // the article fragment is read for every __typename, unlike the two fragments below.
        sponsorItemArticle = SponsorPurchaseArticleAdapter.resolve(reader, customScalarAdapters)

        // the Google fragment is read only when the __typename meets the "SponsorItemGoogle" type
        // condition; otherwise it stays null.
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("SponsorItemGoogle"), customScalarAdapters.falseVariables, `__typename2`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            sponsorItemGoogle = StatTargetAdapter5.resolve(reader, customScalarAdapters)
        }

        // same rule for "SponsorItemArticleHouse". The two conditions are checked independently,
        // so both fragments can be set.
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("SponsorItemArticleHouse"), customScalarAdapters.falseVariables, `__typename2`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            sponsorItemArticleHouse = ArticleWrapperAdapter6.resolve(reader, customScalarAdapters)
        }

        // stat_target is checked only after every fragment is parsed, so fragment failures are
        // raised first.
        if (`stat_target` == null) CoroutineFailures.missingField(reader, "stat_target")

        return SponsorItemArticleSponsorItemMonetizedFragment(
            __typename = `__typename2`,
            statTarget = `stat_target`,
            onSponsorItemArticle = sponsorItemArticle,
            onSponsorItemGoogle = sponsorItemGoogle,
            onSponsorItemArticleHouse = sponsorItemArticleHouse
        )
    }

    /**
     * base fields and the article fragment are always written; the optional fragments only when
     * non-null, matching what read may leave unset.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorItemArticleSponsorItemMonetizedFragment) {
        (writer.name("__typename"))
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        (writer.name("stat_target"))
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.statTarget)
        SponsorPurchaseArticleAdapter.toJson(writer, customScalarAdapters, value.onSponsorItemArticle)
        if (value.onSponsorItemGoogle != null) {
            StatTargetAdapter5.toJson(writer, customScalarAdapters, value.onSponsorItemGoogle)
        }
        if (value.onSponsorItemArticleHouse != null) {
            ArticleWrapperAdapter6.toJson(writer, customScalarAdapters, value.onSponsorItemArticleHouse)
        }
    }
}
