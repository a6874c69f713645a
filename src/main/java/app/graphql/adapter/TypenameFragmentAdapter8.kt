/*
 * Converts PageCategoriesQuery.PageCategoryNode to and from JSON as a __typename plus a fragment
 * that GroupNameAdapter handles. The reader is scanned once for __typename, then rewound so that
 * GroupNameAdapter can read the same object from the start. On write, __typename comes first and
 * the fragment's fields follow in the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.GroupNameAdapter
import app.graphql3.PageCategoriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter8 : Resolver<PageCategoriesQuery.PageCategoryNode> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PageCategoriesQuery.PageCategoryNode {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          }

        else -> break
      }
    }
    // the fragment reads its fields from the start of the object again
    reader.rewind()
    // This depends on the rewind, because the typename loop leaves the reader past the keys it
    // walked through.
    val pageCategoryFragment = GroupNameAdapter.resolve(reader, customScalarAdapters)
    // The typename check runs only after GroupNameAdapter has returned, and a missing __typename
    // goes to CoroutineFailures.fail with that key.
    return PageCategoriesQuery.PageCategoryNode(
            __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            pageCategoryFragment = pageCategoryFragment
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageCategoriesQuery.PageCategoryNode
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // GroupNameAdapter writes its fields directly into the current object, beside __typename,
    // without a name of its own.
    GroupNameAdapter.accept(writer, customScalarAdapters, value.pageCategoryFragment)
  }
}
