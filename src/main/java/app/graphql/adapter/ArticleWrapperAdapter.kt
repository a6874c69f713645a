package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.DiamondTransferSaveMutation.Article
import app.graphql3.DiamondTransferSaveMutation.Target
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Resolves Target. There is no fail check for article, so it is null when the key is missing or
 * its value is null.
 */
object ArticleWrapperAdapter : Resolver<Target> {
  private val RESPONSE_NAMES: List<String> = listOf("article")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Target {
    var article: Article? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This nullable(obj(TypenameAndMetaAdapter3, true)) chain is repeated in writeValue. Keep
        // the two identical.
        0 -> article = nullable(obj(TypenameAndMetaAdapter3, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return Target(
        article = article
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Target) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Target) {
    writer.name("article")
    nullable(obj(TypenameAndMetaAdapter3, true)).writeValue(writer, customScalarAdapters, value.article)
  }
}
