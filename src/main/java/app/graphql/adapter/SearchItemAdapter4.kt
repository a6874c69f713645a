/*
 * Handles the polymorphic SearchTopQuery.QuestionItem by choosing a field adapter from the value's
 * runtime type when writing and from its __typename string when reading.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

internal object SearchItemAdapter4 : Resolver<SearchTopQuery.QuestionItem> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchTopQuery.QuestionItem) {
    // OtherData1 values go to SearchItemQuestionAdapter and SearchItemQuestionData values go to
    // TypenameFragmentObjectAdapter, the same two adapters that resolve chooses between.
    when (value) {
      is SearchTopQuery.OtherData1 -> SearchItemQuestionAdapter.writeSearchItemQuestion(
          writer, customScalarAdapters, value)
      is SearchTopQuery.SearchItemQuestionData ->
        TypenameFragmentObjectAdapter.writeFields(writer, customScalarAdapters, value)
    }
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchTopQuery.QuestionItem {
    // readTypename reads the __typename string first, and that string is then handed on to
    // whichever adapter reads the remaining fields.
    val typename = reader.readTypename()
    // Only the exact string "SearchItemQuestion" takes this branch. Every other typename,
    // including unknown ones, goes to SearchItemQuestionAdapter, whose fragment is conditional.
    return if (typename == "SearchItemQuestion") {
      TypenameFragmentObjectAdapter.readFields(reader, customScalarAdapters, typename)
    } else {
      SearchItemQuestionAdapter.readSearchItemQuestion(reader, customScalarAdapters, typename)
    }
  }
}
