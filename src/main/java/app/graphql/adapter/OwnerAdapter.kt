/*
 * Reads ArticleTopicAuthorWatcherQuery.Topic in two steps. It first collects "__typename", then,
 * after reader.m(), lets AccountDetailsAdapter parse the topic author fragment from the same
 * object. Writing follows the same order: the "__typename" field first, then
 * AccountDetailsAdapter.write adds the fragment's fields with no name of its own in between.
 */
package app.graphql.adapter

import app.feed12.AccountDetailsAdapter
import app.graphql3.ArticleTopicAuthorWatcherQuery

/**
 * Adapter for ArticleTopicAuthorWatcherQuery.Topic. It pairs the typename with a topic author
 * fragment from AccountDetailsAdapter.
 */
object OwnerAdapter :
    n4.a_2<ArticleTopicAuthorWatcherQuery.Topic> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleTopicAuthorWatcherQuery.Topic {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename =
          n4.b_2.a.a(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // Reset the reader so the fragment reads the same object.
    reader.m()
    // This call must follow reader.m(). Swapping the two would hand the fragment adapter the
    // reader where the typename loop stopped.
    val topicAuthorFragment = AccountDetailsAdapter.a(reader, customScalarAdapters)
    // If "__typename" was absent, typename is null and the fallback call named after the field
    // supplies the value.
    return ArticleTopicAuthorWatcherQuery.Topic(
        __typename = typename ?: n4.f_2.a(reader, "__typename"),
        topicAuthorFragment = topicAuthorFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleTopicAuthorWatcherQuery.Topic
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleTopicAuthorWatcherQuery.Topic
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    AccountDetailsAdapter.write(writer, customScalarAdapters, value.topicAuthorFragment)
  }
}
