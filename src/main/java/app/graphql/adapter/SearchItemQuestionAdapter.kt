/*
 * Reads and writes the fallback shape of a search item in SearchTopQuery, starting from a
 * __typename the caller has already read. readSearchItemQuestion may update __typename from the
 * reader and checks it against the SearchItemQuestion type condition. Only on a match does
 * StatTargetItemAdapter read the question fragment after a rewind. writeSearchItemQuestion mirrors
 * this, writing __typename and then the fragment when it is present.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.feed12.SearchItemQuestionFragment
import app.feed12.StatTargetItemAdapter
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SearchItemQuestionAdapter {
    public fun readSearchItemQuestion(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      typenameTmp: String,
  ): SearchTopQuery.OtherData1 {
      var typename = typenameTmp

      var kind_: String? = typename
      // typenameTmp is the starting value; a __typename found in the object overrides it, and any
      // result other than 0 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }

      kind_ = typename
      if (kind_ == null) throw IllegalStateException("__typename was not found")
      val searchItemQuestionFragment: SearchItemQuestionFragment? =
          if (TypeConditions.compiledType("SearchItemQuestion").matches(customScalarAdapters.possibleTypes,
          kind_, customScalarAdapters.scope, null)) {
        // rewind runs before the fragment adapter reads from the same reader.
        reader.rewind()
        StatTargetItemAdapter.resolve(reader, customScalarAdapters)
      } else null

      // For a typename that fails the condition, the result carries only __typename and a null
      // fragment.
      return SearchTopQuery.OtherData1(
        __typename = kind_,
        searchItemQuestionFragment = searchItemQuestionFragment,)
    }

    public fun writeSearchItemQuestion(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchTopQuery.OtherData1,
  ) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

      if (value.searchItemQuestionFragment != null) {
          // The fragment's fields go into the same object right after __typename, with no field
          // name of their own.
          StatTargetItemAdapter.toJson(
              writer,
              customScalarAdapters,
              value.searchItemQuestionFragment
          )
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }
