/*
 * Maps a JSON object with a single required "article" key to QuarantinedArticleFragment and back,
 * handing the nested object to TypenameWrapperAdapter3 through Adapters.obj.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleReferenceAdapter : Resolver<QuarantinedArticleFragment> {
  private val RESPONSE_NAMES = listOf(
      "article"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuarantinedArticleFragment {
    var article: QuarantinedArticleFragment.Article? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The same true flag is passed to Adapters.obj here and in accept, so reading and writing
        // wrap the nested adapter the same way.
        0 -> article = Adapters.obj(TypenameWrapperAdapter3, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "article" key is reported through missingField before the fragment is constructed.
    if (article == null) {
      CoroutineFailures.missingField(reader, "article")
    }

    return QuarantinedArticleFragment(
        article = article
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuarantinedArticleFragment) {
    writer.name("article")
    Adapters.obj(TypenameWrapperAdapter3, true).accept(writer, customScalarAdapters, value.article)
  }
}
