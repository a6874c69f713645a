package app.graphql.adapter

import app.graphql3.SearchQuestionQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter
import r4.readTypename

object SearchItemAdapter2 : Adapter<SearchQuestionQuery.SearchItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuestionQuery.SearchItem {
        // The typename is read first because it decides which concrete adapter handles the rest,
        // and it is handed to that adapter.
        val typenameKey = reader.readTypename()

        // Only "SearchItemQuestion" has its own adapter; any other typename, unknown ones
        // included, falls through to QuestionItemAdapter instead of failing.
        return when(typenameKey) {
            "SearchItemQuestion" -> TypedRefAdapter2.fromJson(reader, customScalarAdapters, typenameKey)
            else -> QuestionItemAdapter.fromJson(reader, customScalarAdapters, typenameKey)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchQuestionQuery.SearchItem,
    ) {
        when(value) {
            is SearchQuestionQuery.QuestionSearchItem -> TypedRefAdapter2.toJson(writer, customScalarAdapters, value)
            is SearchQuestionQuery.OtherSearchItem -> QuestionItemAdapter.toJson(writer, customScalarAdapters, value)
        }
    }
}
