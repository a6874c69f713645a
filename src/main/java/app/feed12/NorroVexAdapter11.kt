/*
 * Builds a NorroVexUserNorroVexFragment from a JSON object and writes it back. read fills
 * __typename and stat_target. Once selectName gives any other index, read runs each fragment
 * adapter whose possibleTypes check matches the typename, rewinding the reader before each one so
 * every adapter sees the whole object. The user fragment is always read, with no type check. write
 * emits the two scalars, then lets each present fragment adapter add its fields to the same
 * object, in the same order as read.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

object NorroVexAdapter11 {
    /**
     * Index 0 is __typename and 1 is stat_target in the when below, so reordering this list
     * changes which branch handles which field.
     */
    private val responseNames = listOf("__typename", "stat_target")

    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String
    ): app.feed12.NorroVexUserNorroVexFragment { // NorroVexUserNorroVexFragment
        // Starts from the passed-in typename, so an object whose __typename was consumed earlier
        // still has one; a __typename field in the object replaces it.
        var typeName: String? = typename

        var stat_target: String? = null
        var onNorroVexArticle: app.feed12.NorroVexFragment2.OnNorroVexArticle? = null
        var onNorroVexPage: app.feed12.NorroVexFragment2.OnNorroVexPage? = null
        var onNorroVexUser: app.feed12.NorroVexFragment2.OnNorroVexUser? = null
        var onNorroVexSeries: app.feed12.NorroVexFragment2.OnNorroVexSeries? = null
        var onNorroVexQuestion: app.feed12.NorroVexFragment2.OnNorroVexQuestion? = null

        while (true) {
            // The loop ends only through the else branch, which either returns or throws.
            when (reader.selectName(responseNames)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> {
                    if (typeName == null) {
                        throw IllegalStateException("__typename was not found")
                    }

                    // Each matching fragment reads the same object again from its start
                    if (possibleTypes("NorroVexArticle").evaluate(
                            customScalarAdapters.c, typeName, customScalarAdapters.d, null,
                        )
                    ) {
                        reader.rewind()
                        // The type checks are separate ifs, not else-ifs, so several on-fields can
                        // be filled for one object.
                        onNorroVexArticle = ArticleFeedItemBodyAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (possibleTypes("NorroVexPage").evaluate(
                            customScalarAdapters.c,typeName, customScalarAdapters.d, null,
                        )
                    ) {
                        reader.rewind()
                        onNorroVexPage = PageAdapter9.fromJson(reader, customScalarAdapters)
                    }
                    // The user fragment is read for every typename, with no type check, so
                    // onNorroVexUser is always filled.
                    reader.rewind()
                    onNorroVexUser = UserFieldAdapter.fromJson(reader, customScalarAdapters)

                    if (possibleTypes("NorroVexSeries").evaluate(
                            customScalarAdapters.c, typeName, customScalarAdapters.d, null,
                        )
                    ) {
                        reader.rewind()
                        onNorroVexSeries = SeriesAdapter6.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NorroVexQuestion").evaluate(
                            customScalarAdapters.c,typeName,customScalarAdapters.d, null,
                        )
                    ) {
                        reader.rewind()
                        onNorroVexQuestion = QuestionAdapter5.fromJson(reader, customScalarAdapters)
                    }

                    // stat_target is checked only after all fragment passes, so a missing value
                    // fails after the object has been read several times.
                    if (stat_target == null) missingField(reader, "stat_target")
                    // Fragments whose type condition did not match stay null in the result.
                    return app.feed12.NorroVexUserNorroVexFragment(
                        __typename = typeName,
                        stat_target = stat_target,
                        onNorroVexArticle = onNorroVexArticle,
                        onNorroVexPage = onNorroVexPage,
                        onNorroVexUser = onNorroVexUser,
                        onNorroVexSeries = onNorroVexSeries,
                        onNorroVexQuestion = onNorroVexQuestion,
                    )
                }
            }
        }
    }

    /**
     * write never begins or ends an object itself, so the caller must already have opened the
     * object it writes into.
     */
    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NorroVexUserNorroVexFragment
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("stat_target")
        StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)

        // Null fragments are skipped and write no fields, while the user fragment below is written
        // without a null check, matching how read always fills it.
        value.onNorroVexArticle?.let { ArticleFeedItemBodyAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNorroVexPage?.let { PageAdapter9.toJson(writer, customScalarAdapters, it) }
        UserFieldAdapter.toJson(writer, customScalarAdapters, value.onNorroVexUser)
        value.onNorroVexSeries?.let { SeriesAdapter6.toJson(writer, customScalarAdapters, it) }
        value.onNorroVexQuestion?.let { QuestionAdapter5.toJson(writer, customScalarAdapters, it) }
    }
}
