/*
 * Describes one GraphQL read of a topic's author details, with topicId and a profile photo size as
 * variables written through TopicSizeAdapter. The companion builds the response field from
 * TopicQuery selections and the resolver from TopicHolderAdapter once, and the overrides return
 * them. The response model wraps a nullable Topic holding the __typename string plus a
 * TopicAuthorFragment value.
 */
package app.graphql3

import app.feed12.TopicAuthorFragment
import app.graphql.adapter.TopicHolderAdapter
import app.graphql.adapter.TopicSizeAdapter
import app.graphql2.TopicQuery
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * sizeProfilePhotoS fills $sizeProfilePhotoS, which the document uses only inside
 * TopicAuthorFragment for the profile photo's sizeS field.
 */
data class TopicAuthorFragmentWatcherQuery(
    val topicId: String,
    val sizeProfilePhotoS:
        PhotoSize) : n4.a1_2<TopicAuthorFragmentWatcherQuery.Data> {
  override fun name(): String = "TopicAuthorFragmentWatcher"

  override fun b(): String =
      "35784284f8fc1ad92738d5fda597b53c4e1ed3a75ed02337dc939f71648ab83d"

  override fun c(): String = QueryDocument.document

  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
    // Receives this whole object, so both topicId and sizeProfilePhotoS are read from it.
    TopicSizeAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): n4.r_2 = RESPONSE_FIELD

  override fun a(): n4.a_2<Data> = RESOLVER

  companion object QueryDocument {
    @Suppress("PrivatePropertyName")
    private val RESPONSE_FIELD: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(
        TopicQuery.INSTANCE.selections).c()

    private val RESOLVER: n4.a_2<Data> = n4.b_2.d(TopicHolderAdapter, false)

    /**
     * The operation is followed by the definitions it needs: topic spreads TopicAuthorFragment,
     * which itself spreads PhotoFragment; GraphQL rejects a spread whose fragment is not defined
     * in the same document.
     */
    val document: String
        get() =
        "query TopicAuthorFragmentWatcher(${'$'}topicId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!) { topic(id: ${'$'}topicId) { __typename ...TopicAuthorFragment } }  fragment PhotoFragment on Photo { src width height }  fragment TopicAuthorFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } }"
  }

  data class Data(
    val topic: TopicAuthorFragmentWatcherQuery.Topic?) : n4.a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Data) return false
      if(topic != other.topic) return false
      return true
    }

    /**
     * A null topic hashes to 0 rather than throwing.
     */
    override fun hashCode(): Int = topic.hashCode()

    override fun toString(): String = "Data(topic=$topic)"
  }

  /**
   * Two Topics are equal only when both the __typename and the fragment value match.
   */
  data class Topic(
    val typename: String,
    val topicAuthorFragment: TopicAuthorFragment) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Topic) return false
      if(typename != other.typename) return false
      if(topicAuthorFragment != other.topicAuthorFragment) return false
      return true
    }

    /**
     * For example, the result is 31 times the typename hash plus the fragment hash, wrapping on
     * Int overflow.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31*result + topicAuthorFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Topic(__typename=$typename, topicAuthorFragment=$topicAuthorFragment)"
  }
}
