package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleDeleteMutation
import r4.JsonReader
import r4.JsonWriter

object ArticleDeleteAdapter : Resolver<ArticleDeleteMutation.ArticleDeleteData> {
  private val ARTICLE_DELETE_KEYS = listOf("article_delete")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ArticleDeleteMutation.ArticleDeleteData {
    // This stays null both when the key is absent and when its value is JSON null. With no
    // required check, an empty object yields ArticleDeleteData(null).
    var articleDelete: ArticleDeleteMutation.ArticleDeleteField? = null
    while (true) {
      when (reader.selectName(ARTICLE_DELETE_KEYS)) {
        // The nullable wrapper turns a JSON null into null instead of handing it to the object
        // adapter.
        0 -> articleDelete = Adapters.nullable(Adapters.obj(TypenameAndFourthFragmentAdapter, true)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ArticleDeleteMutation.ArticleDeleteData(articleDelete = articleDelete)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleDeleteMutation.ArticleDeleteData
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleDeleteMutation.ArticleDeleteData
  ) {
    writer.name("article_delete")
    // The key is always emitted. A null articleDelete is written through the nullable wrapper.
    Adapters.nullable(Adapters.obj(TypenameAndFourthFragmentAdapter, true)).accept(writer,
        customScalarAdapters, value.articleDelete)
  }
}
