/*
 * Converts DiamondTransferSaveMutation.Article, a "__typename" string plus an ArticleFragment
 * whose fields sit in the same JSON object. resolve reads __typename in a first pass, rewinds, and
 * hands the object to PageFragmentAdapter4. write emits __typename, and
 * PageFragmentAdapter4.toJson then writes the fragment's fields after it with no nested key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ArticleFragment
import app.feed12.PageFragmentAdapter4
import app.graphql3.DiamondTransferSaveMutation.Article
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameAndMetaAdapter3 : Resolver<Article> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Article,
  ) = write(writer, customScalarAdapters, value as Article)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Article {
    var typename_: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_ = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Takes the reader back to the start of the object so PageFragmentAdapter4 sees the keys the
    // loop above already passed.
    reader.rewind()
    val articleFragment_: ArticleFragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)
    // ArticleFragment is already parsed here; only now does a missing __typename go to
    // CoroutineFailures.fail.
    return Article(
      typename = typename_ ?: CoroutineFailures.fail(reader, "__typename"),
      articleFragment = articleFragment_
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Article) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
  }
}
