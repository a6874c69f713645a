package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter22 : Resolver<ArticleStatsFragment.Data> {
  private val TYPENAME_KEYS = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Data {
    var __typename: String? = null

    // Only a leading "__typename" is read here. The first other name stops the loop.
    while (reader.selectName(TYPENAME_KEYS) == 0) {
      __typename = StringAdapter.resolve(reader, customScalarAdapters)
    }

    // The fragment reads the same object again from its start
    reader.rewind()

    val articleCategoryFragment = NamedIconAdapter.resolve(reader, customScalarAdapters)

    // This check runs after the fragment is parsed, so a missing __typename fails only once the
    // fragment has read successfully.
    if (__typename == null) fail(reader, "__typename")

    return ArticleStatsFragment.Data(
      __typename = __typename,
      articleCategoryFragment = articleCategoryFragment,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Data) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // Fragment fields go into the same object right after "__typename", with no wrapping name.
    NamedIconAdapter.accept(writer, customScalarAdapters, value.articleCategoryFragment)
  }
}
