/*
 * Defines a GraphQL query that loads one page of a topic's questions, with each question read
 * through QuestionFragment and its nested fragments. The six constructor fields are the query
 * variables, and FeedInputAdapter writes them when serializeVariables runs. The parsed result
 * comes back as Data → Topic2 → Questions → Range → QuestionItem. The query text, the adapter and
 * the root field live in the companion object and are built once for all instances.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.QuestionFragment
import app.graphql.adapter.FeedInputAdapter
import app.graphql.adapter.DcTopicAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

// Loads a page of a topic's questions, paged by limit and beforeId.
data class TopicQuestionsQuery(
        val topicId: String,
        val limit: kotlin.Int,
        val beforeId: Optional2<String?>,
        val sizePostTeaserM: PhotoSize,
        val sizeProfilePhotoS: PhotoSize,
        val sizeProfilePhotoM: PhotoSize
) : TerminalOutcome {
  /**
   * Shared companion adapter from Adapters.obj(DcTopicAdapter), the same whatever the variables
   * are.
   */
  override fun adapter(): Resolver<*> = adapter

  override fun id(): String = "b5f9a1f8009092bc1bd7e281e1944edd3764f37182304dd1b2dfe4ee507332a4"

  override fun document(): String = Companion.document()

  /**
   * Hands this whole instance to FeedInputAdapter, which writes all six variables, including the
   * optional beforeId.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, fromJson: Boolean): Unit =
      FeedInputAdapter.write(writer, this, customScalarAdapters, fromJson)

  override fun rootField(): ResponseField = responseFields

  override fun name(): String = "TopicQuestions"

  /**
   * Matches each list item's "__typename ...QuestionFragment" selection, so the type name is kept
   * alongside the parsed fragment.
   */
  data class QuestionItem(
    val __typename: String,
    val questionFragment: QuestionFragment
  )

  /**
   * before is nullable and comes from the range's own before field, which the query selects next
   * to data.
   */
  data class Range(
    val before: String?,
    val data: List<QuestionItem>
  )

  data class Questions(
    val range: Range
  )

  data class Topic2(
    val id: String,
    val questions: Questions
  )

  /**
   * topic is nullable, so an unknown topicId yields null instead of an empty question list.
   */
  data class Data(
    val topic: Topic2?
  ) : TerminalOutcome.TerminalOutcomeKey 

  companion object {
    /**
     * The three PhotoSize variables feed size(size:) arguments. sizePostTeaserM sets the teaser
     * photo size, and sizeProfilePhotoS and sizeProfilePhotoM set the creator's profile photo
     * sizes. The fullscreen photo uses the literal s1200x0 instead. article_categories is capped
     * at 1 and topics at 3, whatever the limit variable is.
     */
    fun document(): String = "query TopicQuestions(\$topicId: ID!, \$limit: Int!, \$beforeId: ID, \$sizePostTeaserM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { topic(id: \$topicId) { id questions { range(limit: \$limit, before: \$beforeId) { before data { __typename ...QuestionFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }"

    private val adapter: Resolver<*> = Adapters.obj(DcTopicAdapter)

    /**
     * Builds the "data" root field of FieldKeys.queryType once, with selections copied from
     * another object.
     */
    private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).apply {
      selections(app.graphql2.TopicQuestionsQuery.INSTANCE.selections)
    }.build()
  }
}
