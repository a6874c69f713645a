/*
 * Converts the "Series" object of SeriesHeaderWatcherQuery to and from JSON. resolve reads up to
 * six fields, each through its own adapter, into local variables, then requires five of them.
 * bookmark is the only field that may be missing or null. accept writes all six in RESPONSE_NAMES
 * order, using the same adapter and wrappers for each field as resolve, so what accept writes,
 * resolve can read back.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.notNull
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.SeriesHeaderWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RootAdapter : Resolver<SeriesHeaderWatcherQuery.Series> {
  /**
   * Each name's index is the number of its branch in the when below, so reordering this list means
   * renumbering the branches too.
   */
  private val RESPONSE_NAMES = listOf("id", "bookmark", "profile", "page", "articles",
      "article_types")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesHeaderWatcherQuery.Series {
    var id: String? = null
    var bookmark: SeriesHeaderWatcherQuery.Bookmark? = null
    var profile: SeriesHeaderWatcherQuery.Profile? = null
    var page: SeriesHeaderWatcherQuery.Page? = null
    var articles: SeriesHeaderWatcherQuery.Articles? = null
    var articleTypes: SeriesHeaderWatcherQuery.Article_types? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        // nullable around notNull lets bookmark be JSON null, while any value that is present goes
        // through ActionAdapter7.
        1 -> bookmark = nullable(notNull(ActionAdapter7)).resolve(reader, customScalarAdapters)
        2 -> profile = notNull(TitleIntroCoverAdapter).resolve(reader, customScalarAdapters)
        // page uses PageFragmentAdapter buffered (obj(true)) on both read and write.
        3 -> page = PageFragmentAdapter.obj(true).resolve(reader, customScalarAdapters)
        // articles and article_types are both wrapped in notNull, which matches their required
        // checks below.
        4 -> articles = notNull(CountAdapter11).resolve(reader, customScalarAdapters)
        5 -> articleTypes = notNull(ReadVideoAudioAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Checks run only after the whole object is read, in field order. bookmark has no check, which
    // matches its nullable slot in Series.
    if (id == null) CoroutineFailures.fail(reader, "id")
    if (profile == null) CoroutineFailures.fail(reader, "profile")
    if (page == null) CoroutineFailures.fail(reader, "page")
    if (articles == null) CoroutineFailures.fail(reader, "articles")
    if (articleTypes == null) CoroutineFailures.fail(reader, "article_types")

    // articleTypes is the local name, while the JSON key and the constructor parameter both keep
    // the underscore form article_types.
    return SeriesHeaderWatcherQuery.Series(
        id = id!!,
        bookmark = bookmark,
        profile = profile!!,
        page = page!!,
        articles = articles!!,
        article_types = articleTypes!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesHeaderWatcherQuery.Series) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("bookmark")
    nullable(notNull(ActionAdapter7)).accept(writer, customScalarAdapters, value.bookmark)
    writer.name("profile")
    notNull(TitleIntroCoverAdapter).accept(writer, customScalarAdapters, value.profile)
    writer.name("page")
    PageFragmentAdapter.obj(true).accept(writer, customScalarAdapters, value.page)
    writer.name("articles")
    notNull(CountAdapter11).accept(writer, customScalarAdapters, value.articles)
    writer.name("article_types")
    notNull(ReadVideoAudioAdapter).accept(writer, customScalarAdapters, value.article_types)
  }
}
