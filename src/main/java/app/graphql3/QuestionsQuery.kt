/*
 * Describes the Questions GraphQL query, which fetches a limited range of questions for a creator
 * id and reads each entry through QuestionFragment. The constructor holds seven variables: a
 * required id and limit, two optional filters and three photo sizes. d() passes them to
 * PaginationVariablesAdapter2, while a(), c() and e() return the companion's adapter, document and
 * root field. The response nests Data, Questions, Range and Data1, and among their fields only
 * Range.before may be null.
 */
package app.graphql3

import app.feed12.QuestionFragment
import app.graphql.adapter.PaginationVariablesAdapter2
import app.graphql.adapter.QuestionsFieldAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.d

class QuestionsQuery(
  val id: String,
  val limit: Int,
  val beforeId: n4.y0_2<String?>,
  val dateBefore: n4.y0_2<String?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize,
) : n4.a1_2<QuestionsQuery.Data> {
  override fun a(): n4.a_2<Data> = adapter

  override fun b(): String = "2f4a8ba08ed522793da8dbfe9fb5091a4cd506debee808b07d392ec9c556d9ce"

  override fun c(): String = document

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    isEncodeVariables: Boolean,
  ) {
    // The variables are written by PaginationVariablesAdapter2, which receives this object along
    // with the scalar adapters and the encode flag.
    PaginationVariablesAdapter2.writeVariables(writer, this, customScalarAdapters,
        isEncodeVariables)
  }

  override fun e(): n4.r_2 = rootField

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QuestionsQuery) return false
    if (id != other.id) return false
    if (limit != other.limit) return false
    // The wrapped optional values use their own equals, while the three sizes below must be the
    // same PhotoSize instance (!==).
    if (beforeId != other.beforeId) return false
    if (dateBefore != other.dateBefore) return false
    if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false
    if (sizePostTeaserM !== other.sizePostTeaserM) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // limit is already an Int and enters the hash unchanged; for example, an id hash of 1 and a
    // limit of 20 give 31*1+20 = 51 before the wrappers are folded in.
    result = 31 * result + limit
    result = 31 * result + beforeId.hashCode()
    result = 31 * result + dateBefore.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizePostTeaserM.hashCode()
    return result
  }

  override fun name(): String = "Questions"

  override fun toString(): String =
      "QuestionsQuery(id=$id, limit=$limit, beforeId=$beforeId, dateBefore=$dateBefore, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePostTeaserM=$sizePostTeaserM)"

  class Data(
    val questions: Questions,
  ) : n4.a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (questions != other.questions) return false
      return true
    }

    override fun hashCode(): Int = questions.hashCode()

    override fun toString(): String = "Data(questions=$questions)"
  }

  class Questions(
    val range: Range,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Questions) return false
      if (range != other.range) return false
      return true
    }

    override fun hashCode(): Int = range.hashCode()

    override fun toString(): String = "Questions(range=$range)"
  }

  class Range(
    val before: String?,
    val data: List<Data1>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (before != other.before) return false
      // List equality compares elements pairwise in order, so the same questions in a different
      // order make two Ranges unequal.
      if (data != other.data) return false
      return true
    }

    override fun hashCode(): Int {
      // A null before contributes 0; with before null and a data list hashing to 5, the result is
      // 31*0+5 = 5.
      var result = before?.hashCode() ?: 0
      result = 31 * result + data.hashCode()
      return result
    }

    override fun toString(): String = "Range(before=$before, data=$data)"
  }

  /**
   * One entry of the range, pairing the type name returned for the entry with the QuestionFragment
   * fields read from it.
   */
  class Data1(
    val __typename: String,
    val questionFragment: QuestionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data1) return false
      if (__typename != other.__typename) return false
      if (questionFragment != other.questionFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + questionFragment.hashCode()
      return result
    }

    override fun toString(): String = "Data1(__typename=$__typename, questionFragment=$questionFragment)"
  }

  companion object {
    /**
     * Built once by QuestionsFieldAdapter.d() and returned by a() for every instance.
     */
    private val adapter: n4.a_2<Data> = QuestionsFieldAdapter.d()

    /**
     * The root field named data on the query root type, carrying the selections of QuestionsQuery
     * in app.graphql2.
     */
    private val rootField: n4.r_2 =
        n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.QuestionsQuery.INSTANCE.selections).c()

    /**
     * $id filters questions by creator and $dateBefore by date_before, while $limit and $beforeId
     * bound the outer range. $sizePostTeaserM sizes the teaser photos, and the two profile sizes
     * size the creator's photo. The category and topic ranges use fixed limits of 1 and 3, and the
     * full-screen photo size is a literal in the text, so none of these follows the constructor
     * values.
     */
    val document: String
      get() =
        "query Questions(\$id: ID!, \$limit: Int!, \$beforeId: ID, \$dateBefore: String, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { questions(creator: \$id, date_before: \$dateBefore) { range(limit: \$limit, before: \$beforeId) { before data { __typename ...QuestionFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }"
  }
}
