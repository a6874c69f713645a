/*
 * Reads and writes a search item that carries a type name, an id and, for article results, extra
 * inline fragment fields. readItem takes a type name the caller has already read and scans the
 * object once for its own fields. When the type condition holds, it rewinds and scans the object
 * again with ArticleTeaserAdapter. writeItem mirrors this and writes the fragment fields into the
 * same object after the plain ones.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchItemAdapter15 {
  private val fieldNames = listOf("__typename", "id")

  /**
   * The __typename parameter seeds the local variable, and a __typename field met in the object
   * overwrites it.
   */
  fun readItem(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): OtherSearchItemArticleFragment {
    var __typename: String? = __typename
    var id: String? = null
    var onSearchItemArticle: ArticleSearchItem.OnSearchItemArticle? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // check throws IllegalStateException when the name is null and smart-casts it to String for
    // the type test below.
    check(__typename != null) { "__typename was not found" }

    // Inline fragment fields are read only when __typename is a possible type of SearchItemArticle
    // under the variables and deferred fragments in customScalarAdapters. Otherwise
    // onSearchItemArticle stays null.
    if (TypeConditions.matches(TypeConditions.possibleTypes("SearchItemArticle"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Read the same object again for the inline fragment fields
      reader.rewind()
      onSearchItemArticle = ArticleTeaserAdapter.resolve(reader, customScalarAdapters)
    }
    // A missing id is reported only after any inline fragment pass has run.
    if (id == null) CoroutineFailures.fail(reader, "id")
    return OtherSearchItemArticleFragment(
        __typename = __typename,
        id = id,
        onSearchItemArticle = onSearchItemArticle
    )
  }

  fun writeItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherSearchItemArticleFragment) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    // A null fragment adds nothing, so the written object then holds only __typename and id.
    value.onSearchItemArticle?.apply {
      ArticleTeaserAdapter.writeValue(writer, customScalarAdapters, this)
    }
  }
}
