/*
 * Reads and writes ArticleSaveRescheduleMutation.ArticleSave, a JSON object holding __typename
 * together with the fields of ArticleAndArticlesCountFragment. resolve first walks the object
 * keeping only __typename. It then rewinds so CreatorFragmentAdapter can read the fragment from
 * the first key, and checks __typename last. write emits __typename and then lets
 * CreatorFragmentAdapter add its keys to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ArticleAndArticlesCountFragment
import app.feed12.CreatorFragmentAdapter
import app.graphql3.ArticleSaveRescheduleMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameValueAdapter3 : Resolver<ArticleSaveRescheduleMutation.ArticleSave> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSaveRescheduleMutation.ArticleSave {
    var typename : String? = null
    var articleAndArticlesCountFragment : ArticleAndArticlesCountFragment? = null

    // selectName skips every key other than __typename, so the loop runs to the end of the object
    // before -1 breaks it.
    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment is read from the same object, so start again at its first field
    reader.rewind()
    // The fragment is resolved before the __typename check. A response missing __typename
    // therefore still passes through CreatorFragmentAdapter before CoroutineFailures.fail is
    // reached.
    articleAndArticlesCountFragment = CreatorFragmentAdapter
      .resolve(reader, customScalarAdapters)
    val _typename = typename
    if (_typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return ArticleSaveRescheduleMutation.ArticleSave(
      __typename = _typename,
      articleAndArticlesCountFragment = articleAndArticlesCountFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSaveRescheduleMutation.ArticleSave) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleSaveRescheduleMutation.ArticleSave
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
    // This goes through CreatorFragmentAdapter.write rather than a toJson call. With no preceding
    // writer.name, the fragment's fields are written as siblings of __typename, the flat layout
    // that resolve reads back after rewinding.
    CreatorFragmentAdapter.write(writer, customScalarAdapters, value.articleAndArticlesCountFragment)
  }
}
