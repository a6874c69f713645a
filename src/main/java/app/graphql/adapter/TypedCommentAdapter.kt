/*
 * Reads and writes ArticleTopicsQuery.ArticleTopicsNode, which pairs __typename with a fragment
 * handled by AccountSummaryAdapter. resolve first scans the object for __typename, rewinds the
 * reader, and then lets AccountSummaryAdapter read the same object again from the start. accept
 * writes __typename and then the fragment's own fields into that same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.AccountSummaryAdapter
import app.graphql3.ArticleTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedCommentAdapter : Resolver<ArticleTopicsQuery.ArticleTopicsNode> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticleTopicsQuery.ArticleTopicsNode {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          }

        else -> break
      }
    }
    // the fragment reads its fields from the start of the object again
    reader.rewind()
    val topicMenuFragment = AccountSummaryAdapter.resolve(reader, customScalarAdapters)
    // The typename check runs only after the fragment has been read, so a missing __typename is
    // reported once AccountSummaryAdapter has already returned.
    return ArticleTopicsQuery.ArticleTopicsNode(
            typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            topicMenuFragment = topicMenuFragment
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticleTopicsQuery.ArticleTopicsNode
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // No name is written for the fragment. Its fields go straight into the current object beside
    // __typename, which mirrors how they were read.
    AccountSummaryAdapter.accept(writer, customScalarAdapters, value.topicMenuFragment)
  }
}
