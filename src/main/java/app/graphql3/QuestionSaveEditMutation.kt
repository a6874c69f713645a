/*
 * Describes the QuestionSaveEdit GraphQL mutation, which saves edits to an existing question and
 * reads back the full question. write serializes the id, the QuestionInput and three photo sizes
 * as variables, queryDocument supplies the document, and the adapter from resolver turns the reply
 * into Data using the selections of responseField. The shared adapter, root field and text sit in
 * the companion, and its selections come from QuestionSaveMutation2.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.QuestionFragment
import app.graphql.adapter.QuestionInputAdapter2
import app.graphql.adapter.QuestionSaveAdapter2
import app.graphql2.QuestionSaveMutation2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.PhotoSize
import app.schema.QuestionInput

/**
 * id and questionInput map to the id and question arguments of question_save, while the three
 * sizes feed only photo size selections; the fullscreen photo size is fixed as s1200x0 in the text
 * and cannot be set here.
 */
data class QuestionSaveEditMutation(
  val id: String,
  val questionInput: QuestionInput,
  val sizePostTeaserM: PhotoSize,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize
) : ContextState {
  override fun resolver(): Resolver<*> = responseAdapter

  override fun operationId(): String =
      "5a7065855f67cafa3b04ecd46eb5fb20e6ab3aec2dc12acf05821d4b9167691a"

  override fun queryDocument(): String = queryText

  /**
   * QuestionInputAdapter2 writes all variables from this object, including the nested
   * QuestionInput.
   */
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    indent: Boolean
  ) = QuestionInputAdapter2.write(writer, this, customScalarAdapters, indent)

  override fun responseField(): ResponseField = rootField

  override fun name(): String = "QuestionSaveEdit"

  /**
   * question_save is nullable, so a save that returns no question yields Data with a null field.
   */
  data class Data(
    val question_save: Question_save?
  ) : ContextState.ContextStateKey

  data class Question_save(
    val __typename: String,
    val questionFragment: QuestionFragment
  )

  companion object {
    private val responseAdapter: Resolver<*> = Adapters.obj(QuestionSaveAdapter2)

    private val rootField: ResponseField = ResponseField.ResponseFieldBuilder("data",
        Columns.accessors.mutationType).selections(QuestionSaveMutation2.INSTANCE.operation).build()

    /**
     * Categories are limited to one and topics to three by range limits inside the fragments, so
     * changing those counts means editing this text and the matching selections in
     * QuestionSaveMutation2.
     */
    val queryText: String
      get() =
          "mutation QuestionSaveEdit(\$id: ID!, \$questionInput: QuestionInput!, \$sizePostTeaserM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { question_save(id: \$id, question: \$questionInput) { __typename ...QuestionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }"
  }
}
