/*
 * Reads and writes a reaction node of ArticleReactionsQuery: "__typename" is matched by name, then
 * the reader is rewound so that ActionLogEntryAdapter parses the reaction fragment from the same
 * JSON object. On write, __typename is emitted first and the fragment adapter appends its own
 * fields to that object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ActionLogEntryAdapter
import app.feed12.ReactionArticleFragment
import app.graphql3.ArticleReactionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedReferenceAdapter : Resolver<ArticleReactionsQuery.ReactionNode> {
  /**
   * Only __typename is matched in the scan; every other key belongs to the fragment parsed after
   * the rewind.
   */
  private val typedReferenceKeys = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleReactionsQuery.ReactionNode {
    var typename: String? = null
    var reactionArticleFragment: ReactionArticleFragment? = null

    while (true) {
      when (reader.selectName(typedReferenceKeys)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // the fragment reads its fields from the same object again
    reader.rewind()
    // The fragment is parsed regardless of the typename read, and its value is stored as returned.
    reactionArticleFragment = ActionLogEntryAdapter.resolve(reader, customScalarAdapters)

    // Because this runs after the fragment read, a missing __typename is reported only once the
    // fragment has been parsed.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return ArticleReactionsQuery.ReactionNode(typename, reactionArticleFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, article: ArticleReactionsQuery.ReactionNode) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, article.__typename)
    // Appends the fragment's fields after __typename, mirroring the rewound read so both
    // directions cover the same keys.
    ActionLogEntryAdapter.toJson(writer, customScalarAdapters, article.reactionArticleFragment)
  }
}
