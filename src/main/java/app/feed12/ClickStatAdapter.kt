/*
 * Converts the click-stats JSON object to and from ArticleWatcherFragment.Click; its only key is
 * an optional integer share.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClickStatAdapter : Resolver<ArticleWatcherFragment.Click> {
  private val RESPONSE_NAMES = listOf("share")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleWatcherFragment.Click {
    var share: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> share = NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // share is optional, so {} and {"share":null} both give Click(share = null) without any
    // failure. accept still writes the share key and passes the null to NullableIntAdapter.
    return ArticleWatcherFragment.Click(
      share = share
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherFragment.Click) {
    writer.name("share")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.share)
  }
}
