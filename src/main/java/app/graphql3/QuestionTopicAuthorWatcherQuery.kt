/*
 * Describes a GraphQL query that fetches a question and a topic by separate ids in one request.
 * The question comes with its creator, first category and location, and the topic with its name,
 * status, follow state and profile photo. The companion builds the adapter and root field once and
 * keeps the query text, which the overrides return. Variables are written through
 * QuestionInputAdapter.writeInput, and results arrive as Data holding an independently nullable
 * Question and Topic.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.QuestionAuthorFragment
import app.feed12.TopicAuthorFragment
import app.graphql.adapter.QuestionInputAdapter
import app.graphql.adapter.QuestionTopicAdapter
import app.graphql2.QuestionTopicSelections
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Both ids and both sizes are required in the query text. sizeProfilePhotoM is used only for the
 * question creator's photo, because the topic photo requests sizeS alone.
 */
class QuestionTopicAuthorWatcherQuery(

  val questionId: String,
  val topicId: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize) : TerminalOutcome {

  companion object Document {
    /**
     * Created once per class load and shared by every instance through adapter().
     */
    private val adapter = Adapters.obj(QuestionTopicAdapter, false)
    /**
     * Root "data" field taking its selections from QuestionTopicSelections.INSTANCE.
     */
    private val responseFields = ResponseField.Builder("data", FieldKeys.queryType).
        selections(QuestionTopicSelections.INSTANCE.selections).build()

    /**
     * range(limit: 1) on article_categories means each question yields at most one category.
     */
    fun document() = """query QuestionTopicAuthorWatcher(${'$'}questionId: ID!, ${'$'}topicId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { question(id: ${'$'}questionId) { __typename ...QuestionAuthorFragment } topic(id: ${'$'}topicId) { __typename ...TopicAuthorFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment PhotoFragment on Photo { src width height }  fragment QuestionAuthorFragment on Question { id stat_target subscribe { id action } created_time article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } creator { id name profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } location { id name } }  fragment TopicAuthorFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } }"""
  }

  /**
   * question and topic are nullable separately, so a response may contain one without the other.
   */
  data class Data(val question: Question?, val topic: Topic?) : TerminalOutcome.TerminalOutcomeKey

  data class Question(
    val __typename: String,
    val questionAuthorFragment: QuestionAuthorFragment)

  data class Topic(
    val __typename: String,
    val topicAuthorFragment: TopicAuthorFragment)

  override fun id() = "50b5f39507b16c0b7b212ffc7c5e288def0bef34c6e09df66c105f960ae951d4"

  override fun name() = "QuestionTopicAuthorWatcher"

  override fun document() = Document.document()

  override fun adapter() = adapter

  override fun rootField() = responseFields

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    // withDefaults is passed straight through to the input adapter.
    QuestionInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Ids are compared by value; the PhotoSize fields use !==, which checks reference identity.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QuestionTopicAuthorWatcherQuery) return false
    if (questionId != other.questionId) return false
    if (topicId != other.topicId) return false
    if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false
    return true
  }

  /**
   * Folds the four fields with multiplier 31. For example, with hashes 1, 2, 3 and 4:
   * ((1*31+2)*31+3)*31+4 = 31810.
   */
  override fun hashCode(): Int {
    var result = questionId.hashCode()
    result = 31 * result + topicId.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  override fun toString(): String {
    return "QuestionTopicAuthorWatcherQuery(questionId=$questionId, topicId=$topicId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"
  }

}
