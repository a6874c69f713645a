/*
 * Converts SearchTopQuery.Data to and from a JSON object with six keys, each handled by its own
 * nested adapter. resolve fills one local per key as selectName reports its index, and then
 * requires only articles. The other five stay null when their key is absent. writeSearchResults
 * emits all six keys in list order with the same adapter per key, so its output maps back to the
 * same adapters in resolve.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchResultsAdapter : Resolver<SearchTopQuery.Data> {
  /**
   * The position of each name is the index matched in resolve: accounts is 0 and articles is 5, so
   * reordering this list means renumbering the when branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("accounts", "reserves", "topics",
      "questions", "invests", "articles")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchTopQuery.Data,
  ): Unit {
    writeSearchResults(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchTopQuery.Data {
    var accounts: SearchTopQuery.Accounts? = null
    var reserves: SearchTopQuery.Reserves? = null
    var topics: SearchTopQuery.Topics? = null
    var questions: SearchTopQuery.Questions? = null
    var invests: SearchTopQuery.Invests? = null
    var articles: SearchTopQuery.Articles? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Every group except articles is wrapped in Adapters.nullable, and articles at index 5
        // uses the bare object adapter.
        0 -> accounts = Adapters.nullable(Adapters.obj(RangeAdapter47))
            .resolve(reader, customScalarAdapters)
        1 -> reserves = Adapters.nullable(Adapters.obj(RangeAdapter31))
            .resolve(reader, customScalarAdapters)
        2 -> topics = Adapters.nullable(Adapters.obj(RangeAdapter37))
            .resolve(reader, customScalarAdapters)
        3 -> questions = Adapters.nullable(Adapters.obj(RangeWrapperAdapter4))
            .resolve(reader, customScalarAdapters)
        4 -> invests = Adapters.nullable(Adapters.obj(RangeFieldAdapter))
            .resolve(reader, customScalarAdapters)
        5 -> articles = Adapters.obj(RangeAdapter50).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // articles is the only group checked here, and a missing key goes to CoroutineFailures.fail
    // with its name.
    if (articles == null) {
      CoroutineFailures.fail(reader, "articles")
    }
    return SearchTopQuery.Data(
      accounts = accounts,
      reserves = reserves,
      topics = topics,
      questions = questions,
      invests = invests,
      articles = articles
    )
  }

  fun writeSearchResults(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchTopQuery.Data,
  ): Unit {
    writer.name("accounts")
    Adapters.nullable(Adapters.obj(RangeAdapter47)).accept(writer, customScalarAdapters,
        value.accounts)
    writer.name("reserves")
    Adapters.nullable(Adapters.obj(RangeAdapter31)).accept(writer, customScalarAdapters,
        value.reserves)
    writer.name("topics")
    Adapters.nullable(Adapters.obj(RangeAdapter37)).accept(writer, customScalarAdapters,
        value.topics)
    writer.name("questions")
    Adapters.nullable(Adapters.obj(RangeWrapperAdapter4)).accept(writer, customScalarAdapters,
        value.questions)
    writer.name("invests")
    Adapters.nullable(Adapters.obj(RangeFieldAdapter)).accept(writer, customScalarAdapters,
        value.invests)
    writer.name("articles")
    // articles is written last with the unwrapped adapter, matching how resolve reads it.
    Adapters.obj(RangeAdapter50).accept(writer, customScalarAdapters, value.articles)
  }
}
