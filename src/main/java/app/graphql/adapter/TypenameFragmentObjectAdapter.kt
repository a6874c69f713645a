/*
 * Reads and writes SearchTopQuery.SearchItemQuestionData for a caller that has already read the
 * object's type name and passes it in. readFields looks for __typename, then rewinds so
 * StatTargetItemAdapter can parse the same object into a SearchItemQuestionFragment. writeFields
 * emits __typename followed by the fragment's fields, all in one object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.feed12.SearchItemQuestionFragment
import app.feed12.StatTargetItemAdapter
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentObjectAdapter {
    private val RESPONSE_NAMES = listOf("__typename",)
    fun readFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename:
    String):
            SearchTopQuery.SearchItemQuestionData {
        // Starts from the caller's typename; a __typename key found below replaces it.
        var __typename: String? = typename

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters);
        }

        // Rewinding to the start of the object lets StatTargetItemAdapter see every field again,
        // not just those after the first pass.
        reader.rewind()
        val searchItemQuestionFragment: SearchItemQuestionFragment =
                StatTargetItemAdapter.resolve(reader, customScalarAdapters)


        if (__typename == null) fail(reader, "__typename")

        return SearchTopQuery.SearchItemQuestionData(
            __typename = __typename,
            searchItemQuestionFragment = searchItemQuestionFragment);

    }
    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                    value: SearchTopQuery.SearchItemQuestionData) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment, so its fields sit beside __typename.
        StatTargetItemAdapter.accept(writer, customScalarAdapters,
                value.searchItemQuestionFragment)
    }
}
