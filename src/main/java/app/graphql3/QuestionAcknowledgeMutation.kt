/*
 * Describes the QuestionAcknowledge mutation, which sends a question id and gets back that
 * question's fields plus the caller's subscription counter. The four constructor values are the
 * variables: id picks the question, sizePostTeaserM sets the teaser photo size, and the two
 * profile sizes set the creator's photo sizes, while the fullscreen photo size is fixed in the
 * document. serializeVariables writes them through IdSizeInputAdapter. The companion's shared
 * adapter parses the reply into Data, then Question_acknowledge, Subscribe and Subscriber,
 * following the nesting of the selection.
 */
package app.graphql3

import app.feed12.QuestionFragment
import app.graphql.adapter.IdSizeInputAdapter
import app.graphql.adapter.QuestionAcknowledgeAdapter
import app.schema.MutationType
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class QuestionAcknowledgeMutation(
  val id: String,
  val sizePostTeaserM: PhotoSize,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize
) : Mutation<QuestionAcknowledgeMutation.Data> {
  override fun adapter(): Adapter<Data> = defaultAdapter

  /**
   * Constant string returned as is; it does not vary with the variables.
   */
  override fun id(): String = "afed4f04b3676fa4df87c418e2e3802324f3487bfa608ff5d785674e49c621b6"

  override fun document(): String = operationDocument()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    IdSizeInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = rootField;

  /**
   * Matches the operation name written after the mutation keyword in the document.
   */
  override fun name(): String = "QuestionAcknowledge"

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val question_acknowledge: Question_acknowledge?
  ) : Mutation.Data

  /**
   * subscribe is nullable, so a caller must check it before reading the subscriber's count, while
   * questionFragment is always present once this object exists.
   */
  data class Question_acknowledge(
    val __typename: String,
    val subscribe: Subscribe?,
    val questionFragment: QuestionFragment
  )

  data class Subscribe(
    val subscriber: Subscriber
  )

  /**
   * id is required, but the unacknowledged count can be null even when a subscriber is returned.
   */
  data class Subscriber(
    val id: String,
    val question_subscribe_unacknowledged_count: Int?
  )

  companion object {
    private val defaultAdapter: Adapter<Data> = QuestionAcknowledgeAdapter.obj()
    /**
     * The fully qualified name is needed because that class has the same simple name as this one,
     * and an unqualified reference here would resolve to this class.
     */
    private val rootField: CompiledField = CompiledField.Builder("data", MutationType.type)
            .selections(app.graphql2.QuestionAcknowledgeMutation.INSTANCE.selections).build()
    /**
     * QuestionFragment pulls in QuestionTeaserFragment, which in turn uses ArticleCategoryFragment
     * and PhotoFragment, and also uses TopicMenuFragment, so all of them are written out after the
     * operation. The limits of 1 article category and 3 topics and the s1200x0 fullscreen size are
     * literals in the text, not variables.
     */
    fun operationDocument(): String = "mutation QuestionAcknowledge(${"$"}id: ID!, ${"$"}sizePostTeaserM: PhotoSize!, ${"$"}sizeProfilePhotoS: PhotoSize!, ${"$"}sizeProfilePhotoM: PhotoSize!) { question_acknowledge(id: ${"$"}id) { __typename ...QuestionFragment subscribe { subscriber { id question_subscribe_unacknowledged_count } } } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: ${"$"}sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: ${"$"}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${"$"}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }"
  }
}
