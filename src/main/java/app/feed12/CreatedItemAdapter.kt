/*
 * Converts a SponsorPurchaseFeedCtaFragment.Article to and from JSON. The object has two fields:
 * id and a nested creator. resolve collects both by name in whatever order they arrive and then
 * checks that neither is missing. accept passes the value to writeValue, which writes the fields
 * in a fixed order. creator goes through ResultAdapter wrapped by Adapters.obj with the same flag
 * in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreatedItemAdapter : Resolver<SponsorPurchaseFeedCtaFragment.Article> {
    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * resolve: 0 is id and 1 is creator.
     */
    private val RESPONSE_NAMES = listOf("id", "creator")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorPurchaseFeedCtaFragment.Article
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseFeedCtaFragment.Article {
        var id: String? = null
        var creator: SponsorPurchaseFeedCtaFragment.Creator2? = null
        // Keys may come in any order. Any index other than 0 or 1 ends the loop, and a key seen
        // twice keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> creator = Adapters.obj(ResultAdapter, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run after the loop because either key may come last. Each absent field is
        // passed by name to CoroutineFailures.fail.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (creator == null) {
            CoroutineFailures.fail(reader, "creator")
        }
        return SponsorPurchaseFeedCtaFragment.Article(
            id = id,
            creator = creator
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorPurchaseFeedCtaFragment.Article
    ) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("creator")
        // This is the same Adapters.obj(ResultAdapter, true) wrapper that resolve reads with, so
        // creator is written in the shape it is read in.
        Adapters.obj(ResultAdapter, true).accept(writer, customScalarAdapters, value.creator)
    }
}
