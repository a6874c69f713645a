/*
 * Builds the NorroVex article origin from one JSON object by reading that object several times. A
 * first pass collects __typename and stat_target. The reader is then rewound before each fragment
 * adapter, so every adapter sees the whole object. The article fragment is always read, but the
 * page, user, series and question fragments are read only when TypeConditions.matches accepts the
 * typename for that type. Writing mirrors this, putting the two fields and each present fragment
 * into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object NorroVexAdapter3 {
    /**
     * Positions in this list are the case labels in the reading loop: 0 is __typename and 1 is
     * stat_target.
     */
    private val RESPONSE_NAMES: List<String> = AbstractQueueBase.listOf("__typename", "stat_target")

    internal fun readNorroVex(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String
    ): ArticleBlocksFragment.NorroVexArticleOrigin {
        // Starts from the typename the caller already read, so a value exists even if the object
        // has no __typename field; a field that does appear overwrites it.
        var __typename: String? = typename
        var stat_target: String? = null
        var onNorroVexPage: ArticleBlocksFragment.OnNorroVexPage? = null
        var onNorroVexUser: ArticleBlocksFragment.OnNorroVexUser? = null
        var onNorroVexSeries: ArticleBlocksFragment.OnNorroVexSeries? = null
        var onNorroVexQuestion: ArticleBlocksFragment.OnNorroVexQuestion? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // checkNotNull throws IllegalStateException with this message when the value is null.
        val __typename_ = checkNotNull(__typename) {
            "__typename was not found"
        }
        // The first loop left the reader past the fields it matched; rewinding lets the next
        // adapter start at the top of the object.
        reader.rewind()
        val onNorroVexArticle = ArticleHolderAdapter2.resolve(reader, customScalarAdapters)
        // Each check passes a set holding one type name, and a fragment whose check fails stays
        // null, so which fragments get filled depends only on what matches returns for
        // __typename_.
        if (TypeConditions.matches(TypeConditions.typeSet("NorroVexPage"),
                customScalarAdapters.scalarAdapters, __typename_, customScalarAdapters.variables, null)) {
            reader.rewind()
            onNorroVexPage = PageResponseAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(TypeConditions.typeSet("NorroVexUser"),
                customScalarAdapters.scalarAdapters, __typename_, customScalarAdapters.variables, null)) {
            reader.rewind()
            onNorroVexUser = UserAdapter3.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(TypeConditions.typeSet("NorroVexSeries"),
                customScalarAdapters.scalarAdapters, __typename_, customScalarAdapters.variables, null)) {
            reader.rewind()
            onNorroVexSeries = SeriesDataAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(TypeConditions.typeSet("NorroVexQuestion"),
                customScalarAdapters.scalarAdapters, __typename_, customScalarAdapters.variables, null)) {
            reader.rewind()
            onNorroVexQuestion = QuestionAdapter3.resolve(reader, customScalarAdapters)
        }
        // A missing stat_target goes to CoroutineFailures.fail, while the optional fragments may
        // stay null.
        return ArticleBlocksFragment.NorroVexArticleOrigin(__typename = __typename_, stat_target =
                stat_target ?: CoroutineFailures.fail(reader, "stat_target"), onNorroVexArticle =
                onNorroVexArticle, onNorroVexPage = onNorroVexPage, onNorroVexUser =
                onNorroVexUser, onNorroVexSeries = onNorroVexSeries, onNorroVexQuestion =
                onNorroVexQuestion)
    }

    internal fun writeNorroVex(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleBlocksFragment.NorroVexArticleOrigin
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
        // No name is written before the fragments: each adapter adds its own fields into the
        // object the caller opened, and null fragments are skipped.
        ArticleHolderAdapter2.accept(writer, customScalarAdapters, value.onNorroVexArticle)
        value.onNorroVexPage?.let { PageResponseAdapter.toJson(writer,
            customScalarAdapters, it) }
        value.onNorroVexUser?.let { UserAdapter3.accept(writer, customScalarAdapters,
            it) }
        value.onNorroVexSeries?.let { SeriesDataAdapter.writeValue(writer,
            customScalarAdapters, it) }
        value.onNorroVexQuestion?.let { QuestionAdapter3.writeValue(writer,
            customScalarAdapters, it) }
    }
}
