/*
 * Reads a search-result object into SearchItemArticleFragment and writes it back. read scans
 * __typename, id and stat_target once, then rewinds to the start of the object for each inline
 * fragment that applies and lets that fragment's adapter parse the same fields again. Seven
 * fragments are gated on the typename through evaluate, while the article fragment is read for
 * every object. write mirrors this: scalars first, then each present fragment's fields merged into
 * the same flat object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.missingField
import app.coroutine.context.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SearchItemFragmentAdapter2 {
    /**
     * Positions match read's branches: 0 is __typename, 1 is id and 2 is stat_target, which ends
     * up in the statTarget property.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

    /**
     * type is the typename the caller already saw; a typename inside the object replaces it.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, type: String): SearchItemArticleFragment {
        var type: String? = type
        var _id: String? = null
        var statTarget: String? = null
        // Only results 0, 1 and 2 store a value; anything else ends the scan and leaves unseen
        // fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> statTarget = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Narrows type to a non-null String for the evaluate calls. An absent typename throws
        // IllegalStateException, while an absent id or stat_target goes to missingField.
        if (type == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Each matching inline fragment is read again from the start of the same object
        val onSearchItemUser = if (evaluate(possibleTypes("SearchItemUser"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The rewind is needed because the scan above, and any earlier fragment adapter, have
            // moved the reader past the object's fields.
            reader.rewind()
            UserWrapperAdapter2.fromJson(reader, customScalarAdapters)
        } else null
        // Example: for an object whose __typename is "SearchItemPage", type holds that string here
        // and is matched against possibleTypes("SearchItemPage"), together with the same
        // falseVariables and deferredFragmentIdentifiers used in every other check.
        val onSearchItemPage = if (evaluate(possibleTypes("SearchItemPage"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            PageAdapter7.fromJson(reader, customScalarAdapters)
        } else null
        val onSearchItemPageSponsor = if (evaluate(possibleTypes("SearchItemPageSponsor"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            PageDataAdapter2.fromJson(reader, customScalarAdapters)
        } else null
        val onSearchItemTopSearch = if (evaluate(possibleTypes("SearchItemTopSearch"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            KeywordAdapter.fromJson(reader, customScalarAdapters)
        } else null
        val onSearchItemTopic = if (evaluate(possibleTypes("SearchItemTopic"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            TopicAdapter2.fromJson(reader, customScalarAdapters)
        } else null
        // The article fragment has no evaluate check, so it is read for every typename, including
        // types such as "SearchItemUser" that also match a gated fragment. The rewind keeps it
        // from starting where the previous adapter stopped.
        reader.rewind()
        val onSearchItemArticle = TeaserArticleAdapter.fromJson(reader, customScalarAdapters)
        val onSearchItemQuestion = if (evaluate(possibleTypes("SearchItemQuestion"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            SearchItemOnQuestionAdapter.fromJson(reader, customScalarAdapters)
        } else null
        val onSearchItemVoucher = if (evaluate(possibleTypes("SearchItemVoucher"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            VoucherAdapter3.fromJson(reader, customScalarAdapters)
        } else null
        // Three properties take shorter names than their locals: topSearch, question and voucher
        // receive onSearchItemTopSearch, onSearchItemQuestion and onSearchItemVoucher.
        return SearchItemArticleFragment(
            typename = type,
            id = _id ?: missingField(reader, "id"),
            statTarget = statTarget ?: missingField(reader, "stat_target"),
            onSearchItemUser = onSearchItemUser,
            onSearchItemPage = onSearchItemPage,
            onSearchItemPageSponsor = onSearchItemPageSponsor,
            topSearch = onSearchItemTopSearch,
            onSearchItemTopic = onSearchItemTopic,
            onSearchItemArticle = onSearchItemArticle,
            question = onSearchItemQuestion,
            voucher = onSearchItemVoucher
        )
    }

    /**
     * Writes only names and values into an object the caller has opened. The fragment adapters add
     * their fields to it without an enclosing name of their own.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemArticleFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        StringAdapter.toJson(writer, customScalarAdapters, value.statTarget)
        // Null fragments are skipped, so a round trip writes back only the fragments that read
        // selected.
        if (value.onSearchItemUser != null) {
            UserWrapperAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemUser)
        }
        if (value.onSearchItemPage != null) {
            PageAdapter7.toJson(writer, customScalarAdapters, value.onSearchItemPage)
        }
        if (value.onSearchItemPageSponsor != null) {
            PageDataAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemPageSponsor)
        }
        if (value.topSearch != null) {
            KeywordAdapter.toJson(writer, customScalarAdapters, value.topSearch)
        }
        if (value.onSearchItemTopic != null) {
            TopicAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemTopic)
        }
        // Written unconditionally, matching read, which calls TeaserArticleAdapter for every
        // object.
        TeaserArticleAdapter.toJson(writer, customScalarAdapters, value.onSearchItemArticle)
        if (value.question != null) {
            SearchItemOnQuestionAdapter.toJson(writer, customScalarAdapters, value.question)
        }
        if (value.voucher != null) {
            VoucherAdapter3.toJson(writer, customScalarAdapters, value.voucher)
        }
    }
}
