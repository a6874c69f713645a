/*
 * Converts the Target object between JSON and Kotlin: resolve fills two nullable fields, article
 * through TeaserAdapter and premium through SearchResultAdapter, and writeValue writes the same
 * two keys in the same order. accept only forwards to writeValue, so both write paths give the
 * same output.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersDiamondUsageQuery.Article
import app.graphql3.DiamondTransfersDiamondUsageQuery.Premium
import app.graphql3.DiamondTransfersDiamondUsageQuery.Target
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ArticlePremiumAdapter : Resolver<Target> {
  private val responseNames: List<String> = listOf("article", "premium")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Target {
    var article: Article? = null
    var premium: Premium? = null
    // selectName gives the index of the current key in responseNames: 0 and 1 set the fields, and
    // any other result ends the loop. A key that never appears leaves its field null, which Target
    // accepts.
    realhandler@while (true) {
      when (reader.selectName(responseNames)) {
        0 -> article =
            Adapters.nullable(Adapters.typed(TeaserAdapter)).resolve(reader, customScalarAdapters)
        1 ->
            premium = Adapters.nullable(Adapters.wrap(SearchResultAdapter)).resolve(reader,
            customScalarAdapters)
        else -> break@realhandler
      }
    }
    return Target(article, premium)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Target,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Target,
  ) {
    // Both keys are always written, even when a field is null, because the nullable wrappers write
    // the null value themselves.
    writer.name("article")
    Adapters.nullable(Adapters.typed(TeaserAdapter)).accept(writer, customScalarAdapters,
        value.article)
    writer.name("premium")
    Adapters.nullable(Adapters.wrap(SearchResultAdapter)).accept(writer, customScalarAdapters,
        value.premium)
  }
}
