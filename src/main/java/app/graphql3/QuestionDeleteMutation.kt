/*
 * Defines a mutation that deletes a question by id and asks for the deleted question's full
 * `QuestionFragment` data in the reply. The three `PhotoSize` values only choose image sizes in
 * that reply. `serializeVariables` writes all four variables, and `adapter` parses the response
 * into `Data`. `rootField` supplies the selection tree taken from
 * `app.graphql2.QuestionDeleteMutation`. Equality, hashing and `toString` cover all four
 * constructor values.
 */
package app.graphql3

import app.feed12.QuestionFragment
import app.graphql.adapter.IdSizesInputAdapter
import app.graphql.adapter.QuestionDeleteAdapter
import app.schema.Columns
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class QuestionDeleteMutation(
  val id: String,
  val sizePostTeaserM: PhotoSize,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize
) : Mutation<QuestionDeleteMutation.Data> {
  override fun adapter(): Adapter<Data> = adapter

  override fun id(): String =
      "8afccf188f29cf576b9cca0b902cef1b1c3c37456a43fec4972105d8fa214b77"

  override fun document(): String = DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Passes this whole mutation to `IdSizesInputAdapter`, which writes the id and the three size
    // variables.
    IdSizesInputAdapter.writeValue(writer, this, customScalarAdapters, withDefaults)
  }

  override fun rootField(): CompiledField = responseField

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QuestionDeleteMutation) return false

    if (id != other.id) return false
    if (sizePostTeaserM != other.sizePostTeaserM) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  /**
   * Folds the four fields with the usual factor of 31, so the order of fields affects the result;
   * it matches the same four fields that `equals` compares.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + sizePostTeaserM.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  override fun name(): String = "QuestionDelete"

  override fun toString(): String =
      "QuestionDeleteMutation(id=$id, sizePostTeaserM=$sizePostTeaserM, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  /**
   * `__typename` holds the concrete type name sent with the reply, while `questionFragment` holds
   * the fields selected by the fragment.
   */
  data class Question_delete(
    val __typename: String,
    val questionFragment: QuestionFragment
  )

  /**
   * The root field is nullable, so a reply without a deleted question parses to `Data(null)`.
   */
  data class Data(
    val question_delete: Question_delete?
  ) : Mutation.Data

  companion object {
    private val adapter: Adapter<Data> = QuestionDeleteAdapter.obj(false)

    /**
     * Only `$id` is an argument of `question_delete`. `$sizePostTeaserM` sets the teaser photo
     * size, and the two profile sizes set the creator's photo. The fullscreen size is fixed to
     * `s1200x0`. All fragments are joined after the operation in one string. `article_categories`
     * is limited to 1 item and `topics` to 3.
     */
    const val DOCUMENT: String =
        "mutation QuestionDelete(${'$'}id: ID!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { question_delete(id: ${'$'}id) { __typename ...QuestionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }"

    /**
     * Uses `Columns.mutationType` as the parent type, which makes `question_delete` resolve as a
     * mutation field.
     */
    private val responseField: CompiledField = CompiledField.Builder("data",
        Columns.mutationType).selections(app.graphql2.QuestionDeleteMutation.INSTANCE.questionDeleteMutation).build()
  }
}
