/*
 * Handles the stock fragment's single optional number, previous_close, in both directions through
 * Adapters.NullableDoubleAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads an ArticleInvestFragment.OnFinancialsStock; previous_close is optional and stays null when absent or null.
 */
internal object PreviousCloseAdapter2 : Resolver<ArticleInvestFragment.OnFinancialsStock>
{
    private val RESPONSE_NAMES = listOf("previous_close")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleInvestFragment.OnFinancialsStock)
    {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleInvestFragment.OnFinancialsStock
    {
        var previous_close: Double? = null
        // Loops while the next name is previous_close, at index 0, and any other result ends
        // reading. If the key repeats, the last value wins: 10.5 followed by 11.0 gives 11.0.
        while (reader.selectName(RESPONSE_NAMES) == 0)
        {
            previous_close = Adapters.NullableDoubleAdapter.resolve(reader, customScalarAdapters)
        }

        return ArticleInvestFragment.OnFinancialsStock(previous_close)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleInvestFragment.OnFinancialsStock)
    {
        // The key is written even when the value is null, and NullableDoubleAdapter handles
        // writing the null itself.
        writer.name("previous_close")
        Adapters.NullableDoubleAdapter.accept(writer, customScalarAdapters, value.previous_close)
    }
} // object
