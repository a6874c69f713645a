/*
 * Describes the mutation that saves a vote on a question and returns the updated question. The
 * four constructor values are its variables: the vote itself and three photo sizes that only shape
 * the images in the returned question. d hands them to VoteInputVariablesAdapter, and a reply is
 * read through the shared ADAPTER into Data, then QuestionVoteSaveField, then Question, whose
 * content sits in a QuestionFragment. Instances compare and hash by all four variables.
 */
package app.graphql3

import app.feed12.QuestionFragment
import app.graphql.adapter.QuestionVoteSaveAdapter
import app.graphql.adapter.VoteInputVariablesAdapter
import app.graphql2.QuestionVoteMutation
import app.schema.MutationType
import app.schema.PhotoSize
import app.schema.QuestionVoteInput

/**
 * Every variable here is non-null, matching the ! on all four declarations in document().
 */
class QuestionVoteSaveMutation(
  val voteInput: QuestionVoteInput,
  val sizePostTeaserM: PhotoSize,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize
) : n4.r0_2<QuestionVoteSaveMutation.Data> {
  /**
   * Returns the companion's single ADAPTER, built from QuestionVoteSaveAdapter, instead of
   * creating one per call.
   */
  override fun a(): n4.a_2<Data> = ADAPTER

  // Operation id sent in place of the full document.
  override fun b(): String = "b8a9f7d5d14241e116540c8d7539e1084ac43c26fd4e4e90ad87ee5096586aa0"

  override fun c(): String = document()

  // Writes the operation variables.
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    // Passes this mutation itself, so the adapter reads voteInput and the three sizes from its
    // properties.
    VoteInputVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): n4.r_2 = RESPONSE_FIELDS

  /**
   * All four variables must match for equality, the same set hashCode combines, so equal mutations
   * always hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null) return false
    if (this::class != other::class) return false

    other as QuestionVoteSaveMutation
    if (voteInput != other.voteInput) return false
    if (sizePostTeaserM != other.sizePostTeaserM) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  override fun hashCode(): Int {
    var result = voteInput.hashCode()
    result = 31 * result + sizePostTeaserM.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  /**
   * Matches the operation name declared at the start of document().
   */
  override fun name(): String = "QuestionVoteSave"

  override fun toString(): String =
    "QuestionVoteSaveMutation(voteInput=$voteInput, sizePostTeaserM=$sizePostTeaserM, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  /**
   * question_vote_save is non-null, so every Data holds the save result and, through it, the
   * question.
   */
  class Data(
    val question_vote_save: QuestionVoteSaveField
  ) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null) return false
      if (this::class != other::class) return false

      other as Data
      if (question_vote_save != other.question_vote_save) return false
      return true
    }

    override fun hashCode(): Int {
      var result = question_vote_save.hashCode()
      return result
    }

    override fun toString(): String = "Data(question_vote_save=$question_vote_save)"
  }

  class QuestionVoteSaveField(
    val question: Question
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null) return false
      if (this::class != other::class) return false

      other as QuestionVoteSaveField
      if (question != other.question) return false
      return true
    }

    override fun hashCode(): Int = question.hashCode()

    override fun toString(): String = "Question_vote_save(question=$question)"
  }

  /**
   * __typename comes from the document's question selection, while every other field of the
   * question lives in questionFragment.
   */
  class Question(
    val __typename: String,
    val questionFragment: QuestionFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null) return false
      if (this::class != other::class) return false

      other as Question
      if (__typename != other.__typename) return false
      if (questionFragment != other.questionFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + questionFragment.hashCode()
      return result
    }

    override fun toString(): String =
      "Question(__typename=$__typename, questionFragment=$questionFragment)"
  }

  companion object {
    /**
     * Created once when the companion is initialised and returned by a() for every instance.
     */
    private val ADAPTER: n4.a_2<Data> = n4.b_2.d(QuestionVoteSaveAdapter, false)

    /**
     * Rooted at "data" of MutationType.type with selections from
     * QuestionVoteMutation.voteSelections; the text of document() is kept separately, so a change
     * to one is not carried over to the other.
     */
    private val RESPONSE_FIELDS: n4.r_2 = n4.r_2.a_2("data",
        MutationType.type).e(QuestionVoteMutation.voteSelections).c()

    /**
     * As in ArticleCoverAndBlocksQuery, the escaped dollar signs keep the GraphQL variables
     * literal. sizePostTeaserM sizes the teaser photos, and sizeProfilePhotoS and
     * sizeProfilePhotoM size the creator's profile photo, while fullscreen question photos use the
     * fixed s1200x0. The teaser fetches at most one article category and the question at most
     * three topics.
     */
    fun document(): String =
        "mutation QuestionVoteSave(\$voteInput: QuestionVoteInput!, \$sizePostTeaserM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { question_vote_save(vote: \$voteInput) { question { __typename ...QuestionFragment } } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }"
  }
}
