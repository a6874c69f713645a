package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.TypeConditions
import app.json.JsonReader
import app.json.JsonWriter

object SearchItemAdapter15 {
  private val fieldNames = listOf("__typename", "id")

  fun readItem(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typeName: String): OtherSearchItemArticleFragment {
    // The passed name is used unless the object has its own __typename key, which replaces it.
    var typeName: String? = typeName
    var id: String? = null
    var onSearchItemArticle: ArticleSearchItem.OnSearchItemArticle? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typeName = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    check(typeName != null) { "__typename was not found" }

    // Inline fragment fields are read only when typeName is a possible type of SearchItemArticle
    // under the variables and deferred fragments in customScalarAdapters. Otherwise
    // onSearchItemArticle stays null.
    if (TypeConditions.matches(TypeConditions.possibleTypes("SearchItemArticle"), customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Read the same object again for the inline fragment fields
      reader.rewind()
      onSearchItemArticle = ArticleTeaserAdapter.resolve(reader, customScalarAdapters)
    }
    // id is required whether or not the fragment matched.
    if (id == null) CoroutineFailures.fail(reader, "id")
    return OtherSearchItemArticleFragment(
        typeName = typeName,
        id = id,
        onSearchItemArticle = onSearchItemArticle
    )
  }

  fun writeItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherSearchItemArticleFragment) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.typeName)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    // Fragment fields are written into this same object, not under a nested key, and only when
    // present.
    value.onSearchItemArticle?.apply {
      ArticleTeaserAdapter.writeValue(writer, customScalarAdapters, this)
    }
  }
}
