/*
 * Describes a GraphQL query that fetches one topic by id, with profile photos at two sizes chosen
 * by the caller plus a fixed fullscreen size. TopicPhotoInputSerializer writes the variables, and
 * getMessage returns the query text from DOCUMENT. The companion builds the response adapter and
 * root selections once and shares them across all instances. equals, hashCode and toString all
 * cover the three constructor properties.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.TopicFullFragment
import app.graphql.adapter.TopicAdapter4
import app.graphql.adapter.TopicPhotoInputSerializer
import app.graphql2.TopicQuery2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * The constructor takes sizeProfilePhotoM before sizeProfilePhotoS, the reverse of
 * SeriesWatcherQuery. Passing these two arguments by name keeps them from being swapped.
 */
class TopicQuery(
  val topicId: String,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfilePhotoS: PhotoSize,
) : TerminalOutcome {
  override fun adapter(): Resolver<*> = responseAdapter

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) = TopicPhotoInputSerializer.write(writer, this, customScalarAdapters, withDefaults)

  override fun responseFields(): ResponseField = responseFields

  override fun name(): String = "Topic"

  override fun getMessage(): String = DOCUMENT

  override fun getCode(): String = "956dc6b2763a8e282571561c0121e625ccac3615bd6205b3ddd40a11e8bc5f5b"

  override fun toString(): String {
    return "TopicQuery(topicId=$topicId, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfilePhotoS=$sizeProfilePhotoS)"
  }

  /**
   * With three properties this works out to 31 * (31 * h(topicId) + h(sizeProfilePhotoM)) +
   * h(sizeProfilePhotoS). Swapping the two sizes therefore changes the hash unless both sizes hash
   * alike.
   */
  override fun hashCode(): Int {
    var _result = topicId.hashCode()
    _result = 31 * _result + (sizeProfilePhotoM.hashCode())
    _result = 31 * _result + (sizeProfilePhotoS.hashCode())
    return _result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TopicQuery) return false
    if (topicId != other.topicId) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    return true
  }

  /**
   * topic is nullable, so callers must handle a result with no topic.
   */
  data class Data(
    val topic: Topic?,
  ) : TerminalOutcome.TerminalOutcomeKey

  data class Topic(
    val __typename: String,
    val topicFullFragment: TopicFullFragment,
  )

  companion object {
    /**
     * Built once when the companion is initialized and returned by adapter() for every TopicQuery
     * instance.
     */
    private val responseAdapter: Resolver<*> = Adapters.adapterOf<Data>(TopicAdapter4)
    private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data",
        FieldKeys.queryType).selections(TopicQuery2.INSTANCE.rootSelections).build()
    /**
     * sizeProfilePhotoS is used only for the photo in TopicShortFragment, and sizeProfilePhotoM
     * only in TopicFragment. Through the fragment spread, both sizes are requested for the same
     * profile photo, alongside the fixed s1200x0 size.
     */
    val DOCUMENT: String
      get() =
        "query Topic(${'$'}topicId: ID!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeProfilePhotoS: PhotoSize!) { topic(id: ${'$'}topicId) { __typename ...TopicFullFragment } }  fragment PhotoFragment on Photo { src width height }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment TopicFragment on Topic { __typename ...TopicShortFragment id status profile { introduction photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } auth { can_edit can_feedback can_pin } share { url } }  fragment TopicFullFragment on Topic { __typename ...TopicFragment }"
  }
}
