/*
 * Picks the concrete SearchQuestionQuery.SearchItem subtype for a polymorphic search item from its
 * typename. Both directions delegate the fields to QuestionItemAdapter. Reading passes it the
 * typename read first. Writing turns a SearchItemQuestionItem back into an OtherItem, so one
 * adapter serialises both kinds.
 */
package app.graphql.adapter

import app.graphql3.SearchQuestionQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter
import r4.readTypename

object SearchItemAdapter2 : Adapter<SearchQuestionQuery.SearchItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuestionQuery.SearchItem {
        val typenameKey = reader.readTypename()

        // QuestionItemAdapter reads every typename, unknown ones included, instead of failing; a
        // "SearchItemQuestion" always carries its fragment.
        val item = QuestionItemAdapter.fromJson(reader, customScalarAdapters, typenameKey)
        // Only the typename SearchItemQuestion is narrowed, by copying the typename and the
        // fragment into a SearchItemQuestionItem. Every other typename returns the adapter's item
        // unchanged.
        return when(typenameKey) {
            "SearchItemQuestion" -> SearchQuestionQuery.SearchItemQuestionItem(item.__typename, item.searchItemQuestionFragment!!)
            else -> item
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchQuestionQuery.SearchItem,
    ) {
        when(value) {
            is SearchQuestionQuery.SearchItemQuestionItem -> QuestionItemAdapter.toJson(writer, customScalarAdapters,
                SearchQuestionQuery.OtherItem(value.__typename, value.searchItemQuestionFragment))
            is SearchQuestionQuery.OtherItem -> QuestionItemAdapter.toJson(writer, customScalarAdapters, value)
        }
    }
}
