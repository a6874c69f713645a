/*
 * Converts a search item node of SearchLocationByKeywordQuery between JSON and the model. resolve
 * reads __typename, rewinds and has SearchItemLocationAdapter read the location fragment from the
 * same object, then checks that __typename was present. accept writes __typename followed by the
 * fragment's fields, with no type condition on either side.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SearchItemLocationAdapter
import app.graphql3.SearchLocationByKeywordQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameFragmentAdapter4 : Resolver<SearchLocationByKeywordQuery.SearchItemNode> {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLocationByKeywordQuery.SearchItemNode {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
      }
      // __typename is read first, then the location fragment from the same reader after rewind.
      // Keep this order.
      reader.rewind()
      // The fragment is read for every node whatever its __typename, since no type check sits
      // between rewind and this call.
      val searchItemLocationFragment = SearchItemLocationAdapter.resolve(reader, customScalarAdapters)

      // This check comes after the fragment read, so the fragment adapter runs even when
      // __typename is missing.
      if (typename == null) CoroutineFailures.fail(reader, "__typename")
      return SearchLocationByKeywordQuery.SearchItemNode(__typename = typename,
          searchItemLocationFragment = searchItemLocationFragment)
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SearchLocationByKeywordQuery.SearchItemNode,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

      SearchItemLocationAdapter.writeValue(writer, customScalarAdapters,
          value.searchItemLocationFragment)
      return
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }
