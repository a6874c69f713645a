/*
 * Describes a GraphQL query named CurrentUserPageHides that reads one range of the current user's
 * hidden pages, bounded by before, after and limit, with two photo sizes for each page's profile
 * photo. The constructor holds the five variable values, and d passes the instance to
 * PaginationVariablesAdapter to write them. The values from a and e come from the companion and
 * are shared by every instance. The response decodes into nested types that mirror the selection:
 * Data, then Currentuser, PageHides and Range, ending in a list of PageHidesDataItem.
 */
package app.graphql3

import app.graphql.adapter.CurrentUserAdapter4
import app.graphql.adapter.PaginationVariablesAdapter
import app.feed12.PageOnAccount
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.graphql2.PageHidesQuery

/**
 * The document declares before, after and limit as nullable (ID, ID, Int), and they arrive wrapped
 * in n4.y0_2. The two sizes are PhotoSize! there, so they are plain non-null properties.
 */
class CurrentUserPageHidesQuery(
  public val before: n4.y0_2<String?>,
  public val after: n4.y0_2<String?>,
  public val limit: n4.y0_2<Int?>,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize
) : n4.a1_2<CurrentUserPageHidesQuery.Data> {
  public override fun a(): n4.a_2<Data> = OPERATION_OPTIONS

  public override fun b(): String =
      "cbdbb65fff264df2c53124deceaa41a0a0f7d1781559a194181ceee0d5d49c4a"

  public override fun c(): String = CurrentUserPageHidesQuery.getDocument()

  public override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    includeOptional: Boolean
  ) {
    // The whole instance is passed, so one call covers all five properties, and includeOptional is
    // forwarded unchanged.
    PaginationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, includeOptional)
  }

  public override fun e(): n4.r_2 = RESPONSE_FIELD

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentUserPageHidesQuery) return false
    if (before != other.before) return false
    if (after != other.after) return false
    if (limit != other.limit) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  /**
   * The usual 31-multiplier fold runs over all five properties in declaration order, the same
   * fields equals compares, so equal queries hash alike.
   */
  public override fun hashCode(): Int {
    var result = before.hashCode()
    result = 31 * result + after.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  public override fun name(): String = "CurrentUserPageHides"

  public override fun toString(): String =
      "CurrentUserPageHidesQuery(before=$before, after=$after, limit=$limit, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  /**
   * currentuser is the only nullable link in the chain. Currentuser, PageHides and Range all hold
   * their children as non-null.
   */
  public data class Data(
    public val currentuser: Currentuser?
  ) : n4.a1_2.a_2 {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (currentuser != other.currentuser) return false
      return true
    }

    public override fun hashCode(): Int = currentuser?.hashCode() ?: 0

    public override fun toString(): String = "Data(currentuser=$currentuser)"
  }

  public data class Currentuser(
    public val id: String,
    public val page_hides: PageHides
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Currentuser) return false
      if (id != other.id) return false
      if (page_hides != other.page_hides) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + page_hides.hashCode()
      return result
    }

    public override fun toString(): String = "Currentuser(id=$id, page_hides=$page_hides)"
  }

  public data class PageHides(
    public val range: Range
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageHides) return false
      if (range != other.range) return false
      return true
    }

    public override fun hashCode(): Int = range.hashCode()

    public override fun toString(): String = "Page_hides(range=$range)"
  }

  /**
   * before mirrors the range's own before field and may be null. data holds the selected items and
   * may be empty.
   */
  public data class Range(
    public val before: String?,
    public val `data`: List<PageHidesDataItem>
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (before != other.before) return false
      if (`data` != other.`data`) return false
      return true
    }

    public override fun hashCode(): Int {
      // A null before contributes 0. With an empty data list, whose hashCode is 1 under the
      // java.util.List contract, the result is 31 * 0 + 1 = 1.
      var result = before?.hashCode() ?: 0
      result = 31 * result + data.hashCode()
      return result
    }

    public override fun toString(): String = "Range(before=$before, data=$data)"
  }

  /**
   * Each item keeps __typename next to the PageOnAccount data that the document spreads through
   * ...PageOnAccountFragment.
   */
  public data class PageHidesDataItem(
    public val __typename: String,
    public val pageOnAccountFragment: PageOnAccount
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageHidesDataItem) return false
      if (__typename != other.__typename) return false
      if (pageOnAccountFragment != other.pageOnAccountFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + pageOnAccountFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "Data1(__typename=$__typename, pageOnAccountFragment=$pageOnAccountFragment)"
  }

  public companion object {
    /**
     * This value is built once in the companion and pairs CurrentUserAdapter4 with false, and a()
     * returns it for every instance.
     */
    private val OPERATION_OPTIONS: n4.a_2<Data> = n4.b_2.d(CurrentUserAdapter4,
          false)

    /**
     * Combines the key "data", FieldKeys.queryType and the selection set of
     * PageHidesQuery.INSTANCE, where the mutation above uses MutationType.type instead.
     */
    private val RESPONSE_FIELD: n4.r_2 =
        n4.r_2.a_2("data", FieldKeys.queryType).e(PageHidesQuery.INSTANCE.selections).c()

    /**
     * The two size variables are used only inside PageOnAccountFragment, as the sizeS and sizeM
     * aliases of size, yet they must stay declared in the operation header. $limit, $after and
     * $before feed the arguments of range.
     */
    public fun getDocument(): String =
        "query CurrentUserPageHides(${'$'}before: ID, ${'$'}after: ID, ${'$'}limit: Int, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { currentuser { id page_hides { range(limit: ${'$'}limit, after: ${'$'}after, before: ${'$'}before) { before data { __typename ...PageOnAccountFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"
  }
}
