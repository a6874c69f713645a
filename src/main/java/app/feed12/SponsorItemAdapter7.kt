/*
 * Reads and writes the monetized sponsor item fragment. It holds __typename, a required
 * stat_target, two optional variants chosen by TypeConditions checks, and the house fragment,
 * which is always present. read scans the scalars first and only then runs the variant and house
 * reads, and write emits the same parts in the same order.
 */
package app.feed12

import app.feed.SponsorItem
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object SponsorItemAdapter7 {
    /**
     * Index 0 of this list is __typename and index 1 is stat_target; the when branches in read
     * rely on that order.
     */
    private val fieldNames = AbstractQueueBase.p("__typename", "stat_target")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): SponsorItemArticleHouseSponsorItemMonetizedFragment {
        var typeName = __typename
        var stat_target: String? = null
        while (true) {
            // Any match result other than 0 or 1 ends the scan and builds the result. A repeated
            // key overwrites its earlier value.
            when (reader.a1(fieldNames)) {
                0 -> typeName = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                1 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                else -> {
                    if (typeName == null) error("__typename was not found")
                    // The article and Google variants are read only when their TypeConditions
                    // check against the final typeName is true. Otherwise they stay null and the
                    // reader is not touched for them.
                    val onSponsorItemArticle = if (TypeConditions.b(TypeConditions.e("SponsorItemArticle"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        SponsorPurchaseArticleAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onSponsorItemGoogle = if (TypeConditions.b(TypeConditions.e("SponsorItemGoogle"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        StatTargetAdapter5.read(reader, customScalarAdapters)
                    } else null
                    // The house fragment has no type condition, so articleHouseFragment is set for
                    // every __typename.
                    reader.m()
                    val articleHouseFragment = ArticleWrapperAdapter6.read(reader, customScalarAdapters)
                    // stat_target is checked only after the variant and house reads have run, so a
                    // missing value is reported after those sub-reads.
                    if (stat_target == null) CoroutineFailures.fail(reader, "stat_target")
                    return SponsorItemArticleHouseSponsorItemMonetizedFragment(typeName, stat_target, onSponsorItemArticle, onSponsorItemGoogle, articleHouseFragment)
                }
            }
        }
    }

    /**
     * The scalars are always written first, and each variant is written only when non-null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorItemArticleHouseSponsorItemMonetizedFragment) {
        writer.p0("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.p0("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.statTarget)
        if (value.onSponsorItemArticle != null) {
            SponsorPurchaseArticleAdapter.toJson(writer, customScalarAdapters, value.onSponsorItemArticle)
        }
        if (value.onSponsorItemGoogle != null) {
            StatTargetAdapter5.toJson(writer, customScalarAdapters, value.onSponsorItemGoogle)
        }
        // The house fragment is written without a null check, matching read, which always fills
        // it.
        ArticleWrapperAdapter6.toJson(writer, customScalarAdapters, value.onSponsorItemArticleHouse)
    }
}
