/*
 * Converts ArticleStatsFragment.Invest to and from JSON, where __typename and the fields of
 * articleInvestShortFragment share one object. Reading goes through resolve alone. Writing goes
 * from accept to writeWrapper, which writes __typename and then lets InvestAdapter.toJson add its
 * fields to the same object, so the output has the flat shape resolve expects.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads an ArticleStatsFragment.Invest in two passes over the same object: one for __typename, one for the invest
 * fragment.
 */
object TypenameWrapperAdapter19 : Resolver<ArticleStatsFragment.Invest> {
    /**
     * Only __typename is picked out by the loop; every other field is left to InvestAdapter after
     * the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Invest {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Returns to the object's start so InvestAdapter reads from the first field rather than
        // where the loop stopped.
        reader.rewind()
        val articleInvestShortFragment = InvestAdapter.resolve(reader, customScalarAdapters)

        // __typename is checked only after InvestAdapter has read the object, so a missing
        // __typename is reported after that read.
        return ArticleStatsFragment.Invest(
            __typename = __typename ?: CoroutineFailures.fail(reader, RESPONSE_NAMES[0]),
            articleInvestShortFragment = articleInvestShortFragment
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleStatsFragment.Invest,
    ) {
        writeWrapper(writer, customScalarAdapters, value)
    }

    fun writeWrapper(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleStatsFragment.Invest,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        InvestAdapter.toJson(writer, customScalarAdapters, value.articleInvestShortFragment)
    }
}
