/*
 * Reads and writes SearchQuestionQuery.OtherItem, whose JSON carries a __typename and, when that
 * type meets the SearchItemQuestion type condition, the fields of a fragment handled by
 * StatTargetItemAdapter. fromJson starts from a typename the caller already read, and toJson
 * writes the fragment's fields inline after the typename.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.feed12.StatTargetItemAdapter
import app.graphql3.SearchQuestionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionItemAdapter {
    private val fieldNames = listOf("__typename")

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): SearchQuestionQuery.OtherItem {
        // The parameter seeds the value, so the caller's typename is kept when the remaining JSON
        // has no __typename key.
        var __typename: String? = __typename

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
                // The type condition is checked against possibleTypes and
                // deferredFragmentIdentifiers from customScalarAdapters. When it does not match,
                // the fragment is null rather than an error.
                val searchItemQuestionFragment = if (TypeConditions.compiledType("SearchItemQuestion").evaluate(
                        customScalarAdapters.possibleTypes,
                        __typename,
                        customScalarAdapters.deferredFragmentIdentifiers,
                        null
                    )
                ) {
                    // Rewinding lets StatTargetItemAdapter read the whole object from its start,
                    // because the loop above has already consumed names.
                    reader.rewind()
                    StatTargetItemAdapter.resolve(reader, customScalarAdapters)
                } else {
            null
        }

        return SearchQuestionQuery.OtherItem(
            __typename = __typename,
            searchItemQuestionFragment = searchItemQuestionFragment
        )
    }

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuestionQuery.OtherItem) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        if (value.searchItemQuestionFragment != null) {
            StatTargetItemAdapter.toJson(writer, customScalarAdapters, value.searchItemQuestionFragment)
        }
    }
}
