/*
 * Reads and writes ArticleAndArticlesCountFragment. resolve collects __typename and creator,
 * rewinds, and hands the whole object again to PageFragmentAdapter4 for articleFragment; it then
 * requires both collected fields. write emits the same two fields followed by the fragment's own
 * output.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CreatorFragmentAdapter : Resolver<ArticleAndArticlesCountFragment> {
  /**
   * Branch numbers in resolve follow this order: 0 is __typename and 1 is creator.
   */
  private val KEYS = AbstractQueueBase.fieldNames("__typename", "creator")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAndArticlesCountFragment {
    var typename: String? = null
    var creator: ArticleAndArticlesCountFragment.Creator? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // creator uses the same Adapters.obj(PageOrUserAdapter2, true) form as write, so both
        // directions agree.
        1 -> creator = Adapters.obj(PageOrUserAdapter2, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop has already consumed __typename and creator, so rewinding lets PageFragmentAdapter4
    // read those fields too if its fragment selects them.
    reader.rewind()
    val articleFragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    if (creator == null) {
      CoroutineFailures.fail(reader, "creator")
    }
    return ArticleAndArticlesCountFragment(typename, creator, articleFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAndArticlesCountFragment) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAndArticlesCountFragment) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("creator")
    Adapters.obj(PageOrUserAdapter2, true).accept(writer, customScalarAdapters, value.creator)
    PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
  }
}
