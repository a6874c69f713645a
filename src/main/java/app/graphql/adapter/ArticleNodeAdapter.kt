/*
 * Reads and writes the article object of ArticleEngagementWatcherQuery. Seven plain fields are
 * matched by name, then the reader is rewound twice so that two fragment adapters can each parse
 * their own fields from the same JSON object. Five plain fields are required and a missing one is
 * reported through CoroutineFailures, while bookmark and allStat may stay null. Writing mirrors
 * reading: the plain fields are emitted first, then each fragment adapter adds its own keys to the
 * same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ArticleReactionFragment
import app.feed12.ArticleTeaserReactionFragment
import app.feed12.IdReactionsAdapter
import app.feed12.ReactionPayloadAdapter
import app.graphql3.ArticleEngagementWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ArticleNodeAdapter : Resolver<ArticleEngagementWatcherQuery.Article> {
  /**
   * A name's position in this list is the index selectName returns, so the branches in resolve
   * must keep this order; for example "bookmark_count" is index 4.
   */
  private val articleNodeKeys = listOf(
      "__typename",
      "id",
      "diamonds",
      "comments",
      "bookmark_count",
      "bookmark",
      "allStat"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleEngagementWatcherQuery.Article {
    var typename: String? = null
    var id: String? = null
    var diamonds: Int? = null
    var comments: ArticleEngagementWatcherQuery.Comments? = null
    var bookmarkCount: Int? = null
    var bookmark: ArticleEngagementWatcherQuery.Bookmark? = null
    var allStat: ArticleEngagementWatcherQuery.AllStat? = null
    var articleTeaserReactionFragment: ArticleTeaserReactionFragment? = null
    var articleReactionFragment: ArticleReactionFragment? = null

    // Each pass consumes the value of one known field; any result outside 0..6 ends the scan.
    while (true) {
      when (reader.selectName(articleNodeKeys)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> diamonds = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        3 -> comments = Adapters.obj(CountTotalAdapter).resolve(reader, customScalarAdapters)
        4 -> bookmarkCount = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        5 -> bookmark = Adapters.nullable(Adapters.obj(ActionAdapter3)).resolve(reader, customScalarAdapters)
        6 -> allStat = Adapters.nullable(Adapters.obj(ClickAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // each fragment reads its fields from the same object again
    reader.rewind()
    articleTeaserReactionFragment = IdReactionsAdapter.resolve(reader, customScalarAdapters)
    // The second rewind is needed because IdReactionsAdapter leaves the reader wherever its own
    // parse stopped; without it ReactionPayloadAdapter would not start at the beginning of the
    // object.
    reader.rewind()
    articleReactionFragment = ReactionPayloadAdapter.resolve(reader, customScalarAdapters)

    // These checks come after both fragment reads, so the fragments are parsed even when a
    // required plain field is absent.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    if (diamonds == null) {
      CoroutineFailures.fail(reader, "diamonds")
    }

    if (comments == null) {
      CoroutineFailures.fail(reader, "comments")
    }

    if (bookmarkCount == null) {
      CoroutineFailures.fail(reader, "bookmark_count")
    }

    // bookmark and allStat are passed through without checks and may be null; the two fragment
    // values come straight from their adapters.
    return ArticleEngagementWatcherQuery.Article(typename, id, diamonds, comments, bookmarkCount,
        bookmark, allStat, articleTeaserReactionFragment, articleReactionFragment)
  }

  /**
   * Emits names and values into an object the caller has already opened; nothing here begins or
   * ends the object.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleEngagementWatcherQuery.Article) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("diamonds")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.diamonds)
    writer.name("comments")
    Adapters.obj(CountTotalAdapter).accept(writer, customScalarAdapters, value.comments)
    writer.name("bookmark_count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.bookmark_count)
    writer.name("bookmark")
    Adapters.nullable(Adapters.obj(ActionAdapter3)).accept(writer, customScalarAdapters, value.bookmark)
    writer.name("allStat")
    Adapters.nullable(Adapters.obj(ClickAdapter)).accept(writer, customScalarAdapters, value.allStat)
    // The fragment adapters append their fields after the plain ones, matching the two rewound
    // reads in resolve.
    IdReactionsAdapter.toJson(writer, customScalarAdapters, value.articleTeaserReactionFragment)
    ReactionPayloadAdapter.writeReactionPayload(writer, customScalarAdapters, value.articleReactionFragment)
  }
}
