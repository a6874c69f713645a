/*
 * Describes a GraphQL search in question mode that returns one page of results, each holding a
 * question with its teaser, photos, creator, topics and location. The seven variables travel on
 * the instance. d passes the instance to SearchVariablesAdapter3 for writing, and c returns the
 * query text. a and e return objects that the companion builds once from SearchAdapter4 and
 * SearchQuerySelections. Results nest as Data, Search, QuestionRange and a list of SearchItem,
 * where each item is either a SearchItemQuestionItem with a non-null fragment or an OtherItem
 * whose fragment may be null.
 */
package app.graphql3

import app.feed12.SearchItemQuestionFragment
import app.graphql.adapter.SearchAdapter4
import app.graphql2.SearchQuerySelections
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * limit is a plain Int and is declared Int! in the document, while keyword, beforeId and dateAfter
 * are wrapped and declared optional there; all three PhotoSize values are required.
 */
class SearchQuestionQuery(
    val keyword: n4.y0_2<String?>,
    val limit: Int,
    val beforeId: n4.y0_2<String?>,
    val dateAfter: n4.y0_2<String?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize
) : n4.a1_2<app.graphql3.SearchQuestionQuery.Data> {
  /**
   * A fixed hex literal, identical for every instance regardless of the variables.
   */
  override fun b(): String = "bebb6bfea072c4417d71ace9408877aff59593d0bb723e48543b5c60d32fc1a8"

  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = "SearchQuestion"

  // Writes the operation variables as JSON
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
    // Passes the whole query object and the withDefaultValues flag through unchanged; this class
    // writes no variable itself.
    app.graphql.adapter.SearchVariablesAdapter3.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun a(): n4.a_2<app.graphql3.SearchQuestionQuery.Data> = cacheOptions

  override fun e(): n4.r_2 = responseFields

  override fun toString(): String =
      "SearchQuestionQuery(keyword=${this.keyword}, limit=${this.limit}, beforeId=${this.beforeId}, dateAfter=${this.dateAfter}, sizeProfilePhotoS=${this.sizeProfilePhotoS}, sizeProfilePhotoM=${this.sizeProfilePhotoM}, sizePostTeaserM=${this.sizePostTeaserM})"

  /**
   * Returns false on the first mismatch in declaration order; limit is compared as a primitive
   * Int.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if (other !is app.graphql3.SearchQuestionQuery) return false
    if (this.keyword != other.keyword) return false
    if (this.limit != other.limit) return false
    if (this.beforeId != other.beforeId) return false
    if (this.dateAfter != other.dateAfter) return false
    if (this.sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (this.sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (this.sizePostTeaserM != other.sizePostTeaserM) return false
    return true
  }

  /**
   * An Int hashes to its own value, so limit contributes directly; for example, hashes 1 through 7
   * fold to 33, 1026, 31810, 986115, 30569571 and finally 947656708, and larger values wrap on Int
   * overflow.
   */
  override fun hashCode(): Int {
    var result = this.keyword.hashCode();
    result = (31 * result) + this.limit.hashCode();
    result = (31 * result) + this.beforeId.hashCode();
    result = (31 * result) + this.dateAfter.hashCode();
    result = (31 * result) + this.sizeProfilePhotoS.hashCode();
    result = (31 * result) + this.sizeProfilePhotoM.hashCode();
    result = (31 * result) + this.sizePostTeaserM.hashCode();
    return result
  }

  /**
   * SearchItemQuestionItem narrows this property to non-null by overriding it with a non-null
   * type, while OtherItem keeps it nullable, so callers that hold only a SearchItem must handle
   * null.
   */
  interface SearchItem {
    val searchItemQuestionFragment: SearchItemQuestionFragment?
  }

  /**
   * Unlike the article query's Data, search is non-null here, so every Data carries a Search.
   */
  class Data(
    val search: app.graphql3.SearchQuestionQuery.Search
  ) : n4.a1_2.a_2 {
    override fun toString(): String = "Data(search=${this.search})"

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is app.graphql3.SearchQuestionQuery.Data) return false
      if (this.search != other.search) return false
      return true
    }

    override fun hashCode(): Int {
      val result = this.search.hashCode();
      return result
    }
  }

  companion object Document {
    /**
     * The getter reruns on each read. range passes beforeId as its before argument and selects
     * before back beside data. Teaser photos use sizePostTeaserM, creator photos use the two
     * profile sizes, and the fullscreen photo uses the fixed size s1200x0 instead of a variable.
     * Categories are capped at one and topics at three.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query SearchQuestion(${'$'}keyword: String, ${'$'}limit: Int!, ${'$'}beforeId: ID, ${'$'}dateAfter: String, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!) { search(mode: question, keyword: ${'$'}keyword, date_after: ${'$'}dateAfter) { range(limit: ${'$'}limit, before: ${'$'}beforeId) { before data { __typename ...SearchItemQuestionFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }  fragment SearchItemQuestionFragment on SearchItemQuestion { __typename id stat_target ... on SearchItemQuestion { question { __typename ...QuestionFragment } } }"""

    /**
     * Built once in the companion and returned from a() for every instance.
     */
    private val cacheOptions: n4.a_2<Data> = n4.b_2.d(SearchAdapter4, false)

    /**
     * Uses the same builder chain as ArticleFeedInfoWatcherQuery, but takes its selections from
     * SearchQuerySelections' getSearchSelections().
     */
    private val responseFields: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(SearchQuerySelections.INSTANCE.getSearchSelections()).c()
  }

  /**
   * One page of results: a null before hashes to 0, and data compares through the list's own
   * equals, which for standard lists checks elements in order. toString prints this class under
   * the label Range.
   */
  class QuestionRange(
    val before: String?,
    val data: List<app.graphql3.SearchQuestionQuery.SearchItem>
  ) {
    override fun toString(): String = "Range(before=${this.before}, data=${this.data})"

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is QuestionRange) return false
      if (this.before != other.before) return false
      if (this.data != other.data) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.before.hashCode();
      result = (31 * result) + this.data.hashCode();
      return result
    }
  }

  /**
   * Wraps the single range, so equality and hash follow the range's.
   */
  class Search(
    val range: app.graphql3.SearchQuestionQuery.QuestionRange
  ) {
    override fun toString(): String = "Search(range=${this.range})"

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Search) return false
      if (this.range != other.range) return false
      return true
    }

    override fun hashCode(): Int {
      val result = this.range.hashCode();
      return result
    }
  }

  /**
   * Overrides the nullable interface property with a non-null type, so code holding this concrete
   * class can use the fragment without a null check; toString labels it SearchItemQuestionData.
   */
  class SearchItemQuestionItem(
    val __typename: String,
    override val searchItemQuestionFragment: SearchItemQuestionFragment
  ) : app.graphql3.SearchQuestionQuery.SearchItem {
    override fun toString(): String =
        "SearchItemQuestionData(__typename=${this.__typename}, searchItemQuestionFragment=${this.searchItemQuestionFragment})"

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is SearchItemQuestionItem) return false
      if (this.__typename != other.__typename) return false
      if (this.searchItemQuestionFragment != other.searchItemQuestionFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.__typename.hashCode();
      result = (31 * result) + this.searchItemQuestionFragment.hashCode();
      return result
    }
  }

  // Search item whose question fragment may be absent
  class OtherItem(
    val __typename: String,
      searchItemQuestionFragment: SearchItemQuestionFragment?
  ) : app.graphql3.SearchQuestionQuery.SearchItem {
    /**
     * The constructor parameter is not a property, so this line stores it as the override. A null
     * fragment hashes to 0, so OtherItem("X", null) hashes to 31 * "X".hashCode().
     */
    override val searchItemQuestionFragment: SearchItemQuestionFragment? = searchItemQuestionFragment

    override fun toString(): String =
        "OtherData(__typename=${this.__typename}, searchItemQuestionFragment=${this.searchItemQuestionFragment})"

    /**
     * Matches only other OtherItem instances, so an OtherItem and a SearchItemQuestionItem with
     * the same type name and fragment are never equal.
     */
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is app.graphql3.SearchQuestionQuery.OtherItem) return false
      if (this.__typename != other.__typename) return false
      if (this.searchItemQuestionFragment != other.searchItemQuestionFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.__typename.hashCode();
      result = (31 * result) + this.searchItemQuestionFragment.hashCode();
      return result
    }
  }
}
