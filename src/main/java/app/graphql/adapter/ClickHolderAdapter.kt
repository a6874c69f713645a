/*
 * Maps the stat object of the share-articles query to and from ShareArticlesQuery.Stat. Its single
 * required click field is parsed by ShareAdapter2 through a nonNullable wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ShareArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClickHolderAdapter : Resolver<ShareArticlesQuery.Stat> {
  private val FIELD_NAMES: List<String> = listOf("click")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShareArticlesQuery.Stat {
    var click: ShareArticlesQuery.Click? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> click = Adapters.nonNullable(ShareAdapter2).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If click never appeared, the null local goes to CoroutineFailures.missingField instead of
    // into Stat.
    return ShareArticlesQuery.Stat(
      click = click ?: CoroutineFailures.missingField(reader, "click")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShareArticlesQuery.Stat,
  ) {
    // accept issues no beginObject or endObject, so the caller must wrap this pair in an object.
    writer.name("click")
    Adapters.nonNullable(ShareAdapter2).accept(writer, customScalarAdapters, value.click)

  }
}
