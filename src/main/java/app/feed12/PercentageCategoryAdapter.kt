/*
 * Decodes and encodes ArticleCategoryRankFragment, a record with an id, a category object and a
 * percent number. resolve collects the three keys in whatever order they arrive, hands the
 * category object to IdIconNameAdapter, then builds the record. accept writes them back in the
 * fixed order id, category, percent.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PercentageCategoryAdapter : Resolver<ArticleCategoryRankFragment> {
    private val RESPONSE_NAMES = AbstractQueueBase.listOf("id", "category", "percent")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCategoryRankFragment {
        var id: String? = null
        var category: ArticleCategoryRankFragment.Category? = null
        // Held as a nullable Double so that an absent key can be told apart from a real 0.0.
        var percent: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> category = Adapters.obj(IdIconNameAdapter).resolve(reader, customScalarAdapters)
                2 -> percent = Adapters.DoubleAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required. The first one still null, checked in the order id,
        // category, percent, is passed to CoroutineFailures.fail, which ends construction.
        return ArticleCategoryRankFragment(
                id = id ?: CoroutineFailures.fail(reader, "id"),
                category = category ?: CoroutineFailures.fail(reader, "category"),
                percent = percent ?: CoroutineFailures.fail(reader, "percent")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCategoryRankFragment) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("category")
        Adapters.obj(IdIconNameAdapter).accept(writer, customScalarAdapters, value.category)
        writer.name("percent")
        Adapters.DoubleAdapter.accept(writer, customScalarAdapters, value.percent)
    }
}
