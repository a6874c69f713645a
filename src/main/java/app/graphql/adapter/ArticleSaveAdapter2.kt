package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleSaveEditShareMutation
import r4.JsonReader
import r4.JsonWriter

object ArticleSaveAdapter2 : Resolver<ArticleSaveEditShareMutation.ArticleSaveEditShareData> {
  private val ARTICLE_SAVE_KEYS = listOf("article_save")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ArticleSaveEditShareMutation.ArticleSaveEditShareData {
    // This stays null when the key is absent or JSON null. No check follows, so an empty object
    // yields ArticleSaveEditShareData(null).
    var articleSave: ArticleSaveEditShareMutation.ArticleSave? = null
    while (true) {
      when (reader.selectName(ARTICLE_SAVE_KEYS)) {
        // The nullable wrapper maps JSON null to null before the object adapter is reached.
        0 -> articleSave = Adapters.nullable(Adapters.obj(AuthorAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArticleSaveEditShareMutation.ArticleSaveEditShareData(articleSave = articleSave)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleSaveEditShareMutation.ArticleSaveEditShareData
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleSaveEditShareMutation.ArticleSaveEditShareData) {
    writer.name("article_save")
    // "article_save" is always emitted. A null articleSave is written through the nullable
    // wrapper.
    Adapters.nullable(Adapters.obj(AuthorAdapter, true)).accept(writer, customScalarAdapters,
        value.articleSave)
  }
}
