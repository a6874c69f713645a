/*
 * Describes a GraphQL mutation that saves a question from a QuestionInput and reads back the saved
 * question, its topic count and photo URLs at caller-chosen sizes. Unlike the query files, it
 * implements n4.r0_2, and its root field uses Columns.mutationType with selections from
 * QuestionSaveMutation in app.graphql2. d() hands the whole mutation to QuestionInputWriter, and
 * the adapter wraps QuestionSaveAdapter. Both the adapter and the root field are built once in the
 * companion. QuestionSaveCreateData holds a nullable QuestionSaveCreateQuestionSave that combines
 * __typename, a topic count and the parsed QuestionFragment.
 */
package app.graphql3

import app.feed12.QuestionFragment
import app.graphql.adapter.QuestionInputWriter
import app.graphql.adapter.QuestionSaveAdapter
import app.graphql2.QuestionSaveMutation
import app.schema.Columns
import app.schema.PhotoSize
import app.schema.QuestionInput

/**
 * questionInput becomes the question argument of question_save, and sizePostTeaserM sets the
 * teaser photo size. sizeProfilePhotoS and sizeProfilePhotoM set the creator's small and medium
 * profile photo sizes.
 */
public class QuestionSaveCreateMutation(
  public val questionInput: QuestionInput,
  public val sizePostTeaserM: PhotoSize,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
) : n4.r0_2<QuestionSaveCreateMutation.QuestionSaveCreateData> {
  // Adapter for the response data
  override fun a(): n4.a_2<QuestionSaveCreateData> = adapter

  // Operation id (hash of the document)
  override fun b(): String = "aed0ba0a0f79733dcfd5d0538e94e312f2093e73211a60f7950c8cca9c3126ea"

  // Operation document
  override fun c(): String = queryText()

  // Writes the operation variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
    // The mutation object is passed whole, in the same way the payment query hands itself to its
    // writer.
    QuestionInputWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root field of the response
  override fun e(): n4.r_2 = responseField

  /**
   * questionInput is compared with its own equals, so whether two mutations match depends on that
   * type as well as on the three sizes.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QuestionSaveCreateMutation) return false
    if (questionInput != other.questionInput) return false
    if (sizePostTeaserM != other.sizePostTeaserM) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  override fun hashCode(): Int {
    var result = questionInput.hashCode()
    result = 31 * result + sizePostTeaserM.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  override fun name(): String = "QuestionSaveCreate"

  override fun toString(): String =
      "QuestionSaveCreateMutation(questionInput=$questionInput, sizePostTeaserM=$sizePostTeaserM, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  /**
   * questionSave may be null; its hash is then 0, and two such data objects are equal.
   */
  public class QuestionSaveCreateData(
    public val questionSave: QuestionSaveCreateQuestionSave?,
  ) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is QuestionSaveCreateData) return false
      if (questionSave != other.questionSave) return false
      return true
    }

    override fun hashCode(): Int {
      return questionSave?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(question_save=$questionSave)"
  }

  /**
   * topics here holds only the count selected next to the fragment. The list of up to three topics
   * selected inside QuestionFragment belongs to questionFragment.
   */
  public class QuestionSaveCreateQuestionSave(
    public val __typename: String,
    public val topics: QuestionSaveCreateTopics,
    public val questionFragment: QuestionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is QuestionSaveCreateQuestionSave) return false
      if (__typename != other.__typename) return false
      if (topics != other.topics) return false
      if (questionFragment != other.questionFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + topics.hashCode()
      result = 31 * result + questionFragment.hashCode()
      return result
    }

    override fun toString(): String = "Question_save(__typename=$__typename, topics=$topics, questionFragment=$questionFragment)"
  }

  public class QuestionSaveCreateTopics(
    public val count: Int,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is QuestionSaveCreateTopics) return false
      if (count != other.count) return false
      return true
    }

    /**
     * The count serves as its own hash, so a count of 7 hashes to 7.
     */
    override fun hashCode(): Int {
      return count
    }

    /**
     * Prints the schema name Topics rather than the Kotlin class name.
     */
    override fun toString(): String = "Topics(count=$count)"
  }

  public companion object {
    private val adapter: n4.a_2<QuestionSaveCreateData> =
        n4.b_2.d(QuestionSaveAdapter)

    /**
     * The mutation root uses Columns.mutationType, where the query files use FieldKeys.queryType.
     */
    private val responseField: n4.r_2 = n4.r_2.a_2("data", Columns.mutationType)
        .e(QuestionSaveMutation.INSTANCE.selections)
        .c()

    /**
     * Fullscreen photos use the literal size s1200x0 rather than a variable, so no constructor
     * property controls them. The \$ escapes keep Kotlin from expanding the variable names as
     * templates. Every fragment reached from QuestionFragment is appended so that each spread has
     * a definition, including PhotoFragment and ArticleCategoryFragment nested in the teaser.
     */
    public fun queryText(): String = "mutation QuestionSaveCreate(\$questionInput: QuestionInput!, \$sizePostTeaserM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { question_save(question: \$questionInput) { __typename ...QuestionFragment topics { count } } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }"
  }
}
