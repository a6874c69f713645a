/*
 * Converts the data object of PageCategoriesQuery, whose only key, "page_categories", holds a
 * required object parsed and written by RangeAdapter19.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageCategoriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageCategoriesAdapter : Resolver<PageCategoriesQuery.Data> {
  private val pageCategoriesKeys = listOf("page_categories")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageCategoriesQuery.Data {
    var pageCategories: PageCategoriesQuery.PageCategories? = null

    while (true) {
      when (reader.selectName(pageCategoriesKeys)) {
        // Unlike the nullable top-level fields elsewhere, this object adapter has no nullable
        // wrapper, so page_categories is expected to be present and non-null.
        0 -> pageCategories = Adapters.obj(RangeAdapter19).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing page_categories is reported through CoroutineFailures with the field name, instead
    // of building Data with null.
    if (pageCategories == null) {
      CoroutineFailures.fail(reader, "page_categories")
    }

    return PageCategoriesQuery.Data(pageCategories)
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      pageCategoriesQuery: PageCategoriesQuery.Data
  ) {
    writer.name("page_categories")
    Adapters.obj(RangeAdapter19).accept(writer, customScalarAdapters, pageCategoriesQuery.pageCategories)
  }
}
