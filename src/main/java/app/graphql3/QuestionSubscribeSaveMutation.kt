/*
 * Describes one GraphQL mutation that saves a question subscription and reads back the saved
 * subscription, its question and the subscriber's unacknowledged count. The constructor properties
 * are the mutation's variables, which QuestionSubscribeInputSerializer.writeInput writes from this
 * instance. The text, the adapter wrapped by n4.b_2.d and the resolver sit in the companion and
 * are shared by all instances. The response classes nest in the same shape as the selection set.
 */
package app.graphql3

import app.feed12.QuestionFragment
import app.graphql.adapter.QuestionSubscribeInputSerializer
import app.graphql.adapter.QuestionSubscribeSaveAdapter
import app.schema.MutationType
import app.schema.PhotoSize
import app.schema.QuestionSubscribeInput

/**
 * Only three PhotoSize variables exist: sizePostTeaserM for teaser photos, and sizeProfilePhotoS
 * and sizeProfilePhotoM for the creator's profile photo. The fullscreen photo size is the literal
 * s1200x0 in the text.
 */
data class QuestionSubscribeSaveMutation(
  val questionSubscribeInput: QuestionSubscribeInput,
  val sizePostTeaserM: PhotoSize,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize
) : n4.r0_2<QuestionSubscribeSaveMutation.Data> {
  override fun a(): n4.a_2<Data> = executionOptions

  override fun b(): String = "4fe2160a5aa232ec4d27fbdc25b63b08b029bb77cf35a4e5f4d17c6351e3517b"

  override fun c(): String = queryText

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ): Unit = QuestionSubscribeInputSerializer.writeInput(writer, this,
      customScalarAdapters, withDefaults)

  override fun e(): n4.r_2 = resolver

  override fun name(): String = "QuestionSubscribeSave"

  /**
   * The payload field is nullable, so a response can arrive without a saved subscription.
   */
  public data class Data(
    val question_subscribe_save: Question_subscribe_save?
  ) : n4.r0_2.a_2

  public data class Question_subscribe_save(
    val id: String,
    val question: Question,
    val subscriber: Subscriber
  )

  public data class Question(
    val __typename: String,
    val questionFragment: QuestionFragment
  )

  /**
   * The unacknowledged count is nullable and has no fallback here, so callers must handle a
   * missing value.
   */
  public data class Subscriber(
    val id: String,
    val question_subscribe_unacknowledged_count: Int?
  )

  public companion object MutationText {
    /**
     * A single literal holding the mutation and every fragment that QuestionFragment reaches. List
     * limits, one article category and three topics, are fixed in the text rather than passed as
     * variables.
     */
    public val queryText: String
      get() =
        "mutation QuestionSubscribeSave(\$questionSubscribeInput: QuestionSubscribeInput!, \$sizePostTeaserM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { question_subscribe_save(subscribe: \$questionSubscribeInput) { id question { __typename ...QuestionFragment } subscriber { id question_subscribe_unacknowledged_count } } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }"

    private val executionOptions: n4.a_2<Data> =
        n4.b_2.d(QuestionSubscribeSaveAdapter, false)

    /**
     * Created when the companion is initialised, keyed "data" on MutationType.type rather than
     * QueryType.type. It is filled with the selections of the app.graphql2 class of the same name,
     * which is a different class from this one.
     */
    private val resolver: n4.r_2 = n4.r_2.a_2("data",
        MutationType.type).e(app.graphql2.QuestionSubscribeSaveMutation.INSTANCE.selections()).c()
  }
}
