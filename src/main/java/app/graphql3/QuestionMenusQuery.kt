/*
 * Describes a GraphQL query with no variables that fetches up to 50 question menus, each read as a
 * typename plus a QuestionMenuFragment. Because there are no variables, the class carries no
 * state: d writes nothing, and any two instances compare equal. Parsed results nest as Data, then
 * QuestionMenusSelection, then QuestionMenusRange, then a list of QuestionMenuItem, mirroring
 * question_menus, range and data in the document. The companion holds the document, adapter and
 * field tree shared by all instances.
 */
package app.graphql3

import app.graphql.adapter.QuestionMenusAdapter
import app.schema.FieldKeys

class QuestionMenusQuery : n4.a1_2<QuestionMenusQuery.Data> {
  override fun a(): n4.a_2<Data> = QuestionMenusQuery.Companion.responseAdapter

  override fun b(): String = "7ed07225883bcb8d64aa858ab11b2caf22b350eeda2bfcf61edad7088e0782dd"

  override fun c(): String = QuestionMenusQuery.Companion.getDocument()

  /**
   * The body is empty because the document declares no variables, so nothing is written whatever
   * withDefaultValues says.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
  }

  override fun e(): n4.r_2 = QuestionMenusQuery.Companion.responseFields

  /**
   * Equality depends only on the exact runtime class, so a subclass instance does not match.
   * hashCode follows the same rule by hashing the class object, which keeps the two consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == QuestionMenusQuery::class

  override fun hashCode(): Int = QuestionMenusQuery::class.hashCode()

  override fun name(): String = "QuestionMenus"

  /**
   * One menu from range.data. __typename is kept beside the fragment because the document selects
   * it before spreading QuestionMenuFragment.
   */
  class QuestionMenuItem(
    val __typename: String,
    val questionMenuFragment: app.feed12.QuestionMenuFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is QuestionMenuItem) {
        return false
      }

      val that: QuestionMenuItem = other

      if (__typename != that.__typename) {
        return false
      }

      if (questionMenuFragment != that.questionMenuFragment) {
        return false
      }

      return true
    }

    override
        fun hashCode(): Int = __typename.hashCode() * 31 + questionMenuFragment.hashCode()

    override fun toString(): String = "QuestionMenuItem(__typename=${__typename}, questionMenuFragment=${questionMenuFragment})"
  }

  class Data(
    val questionMenus: QuestionMenusSelection,
  ) : n4.a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data) {
        return false
      }

      val that: Data = other

      if (questionMenus != that.questionMenus) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = questionMenus.hashCode()

    override fun toString(): String = "Data(questionMenus=${questionMenus})"
  }

  /**
   * data holds one item per returned menu. List equality is order-sensitive, and two empty lists
   * compare equal.
   */
  class QuestionMenusRange(
    val data: List<QuestionMenuItem>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is QuestionMenusRange) {
        return false
      }

      val that: QuestionMenusRange = other

      if (data != that.data) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "QuestionMenusRange(data=${data})"
  }

  class QuestionMenusSelection(
    val range: QuestionMenusRange,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is QuestionMenusSelection) {
        return false
      }

      val that: QuestionMenusSelection = other

      if (range != that.range) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = range.hashCode()

    override fun toString(): String = "QuestionMenusSelection(range=${range})"
  }

  companion object {
    fun getDocument(): String =
        "query QuestionMenus { question_menus { range(limit: 50) { data { __typename ...QuestionMenuFragment } } } }  fragment QuestionMenuFragment on QuestionMenu { id: slug name icon }"

    private val responseAdapter: n4.a_2<Data> = n4.b_2.d(QuestionMenusAdapter,
        false)

    /**
     * Built once, labelled data and typed by FieldKeys.queryType, with selections from
     * app.graphql2.QuestionMenusQuery.INSTANCE.query.
     */
    private val responseFields: n4.r_2 =
    n4.r_2.a_2("data",
        FieldKeys.queryType).e(app.graphql2.QuestionMenusQuery.INSTANCE.query).c()
  }
}
