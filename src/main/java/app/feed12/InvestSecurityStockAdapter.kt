/*
 * Reads and writes an ETF security fragment from and to JSON. fromJson first scans the object's
 * own fields by their position in RESPONSE_NAMES. It then rewinds the reader to parse the embedded
 * quote fragment, and rewinds once more for the stock part if the typename passes the
 * InvestSecurityStock type condition. The required fields are checked only after both fragments
 * are read. toJson writes the same fields in the same order, then adds the fragment fields to the
 * same object.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.TypeConditions
import app.coroutine.context.nullable
import app.schema.DateType
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InvestSecurityStockAdapter {
    fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
    ): InvestSecurityEtfFragment {
        // Starts as the caller's typename and is replaced if the object has its own __typename
        // field.
        var __typename: String? = typename

        var id: String? = null
        var statTarget: String? = null
        var unlockExpire: Calendar? = null
        var symbol: String? = null
        var name: String? = null
        var financialsUpdatedTime: Calendar? = null

        // selectName gives the index of the next key in RESPONSE_NAMES, so "symbol" maps to branch
        // 4. The first result outside 0..6 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                2 -> statTarget = StringAdapter.resolve(reader, customScalarAdapters)
                // The nullable wrapper lets a JSON null through for this optional date. The
                // required date at branch 6 is read without it.
                3 -> unlockExpire = nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader, customScalarAdapters)
                4 -> symbol = StringAdapter.resolve(reader, customScalarAdapters)
                5 -> name = StringAdapter.resolve(reader, customScalarAdapters)
                6 -> financialsUpdatedTime = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The fragment fields are read again from the start of the same object.
        reader.rewind()
        val quoteFragment = QuoteAdapter.fromJson(reader, customScalarAdapters)

        var onInvestSecurityStock: InvestSecuritySearchFragment.OnInvestSecurityStock? = null
        if (TypeConditions.matches(TypeConditions.possibleTypes("InvestSecurityStock"),
                customScalarAdapters.contextStatus, __typename, customScalarAdapters.contextStatusKey, null)
        ) {
            // QuoteAdapter has already consumed the object, so the reader must be reset before the
            // stock-specific fields can be read.
            reader.rewind()
            onInvestSecurityStock = QuoteAdapter2.fromJson(reader, customScalarAdapters)
        }

        // These checks run after all parsing, so each missing required field is reported under its
        // JSON name rather than its Kotlin name.
        if (id == null) CoroutineFailures.fail(reader, "id")
        if (statTarget == null) CoroutineFailures.fail(reader, "stat_target")
        if (symbol == null) CoroutineFailures.fail(reader, "symbol")
        if (name == null) CoroutineFailures.fail(reader, "name")
        if (financialsUpdatedTime == null) CoroutineFailures.fail(reader, "financials_updated_time")

        return InvestSecurityEtfFragment(
            typeName = __typename,
            entityId = id,
            statTarget = statTarget,
            unlockExpire = unlockExpire,
            symbol = symbol,
            displayName = name,
            financialsUpdatedTime = financialsUpdatedTime,
            onInvestSecurityEtf = quoteFragment,
            onInvestSecurityStock = onInvestSecurityStock
        )
    }

    /**
     * Writes field names and values only, with no begin or end of object, so the caller must have
     * the object open.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityEtfFragment) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.typeName)
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        StringAdapter.accept(writer, customScalarAdapters, value.statTarget)
        writer.name("unlock_expire")
        // The nullable wrapper writes an explicit null when unlockExpire is absent.
        nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer, customScalarAdapters, value.unlockExpire)
        writer.name("symbol")
        StringAdapter.accept(writer, customScalarAdapters, value.symbol)
        writer.name("name")
        StringAdapter.accept(writer, customScalarAdapters, value.name)
        writer.name("financials_updated_time")
        customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.financialsUpdatedTime)
        QuoteAdapter.toJson(writer, customScalarAdapters, value.onInvestSecurityEtf)
        // The stock fragment is written only when it was present, which matches fromJson reading
        // it only when the type condition passed.
        if (value.onInvestSecurityStock != null) {
            QuoteAdapter2.toJson(writer, customScalarAdapters, value.onInvestSecurityStock)
        }
    }

    /**
     * The order of this list defines the branch numbers in fromJson. Reordering it requires
     * renumbering those branches to match.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "stat_target",
        "unlock_expire",
        "symbol",
        "name",
        "financials_updated_time"
    )
}
